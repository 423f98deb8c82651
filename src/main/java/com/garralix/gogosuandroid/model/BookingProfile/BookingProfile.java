/*
 * Carries one booking-profile result: an auth flag, a message, and two lists, one of
 * GeneralBookingProfile entries and one of UserBookingProfile entries. The fields are public and
 * can also be reached through plain getters and setters. The constructor fills all four at once
 * without copying or checking anything, so the caller keeps sharing the lists and any of them may
 * be null.
 */
package com.garralix.gogosuandroid.model.BookingProfile;

import java.util.List;

public class BookingProfile {

    public boolean auth;
    public List<GeneralBookingProfile> general;
    public List<UserBookingProfile> user;
    public String message;


    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public List<GeneralBookingProfile> getGeneral() {
        return general;
    }

    public void setGeneral(List<GeneralBookingProfile> general) {
        this.general = general;
    }

    public List<UserBookingProfile> getUser() {
        return user;
    }

    public void setUser(List<UserBookingProfile> user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BookingProfile(boolean auth, List<GeneralBookingProfile> general, List<UserBookingProfile> user, String message) {
        this.auth = auth;
        this.general = general;
        this.user = user;
        this.message = message;
    }
}
