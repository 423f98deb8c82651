/*
 * Pairs a fixed Date with a mutable selection flag that starts false. Callers can mark and unmark
 * single slots without replacing them.
 */
package com.garralix.gogosuandroid.model.Booking;

import java.util.Date;

public class AvailableBookingSlot {
    private Date date;
    private boolean selected;

    /**
     * The Date reference is stored as given rather than copied, and null is accepted.
     */
    public AvailableBookingSlot(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
