/*
 * Persists the signed-in user, the access token, a guest token, a pending booking request, cached
 * game server lists and many single flags and ids so they survive restarts. Every accessor goes
 * through getPreference, which caches one SharedPreferences reference in a static field on first
 * use. Each getter returns a fixed default when its key is absent, and a few readers of one key
 * use different defaults, so the default is part of each getter's contract. Save and read pairs
 * work only when both use the same key constant.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.google.gson.Gson;

/**
 * Static accessors over the app's default SharedPreferences. The current tab is the exception and
 * lives in a separate file named "GARRALIX". Objects are stored as Gson JSON strings and primitives
 * are stored directly. Writes use apply(), which updates the in-memory values at once and persists
 * to disk asynchronously, so a read right after a save sees the new value.
 */
public final class SharedPreferenceUtil {

    /**
     * The string values are the stored identity of each entry; changing one orphans data already
     * saved under the old string.
     */
    private static final String PREF_USER = "PREF_USER";
    private static final String PREF_CURRENT_TAB = "PREF_CURRENT_TAB";
    private static final String PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN";
    private static final String PREF_ACCESS_TOKEN_GUEST = "PREF_ACCESS_TOKEN_GUEST";
    private static final String PREF_SIGNUP_CODE_REF_ID = "PREF_SIGNUP_CODE_REF_ID";
    private static final String PREF_BOOKING_REQUEST = "PREF_BOOKING_REQUEST";
    private static final String PREF_RECEIVE_NEW_COUPON = "PREF_RECEIVE_NEW_COUPON";
    private static final String PREF_RECEIVE_NEW_BOOKING = "PREF_RECEIVE_NEW_BOOKING";
    private static final String PREF_IS_FIRST_TIME_USER = "PREF_IS_FIRST_TIME_USER";
    private static final String PREF_GAME_ACCOUNT = "PREF_GAME_ACCOUNT";
    private static final String PREF_NOTIFICATION = "PREF_NOTIFICATION";
    private static final String PREF_FIRST_ORDER_SHARE = "FIRST_ORDER_SHARE";
    private static final String PREF_GET_COUPON_TIME = "GET_COUPON_TIME";
    private static final String PREF_SAVE_SERVER_NAME = "SAVE_SERVER_NAME";
    private static final String PREF_MOBILE_PUBG_SERVER_NAME = "MOBILE_PUBG_SERVER_NAME";
    private static final String PREF_SAVE_SERVER_ID = "SERVERID";
    private static final String PREF_MOBILE_PUBG_SERVER = "MOBILE_PUBG_SERVER";
    private static final String PREF_DOTA_2 = "DOTA2";
    private static final String PREF_LOL = "LOL";
    private static final String PREF_KG = "KINGGLORY";
    private static final String PREF_OW = "OVERWATCH";
    private static final String PREF_PUBG = "PUBG";
    private static final String PREF_CSGO = "CSGO";
    private static final String PREF_PUBG_BIND_STATE = "SAVE_PUBG_BIND_INFO";
    private static final String PREF_DOTA_BIND_STATE = "SAVE_DOTA_BIND_INFO";
    private static final String PREF_TOURNAMENT_ID = "TOURNAMENT_ID";
    private static final String PREF_TOURNAMENT_CODE = "TOURNAMENT_CODE";
    private static final String PREF_TOURNAMENT_TEAM_ID = "TOURNAMENT_TEAM_ID";
    private static final String PREF_EXCHANGE_GCOIN_WITH_WX_AND_ALI = "EXCHANGE_GCOIN_WITH_WX_AND_ALI";
    private static final String PREF_GCOIN_PAYMENT_ID = "GCOIN_PAYMENT_ID";
    private static final String PREF_HASMADE_FIRST_ORDER = "HAS_MAKE_FIRST_ORDER";
    private static final String PREF_SUBSCRIBE_GAME_CONTENT = "SUBSCRIBE_GAME_CONTENT";
    private static final String PREF_FIRST_ORDER_COUPON = "FIRST_ORDER_COUPON";
    private static final String PREF_FIRST_BOOKING_ID = "FIRST_BOOKING_ID";
    private static final String PREF_NOTIFICATION_TAG = "NOTIFICATION_TAG";
    private static final String PREF_APPROVE_COACH_STATE = "APPROVE_COACH_STATE";
    private static final String PREF_ARROW_X_POSITION = "POPUP_ARROW_X_POSITION";
    private static final String PREF_ARROW_Y_POSITION = "POPUP_ARROW_Y_POSITION";
    private static final String PREF_DOTA2_SERVERS = "SAVE_DOTA2_SERVER";
    private static final String PREF_LOL_SERVERS = "SAVE_LOL_SERVER";
    private static final String PREF_KG_SERVERS = "SAVE_KINGGLORY_SERVER";
    private static final String PREF_MPG_SERVERS = "SAVE_MOBILE_PUBG_SERVER";
    private static final String PREF_INIT_TARGET_STARS = "HAS_TARGET_RANK_STARS_FILLED";
    private static final String PREF_TARGET_PRICE_VERSION = "TARGET_PRICE_VERSION";
    private static final String PREF_IS_FROM_BILL_INFO = "IS_FROM_BILL_INFO";

