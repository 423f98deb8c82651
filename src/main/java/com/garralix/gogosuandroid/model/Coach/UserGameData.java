/*
 * Groups one game's user data: a game id, a list of NewCoachData.HeroesBean entries, a
 * NewCoachData.RankBean and an int match value.
 */
package com.garralix.gogosuandroid.model.Coach;

import java.util.ArrayList;
import java.util.List;

public class UserGameData {
    private int gameId;
    private List<NewCoachData.HeroesBean> heroes;
    private NewCoachData.RankBean rankData;
    private int match;

    public UserGameData(int gameId, List<NewCoachData.HeroesBean> heroes, NewCoachData.RankBean rankData, int match) {
        this.gameId = gameId;
        this.heroes = heroes;
        this.rankData = rankData;
        this.match = match;
    }

    public List<NewCoachData.HeroesBean> getHeroes() {
        // Returns a new empty list when heroes is null, so items added to that list are not stored
        // in this object; call setHeroes to keep them.
        return heroes == null ? new ArrayList<>() : heroes;
    }

    public void setHeroes(List<NewCoachData.HeroesBean> heroes) {
        this.heroes = heroes;
    }

    public NewCoachData.RankBean getRankData() {
        return rankData;
    }

    public void setRankData(NewCoachData.RankBean rankData) {
        this.rankData = rankData;
    }

    /**
     * Sets only the game id. heroes and rankData stay null, and match stays 0, until they are set.
     */
    public UserGameData(int gameId){
        this.gameId = gameId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public int getMatch() {
        return match;
    }
}
