/*
 * Describes a booking entry: name, description, summary, a long booking_start and an int length,
 * plus nested user, booking and user-profile objects. It is the element type of the crown_bookings
 * list in NewCoachData. There are only getters.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachCrownBookings {
    private String name;
    private String descr;
    private String summary;
    private long booking_start;
    private int length;
    private UserBean user;
    private BookingBean booking;
    private UserProfileBean userProfile;

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String getSummary() {
        return summary;
    }

    public long getBooking_start() {
        return booking_start;
    }

    public int getLength() {
        return length;
    }

    public UserBean getUser() {
        return user;
    }

    public BookingBean getBooking() {
        return booking;
    }

    public UserProfileBean getUserProfile() {
        return userProfile;
    }

    public static class UserBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * BookingBean declares no fields, so getBooking() yields either an empty object or null.
     */
    public static class BookingBean {
    }

    /**
     * This UserProfileBean is separate from ClassData.UserProfileBean and carries only id and
     * user_id.
     */
    public static class UserProfileBean {
        private int id;
        private int user_id;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
