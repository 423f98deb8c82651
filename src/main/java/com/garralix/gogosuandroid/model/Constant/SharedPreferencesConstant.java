/*
 * Gathers string constants in one interface, so each is implicitly public, static and final and
 * can be read as SharedPreferencesConstant.NAME or inherited by any class that implements the
 * interface. Apart from PREF_APP_NAME, every constant's value is the same text as its own name, so
 * renaming a Java constant leaves its string unchanged while editing a value changes the string
 * every reader sees. All values are distinct, so no two constants yield the same text. The
 * interface holds no methods and no mutable state, and its compile-time string constants are
 * inlined into the classes that use them.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface SharedPreferencesConstant {

    /**
     * The only value that differs from its constant's name, so changing it alters this string
     * while the constant keeps its name.
     */
    String PREF_APP_NAME = "GARRALIX";

    String PREF_DIRECTORY_GROUP = "PREF_DIRECTORY_GROUP";

    String PREF_USER_PROFILE = "PREF_USER_PROFILE";

    String PREF_CURRENT_TAB = "PREF_CURRENT_TAB";

    String PREF_SIGNUP_CODE_REF_ID = "PREF_SIGNUP_CODE_REF_ID";

    String PREF_GAME_ACCOUNT = "PREF_GAME_ACCOUNT";

    String HAS_TARGET_RANK_STARS_FILLED = "HAS_TARGET_RANK_STARS_FILLED";

    String PREF_NOTIFICATION = "PREF_NOTIFICATION";
    String PREF_JPUSH_ALIAS = "PREF_JPUSH_ALIAS";

    /**
     * Six short values named after games; they follow the same pattern of value equal to name as
     * the rest.
     */
    String LOL = "LOL";
    String DOTA2 = "DOTA2";
    String CSGO = "CSGO";
    String KINGGLORY = "KINGGLORY";
    String OVERWATCH = "OVERWATCH";
    String PUBG = "PUBG";

    String TARGET_PRICE_VERSION = "TARGET_PRICE_VERSION";

    String PREF_IS_FIRST_TIME_USER = "PREF_IS_FIRST_TIME_USER";
    String PREF_USER = "PREF_USER";
    String PREF_ACCESS_TOKEN_REFRESH = "PREF_ACCESS_TOKEN_REFRESH";
    String PREF_ACCESS_TOKEN = "PREF_ACCESS_TOKEN";
    String PREF_ACCESS_TOKEN_GUEST = "PREF_ACCESS_TOKEN_GUEST";
    String PREF_ACCESS_TOKEN_AUTH = "PREF_ACCESS_TOKEN_AUTH";
    String PREF_RECEIVE_NEW_BOOKING = "PREF_RECEIVE_NEW_BOOKING";

    String PREF_RECEIVE_NEW_COUPON = "PREF_RECEIVE_NEW_COUPON";
    String PREF_BOOKING_REQUEST = "PREF_BOOKING_REQUEST";

    String FIRST_BOOKING_ID = "FIRST_BOOKING_ID";

    String SAVE_LOL_SERVER = "SAVE_LOL_SERVER";
    String SAVE_DOTA2_SERVER = "SAVE_DOTA2_SERVER";
    String SAVE_KINGGLORY_SERVER = "SAVE_KINGGLORY_SERVER";
    String SAVE_SERVER_NAME = "SAVE_SERVER_NAME";

    String APPROVE_COACH_STATE = "APPROVE_COACH_STATE";

    String NOTIFICATION_TAG = "NOTIFICATION_TAG";

    String IS_FROM_BILL_INFO = "IS_FROM_BILL_INFO";

    String FIRST_ORDER_COUPON = "FIRST_ORDER_COUPON";
    String HAS_MAKE_FIRST_ORDER = "HAS_MAKE_FIRST_ORDER";
    String FIRST_ORDER_SHARE = "FIRST_ORDER_SHARE";
    String GET_COUPON_TIME = "GET_COUPON_TIME";
    String GCOIN_PAYMENT_ID ="GCOIN_PAYMENT_ID";

    String POPUP_ARROW_X_POSITION = "POPUP_ARROW_X_POSITION";

    String POPUP_ARROW_Y_POSITION = "POPUP_ARROW_Y_POSITION";

    String TOURNAMENT_CODE = "TOURNAMENT_CODE";
    String TOURNAMENT_TEAM_ID = "TOURNAMENT_TEAM_ID";
    String TOURNAMENT_ID = "TOURNAMENT_ID";
    String SUBSCRIBE_GAME_CONTENT = "SUBSCRIBE_GAME_CONTENT";
    String SERVERID ="SERVERID";
    String MOBILE_PUBG_SERVER = "MOBILE_PUBG_SERVER";
    String SAVE_MOBILE_PUBG_SERVER = "SAVE_MOBILE_PUBG_SERVER";
    String MOBILE_PUBG_SERVER_NAME = "MOBILE_PUBG_SERVER_NAME";
    String SAVE_PUBG_BIND_INFO = "SAVE_PUBG_BIND_INFO";
    String SAVE_DOTA_BIND_INFO = "SAVE_DOTA_BIND_INFO";

    String EXCHANGE_GCOIN_WITH_WX_AND_ALI = "EXCHANGE_GCOIN_WITH_WX_AND_ALI";
}
