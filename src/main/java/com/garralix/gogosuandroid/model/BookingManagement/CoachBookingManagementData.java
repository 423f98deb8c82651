/*
 * Holds a coach-side booking list. A booking wrapper holds a data list with one DataBean per
 * booking, and each DataBean has times, prices, student info, status and review. The nesting runs
 * CoachBookingManagementData, then BookingBean, then a List of DataBean. Any level may be null
 * when unset, so a caller reading getBooking().getData() must check both steps.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

import java.util.List;

public class CoachBookingManagementData {
    private BookingBean booking;

    public BookingBean getBooking() {
        return booking;
    }

    public static class BookingBean {
        /**
         * data is the booking list and is null, not empty, when unset.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            /**
             * These three long time values are separate fields, and each reads 0 when unset.
             */
            private long start;
            private long created_at;
            private long date_start;
            /**
             * duration is a double, so fractional lengths such as 1.5 fit.
             */
            private double duration;
            private String description;
            /**
             * game_id is text here, unlike the int game_id in StudentBookingManagementData.
             */
            private String game_id;
            private String learner_game_id;
            private String preference;
            /**
             * price and coach_fee are separate doubles; nothing in this class derives one from the
             * other.
             */
            private double price;
            private double coach_fee;
            private String profile_pic;
            private String review;
            /**
             * reward is an int and defaults to 0 when unset.
             */
            private int reward;
            private String status;
            private String student_name;
            private int student_user_id;
            private String unit;
            /**
             * booking_id_process is kept as text, and this class does not check its format.
             */
            private String booking_id_process;

            public int getId() {
                return id;
            }

            public long getStart() {
                return start;
            }

            public long getCreated_at() {
                return created_at;
            }

            public long getDate_start() {
                return date_start;
            }

            public double getDuration() {
                return duration;
            }

            public String getDescription() {
                return description;
            }

            public String getGame_id() {
                return game_id;
            }

            public String getLearner_game_id() {
                return learner_game_id;
            }

            public String getPreference() {
                return preference;
            }

            public double getPrice() {
                return price;
            }

            public double getCoach_fee() {
                return coach_fee;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getReview() {
                return review;
            }

            public int getReward() {
                return reward;
            }

            public String getStatus() {
                return status;
            }

            public String getStudent_name() {
                return student_name;
            }

            public int getStudent_user_id() {
                return student_user_id;
            }

            public String getUnit() {
                return unit;
            }

            public String getBooking_id_process() {
                return booking_id_process;
            }
        }
    }
}
