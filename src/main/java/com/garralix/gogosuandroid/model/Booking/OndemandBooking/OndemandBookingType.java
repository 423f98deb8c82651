/*
 * Describes one on-demand booking type for a game. It holds display text and a picture, a unit, an
 * int price and length, a coach cap, an hour range and a start timestamp.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

public class OndemandBookingType {
    private int id;
    private int game_id;
    private String name;
    private String descr;
    private String info;
    private String pic;
    private String unit;
    private int price;
    private int length;
    /**
     * Unset int fields read as 0, so a zero max_coach or hour bound cannot be told apart from a
     * missing value.
     */
    private int max_coach;
    private int min_hour;
    private int max_hour;
    /**
     * start_timestamp is text, not a number, so callers parse it before doing time arithmetic; it
     * is null when unset.
     */
    private String start_timestamp;

    public int getId() {
        return id;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String getInfo() {
        return info;
    }

    public String getPic() {
        return pic;
    }

    public String getUnit() {
        return unit;
    }

    public int getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }

    public int getMax_coach() {
        return max_coach;
    }

    public int getMin_hour() {
        return min_hour;
    }

    public int getMax_hour() {
        return max_hour;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }
}
