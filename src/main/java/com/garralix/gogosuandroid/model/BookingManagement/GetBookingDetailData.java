/*
 * Holds one booking's detail: ids, start and end times, price and unit, type and status text. It
 * also holds nested preference and styling objects, which are null when unset.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class GetBookingDetailData {
    private int id;
    private int game_id;
    /**
     * start and end are ints, so each value must fit within 2147483647; end minus start gives the
     * span in the same unit.
     */
    private int start;
    private int end;
    private double price;
    private String unit;
    private String booking_type;
    private String status_desc;
    private PreferenceBean preference;
    private StylingBean styling;

    public int getId() {
        return id;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public PreferenceBean getPreference() {
        return preference;
    }

    public StylingBean getStyling() {
        return styling;
    }

    public static class PreferenceBean {
        private String learner_game_id;
        private String rank;
        private String server;
        /**
         * enable_voice is an int rather than a boolean and reads 0 when unset.
         */
        private int enable_voice;
        private String other;

        public String getLearner_game_id() {
            return learner_game_id;
        }

        public String getRank() {
            return rank;
        }

        public String getServer() {
            return server;
        }

        public int getEnable_voice() {
            return enable_voice;
        }

        public String getOther() {
            return other;
        }
    }

    /**
     * color and icon are both plain strings returned unchanged, and each is null when absent.
     */
    public static class StylingBean {
        private String color;
        private String icon;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }
    }
}
