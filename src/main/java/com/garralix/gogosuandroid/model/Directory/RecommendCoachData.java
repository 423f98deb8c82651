/*
 * Coach card model with two ways to build it: from a DirectoryUserData plus a game id, or from a
 * DiscoverData.MixBean, so both sources end up in one shape. The two constructors copy different
 * subsets of fields. slug and bookmark_count come only from the directory path, and tags only from
 * the mix path. city, all_tags, win_rate, pic and gone are set by neither constructor.
 * coach_index, pic, shouldShowRecommondTag and is_follow have setters, so they can change after
 * construction.
 */
package com.garralix.gogosuandroid.model.Directory;

import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import java.util.ArrayList;
import java.util.List;

public class RecommendCoachData {
    private int user_id;
    private String name;
    private String slug;
    private int gender;
    private String profile_pic;
    private String thumbnail;
    /**
     * Kept as a string on both paths, so any numeric use requires parsing.
     */
    private String fee;
    private int game_id;
    private double review_average;
    private int review_count;
    private int bookmark_count;
    private int coach_index;
    private int crown_level;
    private String audio;
    private String audio_length;
    private String city;
    private String monthly_sales;
    private String is_quick;
    private String win_count;
    private double win_rate;
    private List<String> tags;
    private List<String> all_tags;
    private List<HeroesBean> heroes;
    private RankBean rank;
    private String rank_id;
    private String pic;
    /**
     * No constructor or setter assigns this, so it reads false.
     */
    private boolean gone;
    /**
     * Starts false on both paths and changes only through setShouldShowRecommondTag.
     */
    private boolean shouldShowRecommondTag;
    /**
     * Starts at 0 on both paths and changes only through setIs_follow.
     */
    private int is_follow;

    /**
     * Directory path: copies the user's fields one by one and uses gameId for game_id. The single
     * profile value fills both profile_pic and thumbnail, so the two getters return the same
     * string.
     */
    public RecommendCoachData(DirectoryUserData userData, int gameId) {
        this.user_id = userData.getUserId();
        this.name = userData.getName();
        this.slug = userData.getSlug();
        this.gender = userData.getGender();
        this.profile_pic = userData.getProfile();
        this.thumbnail = userData.getProfile();
        this.fee = userData.getFee();
        this.game_id = gameId;
        this.review_average = userData.getAverage();
        this.review_count = userData.getReviewCount();
        this.bookmark_count = userData.getBookmark_count();
        this.coach_index = userData.getCoach_index();
        this.crown_level = userData.getCrown_level();
        this.audio = userData.getAudio();
        // String.valueOf turns the source value into text; for example, an int 15 becomes "15".
        // The mix path instead copies audio_length directly, since it is already a string there.
        this.audio_length = String.valueOf(userData.getAudio_length());
        this.monthly_sales = userData.getMonthly_sales();
        this.is_quick = userData.getIs_quick();
        this.win_count = userData.getWin_count();
        // The same getRank() result fills both the value and the name of the new RankBean. Extra
        // info and image come from their own getters.
        this.rank = new RankBean(userData.getRank(), userData.getRank(), userData.getRank_extra_info(), userData.getRank_img());
        this.rank_id = userData.getRank_id();
        // If the source has no hero list, heroes stays null rather than empty, so users of
        // getHeroes must check for null. Null entries are skipped, so a source list of three
        // heroes with one null gives a list of two.
        if (userData.getHeroes() != null) {
            this.heroes = new ArrayList<>();
            for (DirectoryUserDotaHeroData hero : userData.getHeroes()) {
                if (hero != null) {
                    this.heroes.add(new HeroesBean(hero.getHero()));
                }
            }
        }
    }

    /**
     * Mix path: tags, heroes and rank are assigned by reference, so this object and the MixBean
     * share the same list and rank instances, and a change made through one shows through the
     * other. slug and bookmark_count stay at null and 0 here. MixBean's win_rate, a string, is not
     * copied.
     */
    public RecommendCoachData(DiscoverData.MixBean mixBean) {
        this.user_id = mixBean.getUser_id();
        this.name = mixBean.getName();
        this.gender = mixBean.getGender();
        this.profile_pic = mixBean.getProfile_pic();
        this.thumbnail = mixBean.getThumbnail();
        this.game_id = mixBean.getGame_id();
        this.review_average = mixBean.getReview_average();
        this.review_count = mixBean.getReview_count();
        this.coach_index = mixBean.getCoach_index();
        this.crown_level = mixBean.getCrown_level();
        this.monthly_sales = mixBean.getMonthly_sales();
        this.is_quick = mixBean.getIs_quick();
        this.win_count = mixBean.getWin_count();
        this.tags = mixBean.getTags();
        this.heroes = mixBean.getHeroes();
        this.rank = mixBean.getRank();
        this.fee = mixBean.getFee();
        this.audio = mixBean.getAudio();
        this.audio_length = mixBean.getAudio_length();
        this.rank_id = mixBean.getRank_id();
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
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

    public String getFee() {
        return fee;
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

    public int getBookmark_count() {
        return bookmark_count;
    }

    public int getCoach_index() {
        return coach_index;
    }

    /**
     * Overwrites whichever coach_index the constructor copied.
     */
    public void setCoach_index(int coach_index) {
        this.coach_index = coach_index;
    }

    public int getCrown_level() {
        return crown_level;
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

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public String getIs_quick() {
        return is_quick;
    }

    public String getWin_count() {
        return win_count;
    }

    public double getWin_rate() {
        return win_rate;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getAll_tags() {
        return all_tags;
    }

    public List<HeroesBean> getHeroes() {
        return heroes;
    }

    public RankBean getRank() {
        return rank;
    }

    public String getRank_id() {
        return rank_id;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The only way pic gets a value, since neither constructor sets it.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isGone() {
        return gone;
    }

    public boolean isShouldShowRecommondTag() {
        return shouldShowRecommondTag;
    }

    public void setShouldShowRecommondTag(boolean shouldShowRecommondTag) {
        this.shouldShowRecommondTag = shouldShowRecommondTag;
    }

    /**
     * Holds only an image string. On the directory path it is filled from
     * DirectoryUserDotaHeroData.getHero(); on the mix path the beans come straight from MixBean.
     */
    public static class HeroesBean {
        private String img;

        public HeroesBean(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * Rank with value, name, extra info and image. It is either built by the directory constructor
     * or taken unchanged from a MixBean.
     */
    public static class RankBean {
        private String value;
        private String name;
        private String extra_info;
        private String img;

        public RankBean(String value, String name, String extra_info, String img) {
            this.value = value;
            this.name = name;
            this.extra_info = extra_info;
            this.img = img;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getExtra_info() {
            return extra_info;
        }

        public String getImg() {
            return img;
        }
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
