/*
 * Wraps one list of star strings, which is null rather than empty when unset.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

import java.util.List;

public class Stars {
    private List<String> stars;

    public List<String> getStars() {
        return stars;
    }
}
