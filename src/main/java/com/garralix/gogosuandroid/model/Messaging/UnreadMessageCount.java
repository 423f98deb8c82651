package com.garralix.gogosuandroid.model.Messaging;

/**
 * Holds one integer count of unread messages, which is zero until set through the setter.
 */
public class UnreadMessageCount {
    private int unread_message_count;

    public int getUnread_message_count() {
        return unread_message_count;
    }

    public void setUnread_message_count(int unread_message_count) {
        this.unread_message_count = unread_message_count;
    }
}
