/*
 * Collects on-demand booking beans and turns them into a CreateBookingRequest. Callers fill the
 * list with addBooking or setBookings, then call one of the two converters. Each converter walks
 * the list in order, scales start and end by 1000, and builds one CreateBookingRequestData per
 * bean. The plain converter keeps each bean's profile id and sends type "ondemand". The target
 * converter also carries coach, rank and star values and sends "target". Neither converter reads
 * the bookingProfileId or booking_type fields; both pass 0 and a fixed type string instead.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;

import java.util.ArrayList;
import java.util.List;

public class OndemandBookingData {
    int bookingProfileId = 0;
    String booking_type = "ondemand";
    /**
     * Starts empty, so a converter called before any addBooking returns a request whose booking
     * list is empty.
     */
    List<OndemandBookingBean> bookings = new ArrayList<>();

    public void addBooking(OndemandBookingBean ondemandBookingBean){
        bookings.add(ondemandBookingBean);
    }

    public int getBookingProfileId() {
        return bookingProfileId;
    }

    public void setBookingProfileId(int bookingProfileId) {
        this.bookingProfileId = bookingProfileId;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public List<OndemandBookingBean> getBookings() {
        // Returns the live list, so changes a caller makes to it show up in later conversions.
        return bookings;
    }

    public CreateBookingRequest convertToCreateBookingRequest(){
        // This local list shadows the field; the loop reads beans through this.bookings and
        // appends the converted entries here.
        List<CreateBookingRequestData> bookings = new ArrayList<>();
        for (int i = 0 ; i < this.bookings.size(); i++) {
            OndemandBookingBean bookingBean = this.bookings.get(i);
            // Start and end are multiplied by 1000 as longs, so a start of 1600000000 becomes
            // 1600000000000; the third argument is fixed at 0 and the profile id goes last.
            bookings.add(new CreateBookingRequestData(bookingBean.getStart() * 1000, bookingBean.getEnd() * 1000, 0, bookingBean.getProfile_id()));
        }
        CreateBookingRequest createBookingRequest = new CreateBookingRequest(0, "ondemand",bookings);
        createBookingRequest.setBookings(bookings);
        return createBookingRequest;
    }

    public CreateBookingRequest targteConvertToCreateBookingRequest(){
        List<CreateBookingRequestData> bookings = new ArrayList<>();
        for (int i = 0 ; i < this.bookings.size(); i++) {
            OndemandBookingBean bookingBean = this.bookings.get(i);
            // Here the profile id is the third argument and 0 goes last. getRank_name turns a null
            // rank into "", so this request never carries a null rank.
            bookings.add(new CreateBookingRequestData(bookingBean.getStart() * 1000, bookingBean.getEnd() * 1000, bookingBean.getProfile_id(), bookingBean.getCoach_user_id(),bookingBean.getRank_name(),bookingBean.getStar(),bookingBean.getAquire_star(), 0));
        }
        CreateBookingRequest createBookingRequest = new CreateBookingRequest(0, "target",bookings);
        createBookingRequest.setBookings(bookings);
        return createBookingRequest;
    }

    public void setBookings(List<OndemandBookingBean> bookings) {
        // Replaces the list that addBooking appends to; passing null makes later addBooking and
        // converter calls throw NullPointerException.
        this.bookings = bookings;
    }

    public static class OndemandBookingBean {
        private int profile_id;
        private String preference = "";
        private long start;
        private long end;
        private OndemandBookingType type;
        private int coach_user_id;
        private int star;
        private int aquire_star;
        private String rank_name;

        public OndemandBookingBean(int profile_id, long start, long end, OndemandBookingType type) {
            this.profile_id = profile_id;
            this.start = start;
            this.end = end;
            this.type = type;
        }

        public OndemandBookingBean(int profile_id, long start, long end, OndemandBookingType type,String coach_user_id) {
            this.profile_id = profile_id;
            this.start = start;
            this.end = end;
            this.type = type;
            // Integer.valueOf parses the string, so a null or non-numeric value such as "12a"
            // throws NumberFormatException and the bean is never built.
            this.coach_user_id = Integer.valueOf(coach_user_id);
        }

        /**
         * Sets no profile id or type, so profile_id stays 0 and type stays null; passing such a
         * bean to convertToCreateBookingRequest would send profile id 0.
         */
        public OndemandBookingBean(long start, long end, int coach_user_id, int star, int aquire_star, String rank_name) {
            this.start = start;
            this.end = end;
            this.coach_user_id = coach_user_id;
            this.star = star;
            this.aquire_star = aquire_star;
            this.rank_name = rank_name;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getAquire_star() {
            return aquire_star;
        }

        public void setAquire_star(int aquire_star) {
            this.aquire_star = aquire_star;
        }

        public String getRank_name() {
            // Maps a null rank to "" so that callers, including the target converter, never
            // receive null.
            return rank_name==null?"":rank_name;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public int getCoach_user_id() {
            return coach_user_id;
        }

        public void setCoach_user_id(int coach_user_id) {
            this.coach_user_id = coach_user_id;
        }

        public OndemandBookingType getType() {
            return type;
        }

        public void setType(OndemandBookingType type) {
            this.type = type;
        }

        public int getProfile_id() {
            return profile_id;
        }

        public void setProfile_id(int profile_id) {
            this.profile_id = profile_id;
        }

        public String getPreference() {
            return preference;
        }

        public void setPreference(String preference) {
            this.preference = preference;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }
    }
}
