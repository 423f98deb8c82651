/*
 * Holds a coach's public page: a favourite flag, a ProfileBean, a video, an album list and review
 * scores. ProfileBean has no plain getter for intro; callers read it through getSanitizedIntro,
 * which strips angle-bracket tags. Every other member is a plain getter over a field that keeps
 * its Java default unless set by reflection.
 */
package com.garralix.gogosuandroid.model.Coach;

import java.util.List;

public class GetCoachData {
    private boolean is_favourite_coach;
    private ProfileBean profile;
    private CoachVideoBean coach_video;
    private List<UserAlbumBean> user_album;
    private ReviewOverallBean review_overall;

    public boolean isIs_favourite_coach() {
        return is_favourite_coach;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public CoachVideoBean getCoach_video() {
        return coach_video;
    }

    public List<UserAlbumBean> getUser_album() {
        return user_album;
    }

    public ReviewOverallBean getReview_overall() {
        return review_overall;
    }

    public static class ProfileBean {
        private int game_id;
        private int gender;
        private String name;
        private String profile_pic;
        private String thumbnail;
        private String signature;
        private String teaching_time;
        private String intro;

        /**
         * Returns "" for a null intro, so callers never get null. Otherwise it removes each
         * shortest <...> match, so "<b>Hi</b> there" becomes "Hi there". The reluctant .*? stops
         * at the first >, and because . does not match line breaks, a tag split across lines is
         * left in place.
         */
        public String getSanitizedIntro() {
            if (this.intro == null) {
                return "";
            }
            return this.intro.replaceAll("\\<.*?\\>", "");
        }

        public int getGame_id() {
            return game_id;
        }

        public int getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSignature() {
            return signature;
        }

        public String getTeaching_time() {
            return teaching_time;
        }
    }

    public static class CoachVideoBean {
        private String coach_vod;
        private String video_address;

        public String getCoach_vod() {
            return coach_vod;
        }

        public String getVideo_address() {
            return video_address;
        }
    }

    public static class UserAlbumBean {
        private String album_pic;

        public String getAlbum_pic() {
            return album_pic;
        }
    }

    public static class ReviewOverallBean {
        /**
         * All four scores are doubles that read 0.0 when absent, which looks the same as a real
         * zero score.
         */
        private double average;
        private double knowledge;
        private double friendliness;
        private double communication;

        public double getAverage() {
            return average;
        }

        public double getKnowledge() {
            return knowledge;
        }

        public double getFriendliness() {
            return friendliness;
        }

        public double getCommunication() {
            return communication;
        }
    }
}
