/*
 * Event carrying one int length, set once in the constructor and returned unchanged by getLength.
 */
package com.garralix.gogosuandroid.event;

public class ChangeOndemandBookingLengthEvent {
    private int length;

    public ChangeOndemandBookingLengthEvent(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
