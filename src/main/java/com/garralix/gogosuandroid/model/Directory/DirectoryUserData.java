/*
 * Holds one coach entry for the directory, filled either by Gson from JSON whose keys come from
 * the SerializedName annotations (unannotated fields match by their own names), or by one of two
 * constructors that copy from a discover-feed MixBean or a bookmarked coach record. Both
 * constructors spread the source's rank data over mmr, rank and lolRankName, copy tags and booking
 * fields, and reduce the source hero list to a three-slot array that holds only hero images. Two
 * accessors compute their result rather than return a field: getProfilePic turns the stored
 * relative path into a Uri on a fixed CDN host, and getName falls back to the username.
 * GameStatsBean nests a per-game rank, win rate and hero list.
 */
package com.garralix.gogosuandroid.model.Directory;

import android.net.Uri;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so for Java serialization to succeed every object reachable from an
 * instance must be serializable too, including the server-name and hero arrays and the nested
 * GameStatsBean.
 */
public class DirectoryUserData implements Serializable{

    /**
     *   id
     **/
    @SerializedName("user_id")
    public int userId;

    /**
     * This field is separate from the private win_rate field below: Gson fills this one from the
     * JSON key winRate, while both constructors fill only win_rate.
     */
    @SerializedName("winRate")
    public String winRate;

    /**
     *   用户名
     **/
    @SerializedName("username")
    public String username;

    @SerializedName("slug")
    public String slug;

    @SerializedName("gender")
    public int gender;

    @SerializedName("review_count")
    public int reviewCount;

    /**  描述 **/
    @SerializedName("signature")
    public String signature;



    /**
     * Stored as a path relative to the CDN host; getProfilePic adds the host, and getProfile
     * returns the path unchanged.
     */
    @SerializedName("profile_pic")
    public String profilePic;

    /**
     * Kept as text; the bookmark constructor converts the source fee to a String by string
     * concatenation.
     */
    @SerializedName("fee")
    public String fee;
    @SerializedName("game_id")
    public int gameId;
    /**
     * Integer flag read from is_contract; the getter and setter use the field's spelling.
     */
    @SerializedName("is_contract")
    public int isControct;
    @SerializedName("name")
    public String name;

    /**
     * Review average; the MixBean constructor takes it from getReview_average and the bookmark
     * constructor from getAverage.
     */
    @SerializedName("average")
    public double average;

    /**
     * Text, not a number: the MixBean constructor stores the rank object's value here, and the
     * bookmark constructor stores the game_stats rank.
     */
    @SerializedName("mmr")
    public String mmr;
    @SerializedName("rank")
    public String rank;
    @SerializedName("position")
    public int position;
    @SerializedName("match_played")
    public int matchPalyed;
    /**
     * Gson fills this array from the server_name list; neither constructor sets it, so constructed
     * instances keep null here.
     */
    @SerializedName("server_name")
    public DirectoryServerName serverName[];
    /**
     * In constructed instances this is a fixed three-slot array whose unused slots stay null, or
     * null when the source has no heroes; for example, two source heroes give [h1, h2, null].
     */
    @SerializedName("heroes")
    public DirectoryUserDotaHeroData[] heroes;
    /**
     * Has no annotation, so Gson's default naming reads the JSON key is_user_favourite, the same
     * as the field name.
     */
    public int is_user_favourite;
    @SerializedName("last_available")
    public long lastAvailable;
    /**
     * Private and never set by either constructor; Gson still fills private fields by reflection
     * when it parses JSON.
     */
    private int bookmark_count;
    public String monthly_sales;

    /**
     * Both booking timing values stay as strings, exactly as the source objects return them.
     */
    private String booking_accepted_seconds;
    private String booking_begin_seconds;
    private String is_quick;

    public String rank_img;

    public String rank_extra_info;
    private int coach_index;
    @SerializedName("lol_profile_tier")
    public String lolProfileTier;
    public String teaching_time;

    public String rank_id;
    public String audio;
    public int audio_length;

    @SerializedName("lol_rank_name")
    public String lolRankName;
    private int crown_level;

    public int getCoach_index() {
        return coach_index;
    }

    public void setCoach_index(int coach_index) {
        this.coach_index = coach_index;
    }

    private List<String> tags;
    private String win_count;
    private String win_rate;
    /**
     * Neither constructor fills this field; the bookmark constructor reads the source's game_stats
     * but copies its parts into the flat rank, rank_img, rank_extra_info and heroes fields.
     */
    public GameStatsBean game_stats;


    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTeaching_time() {
        return teaching_time;
    }

    public void setTeaching_time(String teaching_time) {
        this.teaching_time = teaching_time;
    }

    public String getLolProfileTier() {
        return lolProfileTier;
    }

    public void setLolProfileTier(String lolProfileTier) {
        this.lolProfileTier = lolProfileTier;
    }

    public String getLolRankName() {
        return lolRankName;
    }

    public void setLolRankName(String lolRankName) {
        this.lolRankName = lolRankName;
    }

