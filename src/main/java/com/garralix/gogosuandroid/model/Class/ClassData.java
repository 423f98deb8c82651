/*
 * Holds a class listing through getters: a CoachBean with availability and a ProfileBean whose two
 * lists, general and user, both hold GeneralBean entries, each of which may point to a
 * UserProfileBean. No constructor or setter fills most fields, so they keep Java defaults (null,
 * 0, false) unless set by reflection. The one mutator is setIs_active on UserProfileBean.
 */
package com.garralix.gogosuandroid.model.Class;

import java.util.List;

public class ClassData {
    private CoachBean coach;
    private ProfileBean profile;

    public CoachBean getCoach() {
        return coach;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public static class CoachBean {
        private boolean available;
        private long last_available;

        public boolean isAvailable() {
            return available;
        }

        public long getLast_available() {
            return last_available;
        }
    }

    public static class ProfileBean {
        /**
         * general and user share the GeneralBean element type, so code that renders one list can
         * render the other. Either list is null when it was never filled.
         */
        private List<GeneralBean> general;
        private List<GeneralBean> user;

        public List<GeneralBean> getGeneral() {
            return general;
        }

        public List<GeneralBean> getUser() {
            return user;
        }

        /**
         * The userProfile field below points to the top-level ClassData.UserProfileBean, not to a
         * type nested here.
         */
        public static class GeneralBean {
            private String id;
            private int game_id;
            private int category;
            private String name;
            private String descr;
            private String summary;
            private String length;
            private String type;
            private String background;
            /**
             * is_fix and is_coupon_class are int flags rather than booleans, so callers test them
             * against numbers. Both read 0 when unset.
             */
            private int is_fix;
            private int is_coupon_class;
            private long booking_start;
            private UserProfileBean userProfile;

            public String getId() {
                return id;
            }

            public int getGame_id() {
                return game_id;
            }

            public int getCategory() {
                return category;
            }

            public String getName() {
                return name;
            }

            public String getDescr() {
                return descr;
            }

            public String getSummary() {
                return summary;
            }

            public String getLength() {
                return length;
            }

            public String getType() {
                return type;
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

            public long getBooking_start() {
                return booking_start;
            }

            public UserProfileBean getUserProfile() {
                return userProfile;
            }
        }
    }

    public static class UserProfileBean {
        private int id;
        private int user_id;
        private int is_active;
        /**
         * price is a String here but a double in ClassDetail, so values moved between the two must
         * be parsed or formatted.
         */
        private String price;
        private int booking_length;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getIs_active() {
            return is_active;
        }

        /**
         * This is the only setter in the file. It lets callers change the active flag in memory
         * without rebuilding the object.
         */
        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public String getPrice() {
            return price;
        }

        public int getBooking_length() {
            return booking_length;
        }
    }
}
