/*
 * Describes one class offering: id, owner user_id, a numeric price and a booking length, plus a
 * nested TypeBean with display name, description, background and two int flags. All fields are
 * read-only here and keep Java defaults (null, 0, 0.0) unless set by reflection.
 */
package com.garralix.gogosuandroid.model.Class;

public class ClassDetail {
    private int id;
    private int user_id;
    /**
     * price is a double here, unlike the String price in ClassData.UserProfileBean.
     */
    private double price;
    private int booking_length;
    private TypeBean type;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public double getPrice() {
        return price;
    }

    public int getBooking_length() {
        return booking_length;
    }

    public TypeBean getType() {
        return type;
    }

    public static class TypeBean {
        private String name;
        private String descr;
        private String background;
        private int is_fix;
        private int is_coupon_class;

        public String getName() {
            return name;
        }

        public String getDescr() {
            return descr;
        }

        public String getBackground() {
            return background;
        }

        public int getIs_fix() {
            return is_fix;
        }

        public int getIs_coupon_class() {
            return is_coupon_class;
        }
    }
}
