/*
 * Holds a student-side booking list. A booking wrapper holds a data list with one DataBean per
 * booking, and each DataBean has times, price, coach id and name, status, review and feedback
 * text. As in CoachBookingManagementData, any level may be null when unset. Several fields differ
 * in type between the two, such as game_id, which is an int here but text in the coach list.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

import java.util.List;

public class StudentBookingManagementData {
    private BookingBean booking;

    public BookingBean getBooking() {
        return booking;
    }

    public static class BookingBean {
        /**
         * data is null, not empty, when absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            /**
             * Three long time fields, each 0 when unset; start and date_start are separate fields,
             * and this class does not relate them.
             */
            private long start;
            private long created_at;
            private long date_start;
            /**
             * duration is a double, so values such as 0.5 or 1.5 fit.
             */
            private double duration;
            private String description;
            private int game_id;
            private int gender;
            private String preference;
            private double price;
            private String profile_pic;
            private String review;
            private String status;
            private String type;
            private String unit;
            /**
             * coach_user_id is an int that reads 0 when unset; coachname is a separate text field.
             */
            private int coach_user_id;
            private String coachname;
            /**
             * booking_profile_id is an int and is 0 when unset.
             */
            private int booking_profile_id;
            /**
             * has_skill_feedback is a String, not a boolean, so callers compare text.
             */
            private String has_skill_feedback;
            /**
             * thread_id and booking_id_process are kept as text.
             */
            private String thread_id;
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

            public int getGame_id() {
                return game_id;
            }

            public int getGender() {
                return gender;
            }

            public String getPreference() {
                return preference;
            }

            public double getPrice() {
                return price;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public String getReview() {
                return review;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public int getCoach_user_id() {
                return coach_user_id;
            }

            public String getCoachname() {
                return coachname;
            }

            public int getBooking_profile_id() {
                return booking_profile_id;
            }

            public String getHas_skill_feedback() {
                return has_skill_feedback;
            }

            public String getThread_id() {
                return thread_id;
            }

            public String getBooking_id_process() {
                return booking_id_process;
            }
        }
    }
}
