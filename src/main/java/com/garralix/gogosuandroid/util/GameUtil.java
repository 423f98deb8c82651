/*
 * Maps the app's numeric game ids, 1 through 11, to display names, drawable icon URIs and
 * positions in two separate lists, and maps names back to ids. The methods share no state; each is
 * a self-contained switch, so a new game needs a case in every method that should know it. Names
 * and ids stay in step only while the labels in getGameNameById and getGameIdByName match exactly.
 */
package com.garralix.gogosuandroid.util;

import android.net.Uri;

import com.garralix.gogosuandroid.R;

public class GameUtil {

    /**
     * Any id outside 1 to 11 falls through every case and returns the empty string, so callers get
     * blank text rather than an error; id 0, for example, gives "".
     */
    public static String getGameNameById(int id) {
        String gameName = "";
        switch (id) {
            case 1:
                gameName = "Dota2";
                break;
            case 2:
                gameName = "英雄联盟";
                break;
            case 3:
                gameName = "守望先锋";
                break;
            case 4:
                gameName = "王者荣耀";
                break;
            case 5:
                gameName = "绝地求生";
                break;
            case 6:
                gameName = "CSGO";
                break;
            case 7:
                gameName = "决战平安京";
                break;
            case 8:
                gameName = "和平精英";
                break;
            case 9:
                gameName = "堡垒之夜";
                break;
            case 10:
                gameName = "声优陪伴";
                break;
            case 11:
                gameName = "APEX";
                break;
        }
        return gameName;
    }

    /**
     * Unlike the name lookup, an unknown id never yields a missing icon: the default branch reuses
     * the drawable of id 4.
     */
    public static Uri getGameIconById(int gameId) {
        Uri gameIconUri;
        switch (gameId) {
            case 1:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_dota);
                break;
            case 2:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_lol);
                break;
            case 3:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_overwatch);
                break;
            case 4:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_kingglory);
                break;
            case 5:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_pubg);
                break;
            case 6:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_csgo);
                break;
            case 7:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_code_moba);
                break;
            case 8:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_mobile_pubg);
                break;
            case 9:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_fortnite);
                break;
            case 10:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_voice_actor);
                break;
            case 11:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_apex);
                break;
            default:
                gameIconUri = URLUtil.getLocalResUri(R.drawable.game_kingglory);
                break;
        }
        return gameIconUri;
    }

    // for game spinner
    public static int getGameSpinnerPosition(int game_id) {
        // Starts at 1, which is what ids 5, 10 and any unknown id return because they have no
        // case; for example id 5 gives position 1, while id 4 gives 0.
        int position = 1;
        switch (game_id) {
            case 1:
                position = 4;
                break;
            case 2:
                position = 5;
                break;
            case 3:
                position = 6;
                break;
            case 4:
                position = 0;
                break;
            case 6:
                position = 7;
                break;
            case 7:
                position = 3;
                break;
            case 8:
                position = 2;
                break;
            case 9:
                position = 9;
                break;
            case 11:
                position = 11;
                break;
        }
        return position;
    }

    // get game position
    public static int getPositionByGameId(int gameId) {
        // Ids 7, 9, 10, 11 and unknown ids have no case and keep 0. This table differs from
        // getGameSpinnerPosition (here id 4 gives 2 and id 8 gives 1), so the two are not
        // interchangeable.
        int position = 0;
        switch (gameId) {
            case 1: position = 5; break;  // Dota
            case 2: position = 4; break;  // LOL
            case 3: position = 6; break;  // OverWatch
            case 4: position = 2; break;  // Glory
            case 5: position = 3; break;  // PUBG
            case 6: position = 7; break;  // CSGO
            case 8: position = 1; break;  // Mobile
        }
        return position;
    }

    public static int getGameIdByName(String gameName) {
        // An unrecognised name keeps the starting value 1 and maps to the first game instead of
        // failing; a null name throws, because a String switch calls hashCode on it.
        int gameId = 1;
        // getGameIdByName(getGameNameById(n)) returns n for n from 1 to 11; the empty name that an
        // unknown id produces maps back to 1.
        switch (gameName) {
            case "Dota2": gameId = 1; break;
            case "英雄联盟": gameId = 2; break;
            case "守望先锋": gameId = 3; break;
            case "王者荣耀": gameId = 4; break;
            case "绝地求生": gameId = 5; break;
            case "CSGO": gameId = 6; break;
            case "决战平安京": gameId = 7; break;
            case "和平精英": gameId = 8; break;
            case "堡垒之夜": gameId = 9; break;
            case "声优陪伴": gameId = 10; break;
            case "APEX": gameId = 11; break;
        }
        return gameId;
    }
}
