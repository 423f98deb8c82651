/*
 * Holds a single int, all_booking_length, with a getter and setter; it reads 0 until set.
 */
package com.garralix.gogosuandroid.model.Coach;

public class TeachingTime {

    private int all_booking_length;

    public int getAll_booking_length() {
        return all_booking_length;
    }

    public void setAll_booking_length(int all_booking_length) {
        this.all_booking_length = all_booking_length;
    }
}
