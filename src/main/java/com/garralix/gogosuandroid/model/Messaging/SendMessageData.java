/*
 * Result of sending a message: its new id and an int alert value.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class SendMessageData {
    private int id;

    private int alert;

    public int getId() {
        return id;
    }

    /**
     * Returns an int despite the is prefix, in the same way as Message.DataBean.isAlert.
     */
    public int isAlert() {
        return alert;
    }
}
