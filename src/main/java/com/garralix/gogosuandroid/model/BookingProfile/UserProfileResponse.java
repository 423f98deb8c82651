/*
 * Pairs a Coach with a BookingProfile as one response. The constructor stores both references as
 * given, and the public fields can also be read or replaced through the getters and setters.
 */
package com.garralix.gogosuandroid.model.BookingProfile;

import com.garralix.gogosuandroid.model.Coach.Coach;

public class UserProfileResponse {
    public Coach coach;
    public BookingProfile profile;

    public Coach getCoach() {
        return coach;
    }

    public void setCoach(Coach coach) {
        this.coach = coach;
    }

    public BookingProfile getProfile() {
        return profile;
    }

    public void setProfile(BookingProfile profile) {
        this.profile = profile;
    }

    public UserProfileResponse(Coach coach, BookingProfile profile) {
        this.coach = coach;
        this.profile = profile;
    }
}
