/*
 * Holds one coach's profile for matching, namely price, ids, name, audio, tags, albums and a
 * nested GameStatsBean with its HerosBean entries. No class here declares a constructor, so each
 * starts empty and is filled through setters. Some getters turn null into an empty string or an
 * empty list, while the rest return whatever is stored, null included. Many numbers are kept as
 * strings, and the same name can have a different type at different levels.
 */
package com.garralix.gogosuandroid.model.Booking;

import java.util.ArrayList;
import java.util.List;

public class MutualChoiceCoachData {

    /**
     * This int is separate from the String field of the same name in GameStatsBean; nothing keeps
     * the two in step.
     */
    private int monthly_booking_count;
    /**
     * Kept as text; getWin_count returns an empty string when it is null.
     */
    private String win_count;
    private GameStatsBean game_stats;
    /**
     * A float here, while the hero win rates below are doubles; no rounding or currency handling
     * is done.
     */
    private float price;
    private int user_id;
    private String audio;
    private String audio_length;
    private int coach_user_id;
    private int game_id;
    private String name;
    private int gender;
    private String thumbnail;
    private double review_average;
    private String refund_rate;
    /**
     * Returned as stored, so it may be null, unlike albums, whose getter substitutes an empty
     * list.
     */
    private List<String> tags;
    private List<String> albums;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    /**
     * Returns an empty string instead of null, so callers can test length without a null check.
     */
    public String getAudio() {
        return audio == null ? "" : audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Audio length is text, not a number, and is returned as an empty string when null.
     */
    public String getAudio_length() {
        return audio_length == null ? "" : audio_length;
    }

    public void setAudio_length(String audio_length) {
        this.audio_length = audio_length;
    }

    public String getWin_count() {
        return win_count == null ? "" : win_count;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public int getCoach_user_id() {
        return coach_user_id;
    }

    public void setCoach_user_id(int coach_user_id) {
        this.coach_user_id = coach_user_id;
    }


    /**
     * Unlike the audio and win count getters, this returns null when no name was set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public double getReview_average() {
        return review_average;
    }

    public void setReview_average(double review_average) {
        this.review_average = review_average;
    }

    /**
     * May return null; nothing creates a default GameStatsBean.
     */
    public GameStatsBean getGame_stats() {
        return game_stats;
    }

    public void setGame_stats(GameStatsBean game_stats) {
        this.game_stats = game_stats;
    }

    public int getMonthly_booking_count() {
        return monthly_booking_count;
    }

    public void setMonthly_booking_count(int monthly_booking_count) {
        this.monthly_booking_count = monthly_booking_count;
    }


    /**
     * Refund rate is text and is returned as stored, so it may be null.
     */
    public String getRefund_rate() {
        return refund_rate;
    }

    public void setRefund_rate(String refund_rate) {
        this.refund_rate = refund_rate;
    }


    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    /**
     * Gives a new empty list on each call while albums is null, so additions to the result are not
     * kept; use setAlbums.
     */
    public List<String> getAlbums() {
        return albums == null ? new ArrayList<String>() : albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }


    /**
     * Static, so it can be built without an enclosing coach object. Every stat in it is a String,
     * and only the first three getters replace null with an empty string.
     */
    public static class GameStatsBean {
        private String monthly_booking_count;
        private String win_count;
        private String monthly_sales;
        private String rank;
        private String rank_extra_info;
        private String rank_img;
        /**
         * Text here, while HerosBean keeps its win_rate as a double.
         */
        private String win_rate;
        private List<HerosBean> heroes;

        public String getMonthly_booking_count() {
            return monthly_booking_count == null ? "" : monthly_booking_count;
        }

        public void setMonthly_booking_count(String monthly_booking_count) {
            this.monthly_booking_count = monthly_booking_count;
        }

        public String getWin_count() {
            return win_count == null ? "" : win_count;
        }

        public void setWin_count(String win_count) {
            this.win_count = win_count;
        }


        public String getMonthly_sales() {
            return monthly_sales == null ? "" : monthly_sales;
        }

        public void setMonthly_sales(String monthly_sales) {
            this.monthly_sales = monthly_sales;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getRank_extra_info() {
            return rank_extra_info;
        }

        public void setRank_extra_info(String rank_extra_info) {
            this.rank_extra_info = rank_extra_info;
        }

        public String getRank_img() {
            return rank_img;
        }

        public void setRank_img(String rank_img) {
            this.rank_img = rank_img;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        /**
         * May return null; unlike albums in the outer class, there is no empty-list fallback.
         */
        public List<HerosBean> getHeroes() {
            return heroes;
        }

        public void setHeroes(List<HerosBean> heroes) {
            this.heroes = heroes;
        }

        /**
         * Per-hero stats: match and game_id are ints, win_rate is a double and KDA is text. None
         * of its getters substitutes anything for null.
         */
        public static class HerosBean {

            /**
             * The upper-case name pairs with getKDA and setKDA rather than a lower-case accessor.
             */
            private String KDA;
            private int match;
            private int game_id;
            private String name;
            private String cn_name;
            private String img;
            private double win_rate;

            public double getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(double win_rate) {
                this.win_rate = win_rate;
            }

            public String getKDA() {
                return KDA;
            }

            public void setKDA(String KDA) {
                this.KDA = KDA;
            }

            public int getMatch() {
                return match;
            }

            public void setMatch(int match) {
                this.match = match;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }


}
