/*
 * Holds a player's profile statistics for a second game: rank, tier, points, match count, win
 * rate, a single string of position names and the most-played champions. The class never assigns a
 * field, so each getter returns null or 0 until the fields are filled from outside.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import java.util.List;

public class LolProfile {
    private RankBean rank;

    private String tier;

    private int point;

    private int match;

    private String win_rate;

    /**
     * All positions come as one string rather than a list, unlike the list of position beans in
     * the other game profile.
     */
    private String allPositionNames;

    private List<ChampionStatsBean> most_played_champions;

    public RankBean getRank() {
        return rank;
    }

    public String getTier() {
        return tier;
    }

    public int getPoint() {
        return point;
    }

    public int getMatch() {
        return match;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public String getAllPositionNames() {
        return allPositionNames;
    }

    public List<ChampionStatsBean> getMost_played_champions() {
        return most_played_champions;
    }

    public static class RankBean {
        private String cn_name;

        public String getCn_name() {
            return cn_name;
        }
    }

    /**
     * Per-champion row; the champion's name sits one level deeper, in ChampionBean, and match is a
     * string.
     */
    public static class ChampionStatsBean {
        private ChampionBean champion;

        private String win_rate;

        private String match;

        public ChampionBean getChampion() {
            return champion;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getMatch() {
            return match;
        }

        public static class ChampionBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