    /**
     * Public and mutable, so whatever is assigned here is what every accessor uses; it stays null
     * until the first getPreference call.
     */
    public static SharedPreferences mPreference;

    private SharedPreferenceUtil() {
    }

    /**
     * Fills mPreference from the first context passed, and later contexts are ignored. That is
     * harmless because the default preferences file is the same for the whole app. There is no
     * locking, so two threads racing on the first call may each assign it, and both look up the
     * same default file.
     */
    public static SharedPreferences getPreference(Context context) {
        if (mPreference == null) {
            mPreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPreference;
    }

    /**
     * Returns null when no user was saved or after clearSharedPreference. Otherwise it returns a
     * newly parsed User, and edits to that object are kept only when saveUserToSharedPreference is
     * called again.
     */
    public static User getUserFromSharedPreference(Context context) {
        String userData = getPreference(context).getString(PREF_USER, null);
        if (userData != null) {
            Gson gson = new Gson();
            return gson.fromJson(userData, User.class);
        } else {
            return null;
        }
    }

    /**
     * Replaces the whole stored user with the JSON of the given object; nothing is merged with the
     * earlier value.
     */
    public static void saveUserToSharedPreference(User userProfile, Context context) {
        Gson gson = new Gson();
        String jsonUserProfile = gson.toJson(userProfile);
        getPreference(context).edit().putString(PREF_USER, jsonUserProfile).apply();
    }

    /**
     * Reads the "GARRALIX" file, not the default preferences, so clearSharedPreference and removeKey
     * leave it alone. Tab 0 is returned when nothing is stored.
     */
    public static int getCurrentTabFromSharedPreference(Context context) {
        // Tab 0 is returned both when nothing is stored and when 0 was saved.
        SharedPreferences preferences = context.getSharedPreferences("GARRALIX", Context.MODE_PRIVATE);
        return preferences.getInt(PREF_CURRENT_TAB, 0);
    }

    /**
     * putInt unboxes the Integer, so a null id throws NullPointerException.
     */
    public static void saveCurrentTabToSharedPreference(Integer id, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("GARRALIX", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_CURRENT_TAB, id);
        editor.apply();
    }

    /**
     * setExpires_timestamp runs before toJson, so whatever it sets is included in the stored JSON;
     * it is called on the caller's own object.
     */
    public static void saveAccessTokenToSharedPreference(AccessToken accessToken, Context context) {
        Gson gson = new Gson();
        accessToken.setExpires_timestamp();
        String jsonAccessToken = gson.toJson(accessToken);
        getPreference(context).edit().putString(PREF_ACCESS_TOKEN, jsonAccessToken).apply();
    }

    /**
     * Null when no token is stored; otherwise a new object parsed from the JSON written by
     * saveAccessTokenToSharedPreference.
     */
    public static AccessToken getAccessTokenFromSharedPreference(Context context) {
        String accessTokenData = getPreference(context).getString(PREF_ACCESS_TOKEN, null);
        if (accessTokenData != null) {
            Gson gson = new Gson();
            AccessToken accessToken = gson.fromJson(accessTokenData, AccessToken.class);
            return accessToken;
        } else {
            return null;
        }
    }

    /**
     * Parses the whole stored token only to return its access_token string; null when nothing is
     * stored.
     */
    public static String getAccessTokenStringFromSharedPreference(Context context) {
        String accessTokenData = getPreference(context).getString(PREF_ACCESS_TOKEN, null);
        if (accessTokenData != null) {
            Gson gson = new Gson();
            AccessToken accessToken = gson.fromJson(accessTokenData, AccessToken.class);
            return accessToken.getAccess_token();
        } else {
            return null;
        }
    }

    /**
     * Kept as a raw string under its own key, so saving the guest token never touches the JSON
     * token and the reverse also holds.
     */
    public static void saveAccessTokenGuestStringToSharedPreference(String accessToken_guest, Context context) {
        getPreference(context).edit().putString(PREF_ACCESS_TOKEN_GUEST, accessToken_guest).apply();
    }

    public static String getAccessTokenGuestStringfromSharedPreference(Context context) {
        return getPreference(context).getString(PREF_ACCESS_TOKEN_GUEST, null);
    }

    public static String getPhoneCodeRefIdfromSharedPreference(Context context) {
        return getPreference(context).getString(PREF_SIGNUP_CODE_REF_ID, null);
    }

    /**
     * Read back by getPhoneCodeRefIdfromSharedPreference, which gives null until this runs.
     */
    public static void savePhoneCodeRefIdToSharedPreference(String refId, Context context) {
        getPreference(context).edit().putString(PREF_SIGNUP_CODE_REF_ID, refId).apply();
    }

    public static void saveBookingRequestToSharedPreference(CreateBookingRequest bookingRequest, Context context) {
        Gson gson = new Gson();
        String data = gson.toJson(bookingRequest);
        getPreference(context).edit().putString(PREF_BOOKING_REQUEST, data).apply();
    }

    /**
     * When nothing is stored, data is null and Gson.fromJson returns null for a null string, so
     * callers get null rather than an exception.
     */
    public static CreateBookingRequest getBookingRequestFromSharedPreference(Context context) {
        Gson gson = new Gson();
        String data = getPreference(context).getString(PREF_BOOKING_REQUEST, null);
        CreateBookingRequest request = gson.fromJson(data, CreateBookingRequest.class);
        return request;
    }

    /**
     * Acts only on the default preferences, so it cannot remove the current tab. The key must be
     * the stored string, for example "PREF_USER", because the constants are private.
     */
    public static void removeKey(Context context, String key) {
        getPreference(context).edit().remove(key).apply();
    }

    /**
     * Boolean flag that this class writes but never reads back.
     */
    public static void saveIsReceiveNewCouponToSharedPreference(boolean isReceiveNewCoupon, Context context) {
        getPreference(context).edit().putBoolean(PREF_RECEIVE_NEW_COUPON, isReceiveNewCoupon).apply();
    }

    public static void saveIsReceiveNewBookingToSharedPreference(boolean isReceiveNewBooking, Context context) {
        getPreference(context).edit().putBoolean(PREF_RECEIVE_NEW_BOOKING, isReceiveNewBooking).apply();
    }

    /**
     * Wipes every key in the default preferences, including the tokens and the stored user; the
     * "GARRALIX" tab file is not touched.
     */
    public static void clearSharedPreference(Context context) {
        // When the edit is applied, Editor.clear takes effect before any put in the same edit,
        // whatever the call order, so the flag written next survives the wipe.
        SharedPreferences.Editor editor = getPreference(context).edit();
        editor.clear();
        // After a clear, getIsFirstTimeUser returns false instead of its default true.
        editor.putBoolean(PREF_IS_FIRST_TIME_USER, false);
        editor.apply();
    }

    /**
     * Defaults to true, so a fresh install counts as first-time until
     * saveIsFirstTimeUserToSharedPreference or clearSharedPreference writes false.
     */
    public static boolean getIsFirstTimeUser(Context context) {
        return getPreference(context).getBoolean(PREF_IS_FIRST_TIME_USER, true);
    }

    public static void saveIsFirstTimeUserToSharedPreference(boolean isFirstTimeOpenTheApp, Context context) {
        getPreference(context).edit().putBoolean(PREF_IS_FIRST_TIME_USER, isFirstTimeOpenTheApp).apply();
    }

    public static void saveUserGameAccountToSharedPreference(String gameAccount, Context context) {
        getPreference(context).edit().putString(PREF_GAME_ACCOUNT, gameAccount).apply();
    }

    public static String getUserGameAccountFromSharedPreference(Context context) {
        return getPreference(context).getString(PREF_GAME_ACCOUNT, null);
    }

    public static void enableNotification(Context context) {
        getPreference(context).edit().putBoolean(PREF_NOTIFICATION, true).apply();
    }

    public static void disableNotification(Context context) {
        getPreference(context).edit().putBoolean(PREF_NOTIFICATION, false).apply();
    }

    /**
     * Notifications read as off until enableNotification runs, because the default is false.
     */
    public static boolean isNotificationEnable(Context context) {
        return getPreference(context).getBoolean(PREF_NOTIFICATION, false);
    }

    public static boolean hasSharedFirstOrder(Context context){
        return getPreference(context).getBoolean(PREF_FIRST_ORDER_SHARE,false);
    }

    /**
     * Only ever writes true; the flag goes back to false only through clearSharedPreference or
     * removeKey("FIRST_ORDER_SHARE").
     */
    public static void setHasSharedFirstOrder(Context context){
        getPreference(context).edit().putBoolean(PREF_FIRST_ORDER_SHARE,true).apply();
    }

    /**
     * The time is kept exactly as the caller's string, without parsing; getCouponReceiveTime
     * returns it unchanged, or null when unset.
     */
    public static void saveGetCouponTime(Context context, String nowTime) {
        getPreference(context).edit().putString(PREF_GET_COUPON_TIME, nowTime).apply();
    }

    public static String getCouponReceiveTime(Context context) {
        return getPreference(context).getString(PREF_GET_COUPON_TIME, null);
    }

    /**
     * Writes the key that getServerName reads.
     */
    public static void saveKgServerName(Context context, String results) {
        getPreference(context).edit().putString(PREF_SAVE_SERVER_NAME, results).apply();
    }

    public static String getServerName(Context context) {
        return getPreference(context).getString(PREF_SAVE_SERVER_NAME, null);
    }

    public static void saveMobilePubgServerName(Context context, String results) {
        getPreference(context).edit().putString(PREF_MOBILE_PUBG_SERVER_NAME, results).apply();
    }

    public static String getMobilePubgServerName(Context context) {
        return getPreference(context).getString(PREF_MOBILE_PUBG_SERVER_NAME, null);
    }

    /**
     * Stores a boolean under the key "SERVERID"; getKgServerId returns false when it is unset.
     */
    public static void saveKgServerId(Context context, boolean results) {
        getPreference(context).edit().putBoolean(PREF_SAVE_SERVER_ID, results).apply();
    }

    public static boolean getKgServerId(Context context) {
        return getPreference(context).getBoolean(PREF_SAVE_SERVER_ID, false);
    }

    public static void saveMobilePubgServer(Context context, boolean results) {
        getPreference(context).edit().putBoolean(PREF_MOBILE_PUBG_SERVER, results).apply();
    }

    public static boolean getMobilePubgServer(Context context) {
        return getPreference(context).getBoolean(PREF_MOBILE_PUBG_SERVER, false);
    }

    /**
     * Each game has its own save and get pair under a distinct key, and every one of them reads
     * false when unset.
     */
    public static boolean getIsDota2Subscribe(Context context) {
        return getPreference(context).getBoolean(PREF_DOTA_2, false);
    }

    public static void saveDota2Subscribe(Context context, boolean dota2) {
        getPreference(context).edit().putBoolean(PREF_DOTA_2, dota2).apply();
    }

    public static void saveLolSubscribe(Context context, boolean lol) {
        getPreference(context).edit().putBoolean(PREF_LOL, lol).apply();
    }

    public static boolean getIsLolSubscribe(Context context) {
        return getPreference(context).getBoolean(PREF_LOL, false);
    }

    public static boolean getIsKgSubscribe(Context context) {
        return getPreference(context).getBoolean(PREF_KG, false);
    }

    public static void saveKgSubscribe(Context context, boolean kg) {
        getPreference(context).edit().putBoolean(PREF_KG, kg).apply();
    }

    public static boolean getIsOwSubscribe(Context context) {
        return getPreference(context).getBoolean(PREF_OW, false);
    }

    public static void saveOwSubscribe(Context context, boolean ow) {
        getPreference(context).edit().putBoolean(PREF_OW, ow).apply();
    }

    public static boolean getIsPubgSubscribe(Context context) {
        return getPreference(context).getBoolean(PREF_PUBG, false);
    }

    public static void savePubgSubscribe(Context context, boolean pubg) {
        getPreference(context).edit().putBoolean(PREF_PUBG, pubg).apply();
    }

    public static boolean getIsCsgoSubscribe(Context context) {
        return getPreference(context).getBoolean(PREF_CSGO, false);
    }

    public static void saveCsgoSubscribe(Context context, boolean csgo) {
        getPreference(context).edit().putBoolean(PREF_CSGO, csgo).apply();
    }

    /**
     * Shares the first-time-user key with saveIsFirstTimeUserToSharedPreference, so each
     * overwrites the other. When the key is absent, getBooleanTag gives false while
     * getIsFirstTimeUser gives true.
     */
    public static void saveBooleanTag(Context context, boolean isFirst) {
        getPreference(context).edit().putBoolean(PREF_IS_FIRST_TIME_USER, isFirst).apply();
    }

    public static boolean getBooleanTag(Context context) {
        return getPreference(context).getBoolean(PREF_IS_FIRST_TIME_USER, false);
    }

    public static void saveUserBindPUBGInfoState(Context context, boolean bindState) {
        getPreference(context).edit().putBoolean(PREF_PUBG_BIND_STATE, bindState).apply();
    }

    /**
     * False until saveUserBindPUBGInfoState stores true.
     */
    public static boolean getHasBindPUBGInfo(Context context) {
        return getPreference(context).getBoolean(PREF_PUBG_BIND_STATE, false);
    }

    public static void saveUserBindDOTAnfoState(Context context, boolean bindState) {
        getPreference(context).edit().putBoolean(PREF_DOTA_BIND_STATE, bindState).apply();
    }

    public static boolean getHasBindDOTAInfo(Context context) {
        return getPreference(context).getBoolean(PREF_DOTA_BIND_STATE, false);
    }

    public static void saveTournamentId(Context context, int tournamentId) {
        getPreference(context).edit().putInt(PREF_TOURNAMENT_ID, tournamentId).apply();
    }

    /**
     * An unset id reads as 0, the same as a stored 0.
     */
    public static int getTournamentId(Context context) {
        return getPreference(context).getInt(PREF_TOURNAMENT_ID, 0);
    }

    public static void saveTournamentCode(Context context, String code) {
        getPreference(context).edit().putString(PREF_TOURNAMENT_CODE, code).apply();
    }

    public static String getTournamentCode(Context context) {
        // Defaults to an empty string rather than null, unlike most of the string getters here.
        return getPreference(context).getString(PREF_TOURNAMENT_CODE, "");
    }

    public static void saveTournamentTeamId(Context context, int teamId) {
        getPreference(context).edit().putInt(PREF_TOURNAMENT_TEAM_ID, teamId).apply();
    }

    public static int getTournamentTeamId(Context context) {
        // Reads 0 when no team id was saved.
        return getPreference(context).getInt(PREF_TOURNAMENT_TEAM_ID, 0);
    }

    public static void saveIsExchangeGcoinWithWXandAli(Context context, boolean tag) {
        getPreference(context).edit().putBoolean(PREF_EXCHANGE_GCOIN_WITH_WX_AND_ALI, tag).apply();
    }

    public static boolean getIsExchangeGcoinWithWXandAli(Context context) {
        return getPreference(context).getBoolean(PREF_EXCHANGE_GCOIN_WITH_WX_AND_ALI, false);
    }

    public static void saveGcoinPayId(Context context, int payId) {
        getPreference(context).edit().putInt(PREF_GCOIN_PAYMENT_ID, payId).apply();
    }

    /**
     * Reads 0 when no payment id was saved.
     */
    public static int getGcoinPayId(Context context) {
        return getPreference(context).getInt(PREF_GCOIN_PAYMENT_ID, 0);
    }

    /**
     * checkHasMadeFirstOrder reads the flag back.
     */
    public static void saveHasMadeFirstOrder(Context context, boolean hasFirstOrder) {
        getPreference(context).edit().putBoolean(PREF_HASMADE_FIRST_ORDER, hasFirstOrder).apply();
    }

    public static boolean checkHasMadeFirstOrder(Context context) {
        return getPreference(context).getBoolean(PREF_HASMADE_FIRST_ORDER, false);
    }

    public static void saveFirstSubscription(Context context, boolean subscribe) {
        getPreference(context).edit().putBoolean(PREF_SUBSCRIBE_GAME_CONTENT, subscribe).apply();
    }

    /**
     * Reads the flag written by saveFirstSubscription and gives false until it runs.
     */
    public static boolean checkHasSubscribed(Context context) {
        return getPreference(context).getBoolean(PREF_SUBSCRIBE_GAME_CONTENT, false);
    }

    public static void saveFirstOrderCouponState(Context context, boolean getCoupon) {
        getPreference(context).edit().putBoolean(PREF_FIRST_ORDER_COUPON, getCoupon).apply();
    }

    public static boolean checkFirstOrderCouponState(Context context) {
        return getPreference(context).getBoolean(PREF_FIRST_ORDER_COUPON, false);
    }

    public static void saveFirstBookingId(Context context, String id) {
        getPreference(context).edit().putString(PREF_FIRST_BOOKING_ID, id).apply();
    }

    public static String getFirstBookingId(Context context) {
        // Empty string when no first booking id was saved.
        return getPreference(context).getString(PREF_FIRST_BOOKING_ID, "");
    }

    public static void setNotificationTag(Context context, boolean tag) {
        getPreference(context).edit().putBoolean(PREF_NOTIFICATION_TAG, tag).apply();
    }

    public static boolean getNotificationTag(Context context) {
        return getPreference(context).getBoolean(PREF_NOTIFICATION_TAG, false);
    }

    /**
     * False until setApproCoachState stores true.
     */
    public static boolean getApproveCoachState(Context context) {
        return getPreference(context).getBoolean(PREF_APPROVE_COACH_STATE, false);
    }

    public static void setApproCoachState(Context context, boolean state) {
        getPreference(context).edit().putBoolean(PREF_APPROVE_COACH_STATE, state).apply();
    }

    public static void setChangeGameArrowXPosition(Context context, int position) {
        getPreference(context).edit().putInt(PREF_ARROW_X_POSITION, position).apply();
    }

    public static int getChangeGameArrowXPosition(Context context) {
        // Returns 258 until setChangeGameArrowXPosition stores a value.
        return getPreference(context).getInt(PREF_ARROW_X_POSITION, 258);
    }

    public static void setChangeGameArrowYPosition(Context context, int position) {
        getPreference(context).edit().putInt(PREF_ARROW_Y_POSITION, position).apply();
    }

    public static int getChangeGameArrowYPosition(Context context) {
        // Returns 150 until setChangeGameArrowYPosition stores a value.
        return getPreference(context).getInt(PREF_ARROW_Y_POSITION, 150);
    }

    /**
     * Each game's server list is stored as one whole ServerData JSON under its own key, so a save
     * replaces only that game's list.
     */
    public static void saveDota2Servers(Context context,ServerData serverData){
        Gson gson=new Gson();
        String json=gson.toJson(serverData);
        getPreference(context).edit().putString(PREF_DOTA2_SERVERS,json).apply();
    }

    public static void saveLOLServers(Context context,ServerData serverData){
        Gson gson=new Gson();
        String json=gson.toJson(serverData);
        getPreference(context).edit().putString(PREF_LOL_SERVERS,json).apply();
    }

    public static void saveKingGloryServers(Context context ,ServerData serverData){
        Gson gson = new Gson();
        String json = gson.toJson(serverData);
        getPreference(context).edit().putString(PREF_KG_SERVERS,json).apply();
    }

    public static void saveMobilePubgServers(Context context ,ServerData serverData){
        Gson gson = new Gson();
        String json = gson.toJson(serverData);
        getPreference(context).edit().putString(PREF_MPG_SERVERS,json).apply();
    }

    /**
     * Null when that game's servers were never cached or were cleared; each call parses a new
     * object.
     */
    public static ServerData getDota2Server(Context context){
        String json=getPreference(context).getString(PREF_DOTA2_SERVERS,null);
        if(json!=null){
            Gson gson=new Gson();
            return gson.fromJson(json,ServerData.class);
        }else
            return null;
    }

    public static ServerData getLOLServer(Context context){
        String json=getPreference(context).getString(PREF_LOL_SERVERS,null);
        if(json!=null){
            Gson gson=new Gson();
            return gson.fromJson(json,ServerData.class);
        }else
            return null;
    }

    public static ServerData getKingGloryServer(Context context){
        String json = getPreference(context).getString(PREF_KG_SERVERS,null);
        if(json != null){
            Gson gson = new Gson();
            return gson.fromJson(json,ServerData.class);
        }else {
            return null;
        }
    }
    public static ServerData getMobilePubgServerData(Context context){
        String json = getPreference(context).getString(PREF_MPG_SERVERS,null);
        if(json != null){
            Gson gson = new Gson();
            return gson.fromJson(json,ServerData.class);
        }else {
            return null;
        }
    }


    public static void saveInitTargetStars(Context context,boolean initTargetStars){
        getPreference(context).edit().putBoolean(PREF_INIT_TARGET_STARS,initTargetStars).apply();
    }

    /**
     * False until saveInitTargetStars stores true.
     */
    public static boolean hasInitTargetStars(Context context){
       return getPreference(context).getBoolean(PREF_INIT_TARGET_STARS,false);
    }

    public static void saveTargetPriceVersion(Context context,int newVersion){
        getPreference(context).edit().putInt(PREF_TARGET_PRICE_VERSION,newVersion).apply();
    }

    /**
     * Reads as version 1 when nothing is stored.
     */
    public static int getTargetPriceVersionCode(Context context){
      return   getPreference(context).getInt(PREF_TARGET_PRICE_VERSION, 1);
    }

    public static void saveTargetPriceVersionChanged(Context context,boolean changeStrat){
        getPreference(context).edit().putBoolean(PREF_TARGET_PRICE_VERSION,changeStrat).apply();
    }

    public static boolean getTargetPriceVersionHasChanged(Context context){
        // Reads true when nothing is stored.
        return getPreference(context).getBoolean(PREF_TARGET_PRICE_VERSION,true);
    }

    public static boolean getIsFromBillInfo(Context mContext) {
        // False until setIsFromBillInfo stores true.
        return getPreference(mContext).getBoolean(PREF_IS_FROM_BILL_INFO,false);

    }

    public static void setIsFromBillInfo(Context context, boolean isFromBillingInfo) {
         getPreference(context).edit().putBoolean(PREF_IS_FROM_BILL_INFO, isFromBillingInfo).apply();
    }
}
