package com.garralix.gogosuandroid.event;

/**
 * Names the booking type that the on-demand screen should select.
 */
public class ChangeAMSROndemandBookingTypeEvent {
    private String bookingType;

    public ChangeAMSROndemandBookingTypeEvent(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getBookingType() {
        return bookingType;
    }
}
