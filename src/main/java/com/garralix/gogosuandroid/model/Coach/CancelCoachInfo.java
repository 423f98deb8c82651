/*
 * Holds a message and two groups of booking totals. Each group is a nested bean with a booking
 * count, a user count and a total amount, all kept as strings. The outer class only stores
 * references to the two beans and creates neither, so both getters return null until a setter has
 * run. The two nested classes have the same fields and accessors but are separate types, so a
 * value of one can't be passed where the other is expected.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CancelCoachInfo {

    private BookingInfoBean booking_info;
    private BookingInfoPicBean booking_info_pic;
    private String message;

    public BookingInfoBean getBooking_info() {
        return booking_info;
    }

    public void setBooking_info(BookingInfoBean booking_info) {
        this.booking_info = booking_info;
    }

    public BookingInfoPicBean getBooking_info_pic() {
        return booking_info_pic;
    }

    public void setBooking_info_pic(BookingInfoPicBean booking_info_pic) {
        this.booking_info_pic = booking_info_pic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class BookingInfoBean {

        /**
         * These values are strings, not numbers, so any arithmetic on them needs parsing first,
         * and a null or non-numeric value fails at that point.
         */
        private String booking_count;
        private String user_count;
        private String total_amount;

        public String getBooking_count() {
            return booking_count;
        }

        public void setBooking_count(String booking_count) {
            this.booking_count = booking_count;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }

    /**
     * Has the same three string fields as BookingInfoBean. Its getters are declared in a different
     * order but behave the same way.
     */
    public static class BookingInfoPicBean {

        private String booking_count;
        private String user_count;
        private String total_amount;

        public String getBooking_count() {
            return booking_count;
        }

        public void setBooking_count(String booking_count) {
            this.booking_count = booking_count;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }
    }
}
