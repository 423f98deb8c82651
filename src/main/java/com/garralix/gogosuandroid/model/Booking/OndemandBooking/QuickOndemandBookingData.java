/*
 * Links an int category id to an icon string; an unset id reads as 0 and an unset icon as null.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

public class QuickOndemandBookingData {
    private int category_id;
    private String icon;

    public int getCategory_id() {
        return category_id;
    }

    public String getIcon() {
        return icon;
    }
}
