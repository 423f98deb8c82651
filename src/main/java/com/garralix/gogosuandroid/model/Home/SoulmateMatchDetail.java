/*
 * Holds a soulmate match session: the match record, a channel id, its length, the user's profile
 * and the coach's profile. Two nested holders describe a match order, which carries a differently
 * typed coach profile, and a discussion thread by id and title.
 */
package com.garralix.gogosuandroid.model.Home;

import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateMatchResult;
import com.garralix.gogosuandroid.model.UserProfile.User;

public class SoulmateMatchDetail {
    /**
     * The match record type is nested in SoulmateMatchResult, not defined here.
     */
    private SoulmateMatchResult.SoulmateMatch soulmate_match;

    private int channel_id;

    /**
     * Seconds.
     */
    private int soulmate_match_length;

    private User user_profile;

    /**
     * The coach here is a RecommendCoachData, whereas SoulmateMatchOrderData below carries a
     * MutualChoiceCoachData, so code that moves between the two types must convert.
     */
    private RecommendCoachData coach_user_profile;

    public SoulmateMatchResult.SoulmateMatch getSoulmate_match() {
        return soulmate_match;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public int getSoulmate_match_length() {
        return soulmate_match_length;
    }

    public User getUser_profile() {
        return user_profile;
    }

    public RecommendCoachData getCoach_user_profile() {
        return coach_user_profile;
    }

    /**
     * A match order keeps its own id and gender next to both profiles; gender is an int whose
     * values are not given here.
     */
    public static class SoulmateMatchOrderData {
        private int id;

        private int gender;

        private User user_profile;

        private MutualChoiceCoachData coach_info;

        public int getId() {
            return id;
        }

        public int getGender() {
            return gender;
        }

        public User getUser_profile() {
            return user_profile;
        }

        public MutualChoiceCoachData getCoach_info() {
            return coach_info;
        }
    }

    /**
     * Points at a thread by id with a title to display.
     */
    public static class SoulmateThreadInfo {
        private int thread_id;

        private String title;

        public int getThread_id() {
            return thread_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
