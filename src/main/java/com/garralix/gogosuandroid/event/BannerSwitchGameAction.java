package com.garralix.gogosuandroid.event;

/**
 * Asks the home screen to switch to a game; the id is numeric text.
 */
public class BannerSwitchGameAction {
    private String gameId;

    public BannerSwitchGameAction(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
