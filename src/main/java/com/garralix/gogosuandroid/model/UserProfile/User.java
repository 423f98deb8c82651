/*
 * Models a user profile: account, contact, game, rank and server values with getters and setters.
 * Most fields are named to match snake_case JSON keys, and two carry Gson key overrides. Several
 * fields are typed Object, so their JSON shape is left open and callers must cast. Three getters
 * do more than return a field: getProfile_pic casts the stored value to String and passes it to
 * URLUtil.getImageCDNURI to build a Uri, getSanitizedIntro strips tags from intro, and getGame_id
 * replaces an unset id with 4 and stores it.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import android.net.Uri;

import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.annotations.SerializedName;

public class User {

    private String address;

    private String affiliate_code;

    private int id;

    private String username;

    private String slug;

    private String email;

    private String phone_number;

    private int user_id;

    private String name;

    /**
     * As an Object field, Gson fills it with whatever the JSON holds: a String, a Double for
     * numbers, a map for objects, a list for arrays, or null.
     */
    private Object real_name;

    private String qq_number;

    private int review_count;

    private Object signature;

    private String gender;

    private Object team;

    /**
     * Typed Object but read as a String: getProfile_pic casts it, so any non-String value stored
     * here makes that getter throw ClassCastException. A null value casts to null and is passed
     * on.
     */
    private Object profile_pic;

    private String intro;

    private String national_id;

    private Object fee;

    private Object currency_id;

    private Object last_available;

    private String approved;

    private Object is_professional;

    /**
     * Gson fills this from the JSON key "prefer_game_id", not "game_id". The key "game_id" goes to
     * coach_game_id instead, so the two getters return values from different keys.
     */
    @SerializedName("prefer_game_id")
    private int game_id;

    private String game_info;

    private String gameAccount;

    private String rankName;

    private int rankId;

    private String serversName;

    private int serversId;

    public int getCoach_game_id() {
        return coach_game_id;
    }

    public void setCoach_game_id(int coach_game_id) {
        this.coach_game_id = coach_game_id;
    }

    /**
     * Receives the JSON key "game_id". It is independent of the game_id field, which takes
     * "prefer_game_id", and it has no fallback for 0.
     */
    @SerializedName("game_id")
    private int coach_game_id;

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    private Object is_contract;

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getServersId() {
        return serversId;
    }

    public void setServersId(int serversId) {
        this.serversId = serversId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getServersName() {
        return serversName;
    }

    public void setServersName(String serversName) {
        this.serversName = serversName;
    }

    public String getGame_info() {
        return game_info;
    }

    public void setGame_info(String game_info) {
        this.game_info = game_info;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAffiliate_code() {
        return affiliate_code;
    }

    public void setAffiliate_code(String affiliate_code) {
        this.affiliate_code = affiliate_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getReal_name() {
        return real_name;
    }

    public void setReal_name(Object real_name) {
        this.real_name = real_name;
    }

    public String getQq_number() {
        return qq_number;
    }

    public void setQq_number(String qq_number) {
        this.qq_number = qq_number;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Object getTeam() {
        return team;
    }

    public void setTeam(Object team) {
        this.team = team;
    }

    /**
     * Returns a Uri built from the stored value, while the setter accepts any Object. Getter and
     * setter types differ, so copying one into the other does not type-check without a conversion.
     */
    public Uri getProfile_pic() {
        return URLUtil.getImageCDNURI((String) profile_pic);
    }


    public void setProfile_pic(Object profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getIntro() {
        return this.intro;
    }

    // Strips HTML tags from the intro
    public String getSanitizedIntro() {
        // Returns null when intro is null. The lazy match removes each shortest
        // <...> span: "<b>Hi</b> there" becomes "Hi there". The dot does not match line breaks, so
        // a tag split across lines stays.
        if (this.intro == null) {
            return null;
        }
        return this.intro.replaceAll("\\<.*?\\>", "");
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public Object getFee() {
        return fee;
    }

    public void setFee(Object fee) {
        this.fee = fee;
    }

    public Object getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(Object currency_id) {
        this.currency_id = currency_id;
    }

    public Object getLast_available() {
        return last_available;
    }

    public void setLast_available(Object last_available) {
        this.last_available = last_available;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public Object getIs_professional() {
        return is_professional;
    }

    public void setIs_professional(Object is_professional) {
        this.is_professional = is_professional;
    }

    // Falls back to game 4 when no preferred game is set
    public int getGame_id() {
        // A zero is taken as unset because an int field stays 0 when its JSON key is absent. The
        // fallback is written back, so this getter changes state and later reads or serialization
        // see 4. For example, a stored 0 becomes 4 and 4 is returned, while a stored 7 is returned
        // unchanged.
        if (this.game_id == 0) {
            this.game_id = 4;
        }
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public Object getIs_contract() {
        return is_contract;
    }

    public void setIs_contract(Object is_contract) {
        this.is_contract = is_contract;
    }

    /**
     * Has no annotation, so Gson maps it under the key "isFirstTimeUser", while the accessor pair
     * describes a bean property named firstTimeUser. It reads false until set.
     */
    private boolean isFirstTimeUser;

    public boolean isFirstTimeUser() {
        return isFirstTimeUser;
    }

    public void setFirstTimeUser(boolean firstTimeUser) {
        isFirstTimeUser = firstTimeUser;
    }

    /**
     * Follows the same naming as isFirstTimeUser: the Gson key is the field name, and the
     * accessors drop the "is". It defaults to false.
     */
    private boolean isThirdPartyLogin;

    public boolean isThirdPartyLogin() {
        return isThirdPartyLogin;
    }

    public void setThirdPartyLogin(boolean thirdPartyLogin) {
        isThirdPartyLogin = thirdPartyLogin;
    }

    /**
     * Stays 0 when never set or absent from the JSON, and has no fallback like getGame_id.
     */
    private int level_id;

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}
