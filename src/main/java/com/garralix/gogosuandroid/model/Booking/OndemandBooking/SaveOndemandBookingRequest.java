/*
 * Copies a CreateBookingRequest into a separate request object in one pass through the
 * constructor. The fields copied are bookings, rank, server, the voice flag, learner_game_id,
 * other, the coach id and the hero id. After construction, only bookings, rank, server, the voice
 * flag, learner_game_id and other can be read or changed through accessors.
 */
package com.garralix.gogosuandroid.model.Booking.OndemandBooking;

import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;

import java.util.List;

public class SaveOndemandBookingRequest {
    private List<CreateBookingRequestData> bookings;
    String rank;
    String server;
    /**
     * The field is named enable_voice, but its getter and setter are named getVoice_enable and
     * setVoice_enable.
     */
    int enable_voice;
    String learner_game_id;
    String other;
    /**
     * coach_user_id and hero_id are set only by the constructor; this class has no accessor that
     * reads or changes them.
     */
    int coach_user_id;
    int hero_id;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getVoice_enable() {
        return enable_voice;
    }

    public void setVoice_enable(int voice_enable) {
        this.enable_voice = voice_enable;
    }

    public String getLearner_game_id() {
        return learner_game_id;
    }

    public void setLearner_game_id(String learner_game_id) {
        this.learner_game_id = learner_game_id;
    }

    public SaveOndemandBookingRequest(CreateBookingRequest createBookingRequest){
        this.bookings = createBookingRequest.getBookings();
        this.rank = createBookingRequest.getRank();
        this.server = createBookingRequest.getServer();
        this.enable_voice = createBookingRequest.getVoice_enable();
        this.learner_game_id = createBookingRequest.getLearner_game_id();
        this.other = createBookingRequest.getOther();
        this.coach_user_id = createBookingRequest.getCoach_user_id();
        this.hero_id = createBookingRequest.getHero_id();
    }

    public List<CreateBookingRequestData> getBookings() {
        return bookings;
    }

    public void setBookings(List<CreateBookingRequestData> bookings) {
        this.bookings = bookings;
    }
}
