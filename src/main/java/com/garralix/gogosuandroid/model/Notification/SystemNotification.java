package com.garralix.gogosuandroid.model.Notification;

/**
 * One notification of a list; created_at is a Unix time in seconds.
 */
public class SystemNotification {
    private int id;
    private String title;
    private String content;
    private long created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }
}
