/*
 * Holds the data for creating a booking: a profile id, a group id, a booking type, a list of
 * CreateBookingRequestData slots, and further details such as server, rank, hero, gender, voice
 * flag and coach id that are set through setters. The four constructors differ in which of the
 * group id, type and list they fill, and every other field starts at its default. As a Parcelable
 * it writes six values in writeToParcel and reads them back in the same order in the Parcel
 * constructor, and CREATOR joins the two.
 */
package com.garralix.gogosuandroid.model.Request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CreateBookingRequest implements Parcelable {
    private int bookingProfileId;
    private int bookingGroupId;
    /**
     * Starts as "", so constructors that take no type leave it empty rather than null. A parceled
     * copy holds whatever string was written.
     */
    private String booking_type = "";

    private List<CreateBookingRequestData> bookings;
    private String server;

    private String rank;
    /**
     * These three public fields have no accessors, and no constructor sets them, so they can only
     * be assigned directly.
     */
    public String rank_name;
    public int star;
    public int aquire_star;

    private String other;

    private String learner_game_id;

    private int hero_id;
    private int gender;
    /**
     * Reached through getVoice_enable and setVoice_enable, whose names differ from the field name.
     */
    private int enable_voice;

    private int coach_user_id;

    /**
     * Leaves booking_type as "".
     */
    public CreateBookingRequest(int bookingProfileId, int bookingGroupId,
            List<CreateBookingRequestData> bookings) {
        this.bookingProfileId = bookingProfileId;
        this.bookingGroupId = bookingGroupId;
        this.bookings = bookings;
    }

    /**
     * Wraps the one given slot in a new ArrayList, so the list has size one. The group id stays 0
     * and the type stays "".
     */
    public CreateBookingRequest(int bookingProfileId, CreateBookingRequestData bookings) {
        this.bookingProfileId = bookingProfileId;
        this.bookings = new ArrayList<>();
        this.bookings.add(bookings);
    }

    /**
     * The group id stays 0.
     */
    public CreateBookingRequest(int bookingProfileId, String bookingType,
            List<CreateBookingRequestData> bookings) {
        this.bookingProfileId = bookingProfileId;
        this.bookings = bookings;
        this.booking_type = bookingType;
    }

    /**
     * The group id stays 0 and the type stays "".
     */
    public CreateBookingRequest(int bookingProfileId, List<CreateBookingRequestData> bookings) {
        this.bookingProfileId = bookingProfileId;
        this.bookings = bookings;
    }

    public int getHero_id() {
        return hero_id;
    }

    public void setHero_id(int hero_id) {
        this.hero_id = hero_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBookingProfileId() {
        return bookingProfileId;
    }

    public void setBookingProfileId(int bookingProfileId) {
        this.bookingProfileId = bookingProfileId;
    }

    public List<CreateBookingRequestData> getBookings() {
        return bookings;
    }

    public int getBookingGroupId() {
        return bookingGroupId;
    }

    public void setBookingGroupId(int bookingGroupId) {
        this.bookingGroupId = bookingGroupId;
    }

    public void setBookings(List<CreateBookingRequestData> bookings) {
        this.bookings = bookings;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getLearner_game_id() {
        return learner_game_id;
    }

    public void setLearner_game_id(String learner_game_id) {
        this.learner_game_id = learner_game_id;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public int getVoice_enable() {
        return enable_voice;
    }

    public void setVoice_enable(int voice_enable) {
        this.enable_voice = voice_enable;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getCoach_user_id() {
        return coach_user_id;
    }

    public void setCoach_user_id(int coach_user_id) {
        this.coach_user_id = coach_user_id;
    }

    /**
     * Reads the profile id, the group id, the booking type, the bookings, the coach id and the
     * hero id, in the order they are written. Every other field keeps its default value.
     */
    protected CreateBookingRequest(Parcel in) {
        bookingProfileId = in.readInt();
        bookingGroupId = in.readInt();
        booking_type = in.readString();
        // Uses CreateBookingRequestData's class loader so that each list element written by
        // writeList can be rebuilt through that class's CREATOR.
        bookings = in.readArrayList(CreateBookingRequestData.class.getClassLoader());
        coach_user_id = in.readInt();
        hero_id = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(bookingProfileId);
        // Reads the same value as bookingGroupId, through its getter.
        parcel.writeInt(getBookingGroupId());
        parcel.writeString(booking_type);
        // Writes the list size and then each element with its class name, so every element must be
        // a Parcelable such as CreateBookingRequestData. A null list is written as a length of -1
        // and is read back as null.
        parcel.writeList(bookings);
        parcel.writeInt(coach_user_id);
        parcel.writeInt(hero_id);
    }

    /**
     * Android rebuilds this type from a Parcel through this field. createFromParcel hands the
     * Parcel to the protected constructor, which must read in the same order writeToParcel writes.
     */
    public static final Creator<CreateBookingRequest> CREATOR =
            new Creator<CreateBookingRequest>() {
                @Override
                public CreateBookingRequest createFromParcel(Parcel in) {
                    return new CreateBookingRequest(in);
                }

                @Override
                public CreateBookingRequest[] newArray(int size) {
                    return new CreateBookingRequest[size];
                }
            };
}
