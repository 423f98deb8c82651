/*
 * Holds a booking profile view: a double price, a nested user that holds only an int id, and a
 * nested class detail with name, fix flag, length and game id.
 */
package com.garralix.gogosuandroid.model.BookingProfile;

public class UserBookingProfileShowData {
    private double price;
    private UserBean user;
    private ClassDetailBean class_detail;

    public double getPrice() {
        return price;
    }

    public UserBean getUser() {
        return user;
    }

    public ClassDetailBean getClass_detail() {
        return class_detail;
    }

    public static class UserBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class ClassDetailBean {
        private String name;
        /**
         * is_fix is an int, not a boolean, and reads 0 when unset.
         */
        private int is_fix;
        private int length;
        private int game_id;

        public String getName() {
            return name;
        }

        public int getIs_fix() {
            return is_fix;
        }

        public int getLength() {
            return length;
        }

        public int getGame_id() {
            return game_id;
        }
    }
}
