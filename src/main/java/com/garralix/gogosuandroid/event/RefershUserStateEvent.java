package com.garralix.gogosuandroid.event;

import com.google.gson.Gson;

/**
 * Carries a push message's extra JSON, e.g. {"user_id":42} for a tournament player who is ready.
 */
public class RefershUserStateEvent {
    private String extra;

    public RefershUserStateEvent(String extra) {
        this.extra = extra;
    }

    public Message getMessage() {
        return new Gson().fromJson(extra, Message.class);
    }

    public static class Message {
        private int user_id;

        public int getUser_id() {
            return user_id;
        }
    }
}
