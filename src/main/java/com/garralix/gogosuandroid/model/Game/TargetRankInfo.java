package com.garralix.gogosuandroid.model.Game;

import java.util.List;

/**
 * Pairs an info string with a list of GameRank objects; both fields are public, so they can be
 * read or set directly as well as through the accessors.
 */
public class TargetRankInfo {
    public String info;
    public List<GameRank> ranks;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<GameRank> getRanks() {
        return ranks;
    }

    public void setRanks(List<GameRank> ranks) {
        this.ranks = ranks;
    }
}
