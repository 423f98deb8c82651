/*
 * Booking entry holding game, name and description text, the user and picture strings, a price
 * string, start and end as longs, and a BookingPreferenceBean. Most fields are read-only.
 * start_timer and shouldDisabled have setters, so they can change after the data is filled, and
 * they start at 0 and false.
 */
package com.garralix.gogosuandroid.model.GrabOndemandBooking;

public class GrabOndemandBooking {
    private int id;
    private int game_id;
    private String name;
    private String descr;
    private String username;
    private String profile_pic;
    private String booking_type_pic;
    /**
     * Kept as a string, so any numeric use requires parsing.
     */
    private String price;
    private long start;
    private long end;
    /**
     * Separate from start and set by its own setter, which leaves start and end unchanged.
     */
    private long start_timer;
    /**
     * Starts false and changes only through setShouldDisabled.
     */
    private boolean shouldDisabled;
    private BookingPreferenceBean booking_preference;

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

    public String getUsername() {
        return username;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getBooking_type_pic() {
        return booking_type_pic;
    }

    public String getPrice() {
        return price;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public long getStart_timer() {
        return start_timer;
    }

    public void setStart_timer(long start_timer) {
        this.start_timer = start_timer;
    }

    public boolean isShouldDisabled() {
        return shouldDisabled;
    }

    public void setShouldDisabled(boolean shouldDisabled) {
        this.shouldDisabled = shouldDisabled;
    }

    public BookingPreferenceBean getBooking_preference() {
        return booking_preference;
    }

    public static class BookingPreferenceBean {
        private String server;
        private String other;
        /**
         * An int rather than a boolean, so callers compare its value themselves.
         */
        private int enable_voice;

        public String getServer() {
            return server;
        }

        public String getOther() {
            return other;
        }

        public int getEnable_voice() {
            return enable_voice;
        }
    }
}
