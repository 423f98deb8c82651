/*
 * Holds a coach card: identity and media fields, crown level and bookings, follow state, sales,
 * review average, a status, hero stats and a rank. getSanitizedIntro is the only accessor for
 * intro and strips angle-bracket tags the same way GetCoachData.ProfileBean does. Two setters, for
 * coach_index and is_followed, let callers change those values in place.
 */
package com.garralix.gogosuandroid.model.Coach;

import java.util.List;

public class NewCoachData {
    private int user_id;
    private String name;
    private int gender;
    private String profile_pic;
    private String thumbnail;
    private String intro;
    private String vod;
    private List<String> albums;
    private String audio;
    /**
     * audio_length is a String here, whereas ApproveCoachSelfInfo stores audio length as an int.
     */
    private String audio_length;
    private String city;
    private int coach_index;
    private int crown_level;
    /**
     * Each entry is a CoachCrownBookings. The list is null when it was never filled.
     */
    private List<CoachCrownBookings> crown_bookings;
    /**
     * is_followed is an int flag with a setter, so a follow action can update it locally. It keeps
     * the set value until the object is replaced.
     */
    private int is_followed;
    private String monthly_sales;
    private double review_average;
    private String thread_id;
    private StatusBean status;
    private List<HeroesBean> heroes;
    private RankBean rank;
    private int match;

    /**
     * A null intro yields "". Otherwise each <...> span on one line is removed, so "a<br>b"
     * becomes "ab".
     */
    public String getSanitizedIntro() {
        if (this.intro == null) {
            return "";
        }
        return this.intro.replaceAll("\\<.*?\\>", "");
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVod() {
        return vod;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio_length() {
        return audio_length;
    }

    public String getCity() {
        return city;
    }

    public int getCoach_index() {
        return coach_index;
    }

    public void setCoach_index(int coach_index) {
        this.coach_index = coach_index;
    }

    public int getCrown_level() {
        return crown_level;
    }

    public List<CoachCrownBookings> getCrown_bookings() {
        return crown_bookings;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public double getReview_average() {
        return review_average;
    }

    public String getThread_id() {
        return thread_id;
    }

    public StatusBean getStatus() {
        return status;
    }

    public List<HeroesBean> getHeroes() {
        return heroes;
    }

    public RankBean getRank() {
        return rank;
    }

    public int getMatch() {
        return match;
    }

    public static class StatusBean {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * win_rate is text, so sorting heroes by it needs parsing first.
     */
    public static class HeroesBean {
        private String name;
        private String win_rate;
        private String img;

        public String getName() {
            return name;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getImg() {
            return img;
        }
    }

    public static class RankBean {
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * A standalone nested type holding one int is_active, which reads 0 when unset.
     */
    public static class CoachAutoReplyMessage {
        private int is_active;

        public int getIs_active() {
            return is_active;
        }
    }
}
