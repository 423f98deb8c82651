/*
 * Wraps a single int value, read through getValue, which is 0 when unset.
 */
package com.garralix.gogosuandroid.model.Coach;

public class SendTicketToCoach {
    private int value;

    public int getValue() {
        return value;
    }
}
