/*
 * Holds the result of saving an on-demand booking: an int id plus the total, the coach user id and
 * the first booking id, the last three kept as text.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

public class SaveOndemandBookingResponse {
    private int id;
    private String total;
    private String coach_user_id;
    private String first_booking_id;

    public int getId() {
        return id;
    }

    public String getTotal() {
        return total;
    }

    public String getCoach_user_id() {
        return coach_user_id;
    }

    public String getFirst_booking_id() {
        return first_booking_id;
    }
}
