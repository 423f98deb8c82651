/*
 * Event carrying a game name and a numeric game id, both set once in the constructor; getGameId
 * reads back only the id.
 */
package com.garralix.gogosuandroid.event;

public class OndemandChangeGameIdAction {
    private String gameName;
    private int gameId;

    public OndemandChangeGameIdAction(String gameName, int gameId) {
        this.gameName = gameName;
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }
}
