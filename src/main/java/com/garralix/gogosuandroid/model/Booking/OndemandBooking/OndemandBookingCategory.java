/*
 * Describes an on-demand booking category with an id, name, title, description lines, a text
 * minimum price and an int range from min_value to max_value.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

import java.util.List;

public class OndemandBookingCategory {
    private int id;
    private String name;
    private String title;
    private List<String> desc;
    /**
     * min_price is a String, unlike the int bounds below, so parse it before doing arithmetic.
     */
    private String min_price;
    private int min_value;
    private int max_value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getMin_price() {
        return min_price;
    }

    public int getMin_value() {
        return min_value;
    }

    public int getMax_value() {
        return max_value;
    }
}
