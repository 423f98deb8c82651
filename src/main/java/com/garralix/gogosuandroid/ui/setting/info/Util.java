/*
 * Maps a numeric game id to its display name through one static switch lookup.
 */
package com.garralix.gogosuandroid.ui.setting.info;

public class Util {
    public static String getGameStringById(int id) {
        String game = "";
        // Ids 1 to 5, 7 and 8 have names; 6, zero, negatives and any other id fall through and
        // return the empty string.
        switch (id) {
            case 1:
                game = "Dota2";
                break;
            case 2:
                game = "英雄联盟";
                break;
            case 3:
                game = "守望先锋";
                break;
            case 4:
                game = "王者荣耀";
                break;
            case 5:
                game = "绝地求生";
                break;
            case 7:
                game = "决战平安京";
                break;
            case 8:
                game = "吃鸡手游";
                break;
        }
        return game;
    }
}
