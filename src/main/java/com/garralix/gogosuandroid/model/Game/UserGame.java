/*
 * User's game profile: an account string, a rank_id, a RankBean that holds only a name, and a list
 * of ServerData. PositionsBean is an empty nested type with no fields.
 */
package com.garralix.gogosuandroid.model.Game;

import java.util.List;

public class UserGame {
    private String game_account;
    /**
     * An int here, while RecommendCoachData keeps its rank_id as a string.
     */
    private int rank_id;
    private RankBean rank;
    private List<ServerData> servers;

    public String getGame_account() {
        return game_account;
    }

    public int getRank_id() {
        return rank_id;
    }

    public RankBean getRank() {
        return rank;
    }

    public List<ServerData> getServers() {
        return servers;
    }

    public static class RankBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PositionsBean {
    }
}
