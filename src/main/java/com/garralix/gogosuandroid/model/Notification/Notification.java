package com.garralix.gogosuandroid.model.Notification;

/**
 * One kind of notification in the message tab; type is the list that a tap opens.
 */
public class Notification {
    private String type;
    private String name;
    private String content;
    private int unread_count;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getUnread_count() {
        return unread_count;
    }
}
