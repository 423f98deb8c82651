/*
 * Holds a real-time message event: the thread id, the text and its time.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class PusherNewMessgeData {
    private int thread_id;

    private String body;

    /**
     * A primitive long here, unlike the boxed Long in Message.DataBean, so a missing time reads 0
     * rather than null.
     */
    private long created_at;

    public int getThread_id() {
        return thread_id;
    }

    public void setThread_id(int thread_id) {
        this.thread_id = thread_id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
