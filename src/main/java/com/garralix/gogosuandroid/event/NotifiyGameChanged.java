package com.garralix.gogosuandroid.event;

/**
 * Sent after the user's game changed; carries the new game id.
 */
public class NotifiyGameChanged {
    public int gameId;

    public NotifiyGameChanged(int gameId) {
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }
}
