/*
 * Wraps one chat row's state code and payload so a list adapter can pick a row layout from the
 * code.
 */
package com.garralix.gogosuandroid.model.Messaging;

/**
 * A chat row: type 1001 received, 1002 sent, 1003 sending, 1004 failed.
 */
public class MessageAdapterData {
    private int type;

    /**
     * Typed Object, so readers must cast according to type; a wrong cast throws
     * ClassCastException.
     */
    private Object data;

    public MessageAdapterData(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /**
     * Lets a row change state in place, for example from sending (1003) to failed (1004), without
     * creating a new row.
     */
    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }
}
