package com.garralix.gogosuandroid.event;

/**
 * Carries the chosen start time in Unix seconds.
 */
public class ChangeOndemandBookingStartTimeEvent {
    private long start;

    public ChangeOndemandBookingStartTimeEvent(long start) {
        this.start = start;
    }

    public long getStart() {
        return start;
    }
}
