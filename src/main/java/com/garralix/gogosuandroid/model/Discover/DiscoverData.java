/*
 * Discover feed page: a total count and a mix list of MixBean entries. One MixBean carries both
 * article-like fields (title, content, author, cover, link, publish time, view and comment counts)
 * and coach-like fields (user, reviews, crown and coach index, tags, heroes, rank, fee, audio, win
 * figures). RecommendCoachData and DocumentData each have a constructor that takes a MixBean and
 * copies the side it uses. No class shown here reads the type string.
 */
package com.garralix.gogosuandroid.model.Discover;

import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import java.util.List;

public class DiscoverData {
    /**
     * Kept separate from the mix list, so nothing here ties it to mix.size().
     */
    private int total;
    private List<MixBean> mix;

    public int getTotal() {
        return total;
    }

    public List<MixBean> getMix() {
        return mix;
    }

    /**
     * Filled without a constructor or setters, and every getter returns its field directly, so
     * lists and the rank object are handed out by reference.
     */
    public static class MixBean {
        private String type;
        private int id;
        private String title;
        private String content;
        private String author_name;
        private String cover_img;
        private String thumbnail;
        private String link;
        /**
         * Creation time is kept as a string, while publish below is a long. DocumentData copies
         * both unchanged.
         */
        private String created_at;
        private long publish;
        private int view_count;
        private int comment_count;
        private int user_id;
        private String name;
        private int gender;
        private String profile_pic;
        private int game_id;
        private double review_average;
        private int review_count;
        private int crown_level;
        /**
         * RecommendCoachData's mix constructor copies this into its own coach_index, which can
         * then be changed there by its setter.
         */
        private int coach_index;
        private List<String> tags;
        /**
         * Typed with RecommendCoachData's nested beans, so the coach constructor can assign this
         * list and the rank below directly, without converting them.
         */
        private List<RecommendCoachData.HeroesBean> heroes;
        private RecommendCoachData.RankBean rank;
        private String monthly_sales;
        private String is_quick;
        /**
         * The two booking-seconds values are strings, and neither constructor shown copies them.
         */
        private String booking_accepted_seconds;
        private String booking_begin_seconds;
        private String win_count;
        /**
         * A string here, while RecommendCoachData.win_rate is a double. The mix constructor does
         * not copy it, so the coach object keeps 0.0.
         */
        private String win_rate;
        /**
         * Copied as a string into RecommendCoachData.fee, and the directory path also supplies it
         * as a string.
         */
        private String fee;
        private String audio;
        /**
         * Already a string, so the coach constructor copies it without the String.valueOf step the
         * directory path needs.
         */
        private String audio_length;
        private String rank_id;

        /**
         * Read by no class shown here. Both MixBean constructors copy their fields whatever this
         * value is.
         */
        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getLink() {
            return link;
        }

        public String getCreated_at() {
            return created_at;
        }

        public long getPublish() {
            return publish;
        }

        public int getView_count() {
            return view_count;
        }

        public int getComment_count() {
            return comment_count;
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

        public int getGame_id() {
            return game_id;
        }

        public double getReview_average() {
            return review_average;
        }

        public int getReview_count() {
            return review_count;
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

        public List<RecommendCoachData.HeroesBean> getHeroes() {
            return heroes;
        }

        public RecommendCoachData.RankBean getRank() {
            return rank;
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

        public String getFee() {
            return fee;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudio_length() {
            return audio_length;
        }

        public String getRank_id() {
            return rank_id;
        }
    }
}
