/*
 * Holds one bookmarked coach. It covers identity and profile text, fee, game id, rating average
 * and review count, and an availability time. It also holds several sales and timing counters kept
 * as text, a crown level, an index, tags and nested game stats. The nested GameStatsBean carries
 * rank text, a rank image and a list of hero images, and each object or list is null when unset.
 */
package com.garralix.gogosuandroid.model.Bookmark;

import java.util.List;

public class GetBookmarkCoachData {
    private int user_id;
    private String username;
    private String slug;
    private String name;
    private int gender;
    private String profile_pic;
    /**
     * fee is a String, so parse it before comparing prices.
     */
    private String fee;
    private int game_id;
    /**
     * average is a double and review_count is an int, and both read 0 when unset.
     */
    private double average;
    private int review_count;
    /**
     * last_available is a long, the only time value in this class kept as a number.
     */
    private long last_available;
    private String teaching_time;
    private String monthly_sales;
    private String is_quick;
    /**
     * booking_accepted_seconds and booking_begin_seconds are text, so parse them before doing time
     * arithmetic.
     */
    private String booking_accepted_seconds;
    private String booking_begin_seconds;
    private String win_count;
    /**
     * win_rate is text kept apart from win_count; nothing in this class derives one from the
     * other.
     */
    private String win_rate;
    private int crown_level;
    private int coach_index;
    private List<String> tags;
    private GameStatsBean game_stats;

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getSlug() {
        return slug;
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

    public String getFee() {
        return fee;
    }

    public int getGame_id() {
        return game_id;
    }

    public double getAverage() {
        return average;
    }

    public int getReview_count() {
        return review_count;
    }

    public long getLast_available() {
        return last_available;
    }

    public String getTeaching_time() {
        return teaching_time;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public String getIs_quick() {
        return is_quick;
    }

    public String getBooking_accepted_seconds() {
        return booking_accepted_seconds;
    }

    public String getBooking_begin_seconds() {
        return booking_begin_seconds;
    }

    public String getWin_count() {
        return win_count;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public int getCrown_level() {
        return crown_level;
    }

    public int getCoach_index() {
        return coach_index;
    }

    public List<String> getTags() {
        return tags;
    }

    public GameStatsBean getGame_stats() {
        return game_stats;
    }

    public static class GameStatsBean {
        private String rank;
        private String rank_img;
        private String rank_extra_info;
        private List<HeroesBean> heroes;

        public String getRank() {
            return rank;
        }

        public String getRank_img() {
            return rank_img;
        }

        public String getRank_extra_info() {
            return rank_extra_info;
        }

        public List<HeroesBean> getHeroes() {
            return heroes;
        }

        /**
         * Each hero entry holds one image string.
         */
        public static class HeroesBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