    public int getCrown_level() {
        return crown_level;
    }

    public void setCrown_level(int crown_level) {
        this.crown_level = crown_level;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(String win_rate) {
        this.win_rate = win_rate;
    }

    public String getWin_count() {
        return win_count;
    }

    public void setWin_count(String win_count) {
        this.win_count = win_count;
    }

    public String getIs_quick() {
        return is_quick;
    }

    public void setIs_quick(String is_quick) {
        this.is_quick = is_quick;
    }

    public String getBooking_accepted_seconds() {
        return booking_accepted_seconds;
    }

    public void setBooking_accepted_seconds(String booking_accepted_seconds) {
        this.booking_accepted_seconds = booking_accepted_seconds;
    }

    public String getBooking_begin_seconds() {
        return booking_begin_seconds;
    }

    public void setBooking_begin_seconds(String booking_begin_seconds) {
        this.booking_begin_seconds = booking_begin_seconds;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudio_length() {
        return audio_length;
    }

    public void setAudio_length(int audio_length) {
        this.audio_length = audio_length;
    }

    public String getMonthly_sales() {
        return monthly_sales;
    }

    public void setMonthly_sales(String monthly_sales) {
        this.monthly_sales = monthly_sales;
    }

    public String getRank_img() {
        return rank_img;
    }

    public void setRank_img(String rank_img) {
        this.rank_img = rank_img;
    }

    public String getRank_extra_info() {
        return rank_extra_info;
    }

    public void setRank_extra_info(String rank_extra_info) {
        this.rank_extra_info = rank_extra_info;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public GameStatsBean getGame_stats() {
        return game_stats;
    }

    public void setGame_stats(GameStatsBean game_stats) {
        this.game_stats = game_stats;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Prefixes the stored path with a fixed host before parsing it. A null profilePic is
     * concatenated as the text "null", so the Uri is never null.
     */
    public Uri getProfilePic() {
        String temp="http://cdn.coach-app.example/"+profilePic;
        Uri uri= Uri.parse(temp);
        return uri;
    }

    /**
     * Returns the raw relative path, without the host that getProfilePic adds.
     */
    public String getProfile() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public long getLastAvailable() {
        return lastAvailable;
    }

    public void setLastAvailable(long lastAvailable) {
        this.lastAvailable = lastAvailable;
    }


    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }


    public int getIsControct() {
        return isControct;
    }

    public void setIsControct(int isControct) {
        this.isControct = isControct;
    }

    public String getName() {
       // Returns the username when name is null or has length zero. The MixBean constructor never
       // sets username, so for such an instance with an empty name this returns null.
       return  (name==null||name.length()==0)?getUsername():name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getMmr() {
        return mmr;
    }

    public void setMmr(String mmr) {
        this.mmr = mmr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMatchPalyed() {
        return matchPalyed;
    }

    public void setMatchPalyed(int matchPalyed) {
        this.matchPalyed = matchPalyed;
    }

    public DirectoryServerName[] getServerName() {
        return serverName;
    }

    public void setServerName(DirectoryServerName[] serverName) {
        this.serverName = serverName;
    }

    public DirectoryUserDotaHeroData[] getHeroes() {
        return heroes;
    }

    public void setHeroes(DirectoryUserDotaHeroData[] heroes) {
        this.heroes = heroes;
    }

    public int getIs_user_favourite() {
        return  is_user_favourite;
    }

    public void setIs_user_favourite(int is_user_favourite) {
        this.is_user_favourite = is_user_favourite;
    }


    public int getBookmark_count() {
        return bookmark_count;
    }

    public void setBookmark_count(int bookmark_count) {
        this.bookmark_count = bookmark_count;
    }
    /**
     * Needs mixBean.getRank() to be non-null, because it is dereferenced three times below. The
     * username and fee fields are left unset here.
     */
    public  DirectoryUserData(DiscoverData.MixBean mixBean)
    {
        userId=mixBean.getUser_id();
        average=mixBean.getReview_average();
        gender=mixBean.getGender();
        reviewCount=mixBean.getReview_count();
        name=mixBean.getName();
        // The rank's value goes to mmr, while its name goes to both rank and lolRankName.
        mmr=mixBean.getRank().getValue();
        profilePic=mixBean.getProfile_pic();
        gameId=mixBean.getGame_id();
        rank=mixBean.getRank().getName();
        lolRankName=mixBean.getRank().getName();
        crown_level=mixBean.getCrown_level();

        // The array is always allocated, but it is stored only when the source has at least one
        // hero.
        DirectoryUserDotaHeroData[] heroes_temp=new DirectoryUserDotaHeroData[3];

        tags=mixBean.getTags();
        // An empty or null hero list leaves the heroes field null, not an empty array.
        if (mixBean.getHeroes()==null||mixBean.getHeroes().size()==0)
        {

        }else {
            // keep at most the first three heroes
            int temp=0;
            // Worked example: with five source heroes, temp reaches 3 after the third hero and the
            // loop breaks, so heroes four and five are dropped. The break also keeps the index
            // below 3, the array's length.
            for (RecommendCoachData.HeroesBean dd:mixBean.getHeroes())
            {
                DirectoryUserDotaHeroData directoryUserDotaHeroData=new DirectoryUserDotaHeroData();
                // Only the hero image is carried over; every other hero attribute of the source is
                // ignored.
                directoryUserDotaHeroData.setHero(dd.getImg());
                heroes_temp[temp]=directoryUserDotaHeroData;
                temp++;
                if (temp==3)
                {
                    break;
                }
            }
            heroes=heroes_temp;
        }
       monthly_sales=mixBean.getMonthly_sales();


        is_quick=mixBean.getIs_quick();
        booking_accepted_seconds=mixBean.getBooking_accepted_seconds();
        booking_begin_seconds=mixBean.getBooking_begin_seconds();
        win_count=mixBean.getWin_count();
        win_rate=mixBean.getWin_rate();
        coach_index=mixBean.getCoach_index();
    }

    /**
     * Here rank is an int and win_rate a double, whereas the outer class keeps rank and win_rate
     * as strings; hero stats are held as DirectoryUserDotaHeroData objects.
     */
    public static class GameStatsBean implements Serializable {
        private int rank;
        private double win_rate;
        private List<DirectoryUserDotaHeroData> heroes;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(double win_rate) {
            this.win_rate = win_rate;
        }

        public List<DirectoryUserDotaHeroData> getHeroes() {
            return heroes;
        }

        public void setHeroes(List<DirectoryUserDotaHeroData> heroes) {
            this.heroes = heroes;
        }

        /**
         * Per-hero stats record: win_rate, KDA and both names are text, and match and game_id are
         * integers.
         */
        public static class HeroesBean implements Serializable{

            private String win_rate;
            private String KDA;
            private int match;
            private int game_id;
            private String name;
            private String cn_name;
            private String img;

            public String getWin_rate() {
                return win_rate;
            }

            public void setWin_rate(String win_rate) {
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
    /**
     * Needs getGame_stats() to return a non-null value, since it is dereferenced for the rank,
     * rank_img, rank_extra_info and heroes. Unlike the MixBean constructor, this one sets username
     * and fee.
     */
    public DirectoryUserData(GetBookmarkCoachData bookmarkCoachData){
        userId=bookmarkCoachData.getUser_id();
        average=bookmarkCoachData.getAverage();
        gender=bookmarkCoachData.getGender();
        reviewCount=bookmarkCoachData.getReview_count();
        name=bookmarkCoachData.getName();
        username=bookmarkCoachData.getUsername();
        // The same game_stats rank string fills mmr, rank and lolRankName.
        mmr=bookmarkCoachData.getGame_stats().getRank();
        profilePic=bookmarkCoachData.getProfile_pic();
        fee=bookmarkCoachData.getFee()+"";
        gameId=bookmarkCoachData.getGame_id();
        rank=bookmarkCoachData.getGame_stats().getRank();
        lolRankName=bookmarkCoachData.getGame_stats().getRank();
        DirectoryUserDotaHeroData[] heroes_temp=new DirectoryUserDotaHeroData[3];
        tags=bookmarkCoachData.getTags();
        rank_img=bookmarkCoachData.getGame_stats().getRank_img();
        rank_id=bookmarkCoachData.getGame_stats().getRank_extra_info();
        // As in the other constructor, an empty or null hero list leaves the heroes field null.
        if (bookmarkCoachData.getGame_stats().getHeroes()==null||bookmarkCoachData.getGame_stats().getHeroes().size()==0)
        {

        }else {
            // keep at most the first three heroes
            int temp=0;
            // The loop keeps at most three heroes and breaks once three slots are filled, so the
            // index never reaches the array length.
            for (GetBookmarkCoachData.GameStatsBean.HeroesBean dd:bookmarkCoachData.getGame_stats().getHeroes())
            {
                DirectoryUserDotaHeroData directoryUserDotaHeroData=new DirectoryUserDotaHeroData();
                directoryUserDotaHeroData.setHero(dd.getImg());
                heroes_temp[temp]=directoryUserDotaHeroData;
                temp++;
                if (temp==3)
                {
                    break;
                }
            }
            heroes=heroes_temp;
        }

        monthly_sales=bookmarkCoachData.getMonthly_sales();
        rank_extra_info=bookmarkCoachData.getGame_stats().getRank_extra_info();

        is_quick=bookmarkCoachData.getIs_quick();
        booking_accepted_seconds=bookmarkCoachData.getBooking_accepted_seconds();
        booking_begin_seconds=bookmarkCoachData.getBooking_begin_seconds();
        win_count=bookmarkCoachData.getWin_count();
        win_rate=bookmarkCoachData.getWin_rate();
        // The crown level is copied last here, while the MixBean constructor copies it before the
        // heroes; the order has no effect, because each assignment is independent.
        crown_level=bookmarkCoachData.getCrown_level();

        coach_index=bookmarkCoachData.getCoach_index();
    }

}
