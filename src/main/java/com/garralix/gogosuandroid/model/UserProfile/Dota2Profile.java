/*
 * A Dota 2 player profile: MMR, matches played, win rate, position and server names, four stat
 * groups that share one StatsBean shape, and a per-hero ranking list. Win rates are strings
 * throughout. HeroRankBean.matches is also a string while StatsBean.matches is an int, so the two
 * cannot be compared without parsing.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import java.util.List;

public class Dota2Profile {
    private int mmr;

    private int match_played;

    private String win_rate;

    private String positionName;

    private String serverName;

    /**
     * All four stat groups reuse StatsBean, so each has only a match count and a win-rate string,
     * and any of them is null when absent.
     */
    private StatsBean rankGameStats;

    private StatsBean normalGameStats;

    private StatsBean overViewStats;

    private StatsBean longestStrikeStats;

    private List<HeroRankBean> hero_rank;

    public int getMmr() {
        return mmr;
    }

    public int getMatch_played() {
        return match_played;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getServerName() {
        return serverName;
    }

    public StatsBean getRankGameStats() {
        return rankGameStats;
    }

    public StatsBean getNormalGameStats() {
        return normalGameStats;
    }

    public StatsBean getOverViewStats() {
        return overViewStats;
    }

    public StatsBean getLongestStrikeStats() {
        return longestStrikeStats;
    }

    public List<HeroRankBean> getHero_rank() {
        return hero_rank;
    }

    public static class StatsBean {
        private int matches;

        private String winrate;

        public int getMatches() {
            return matches;
        }

        public String getWinrate() {
            return winrate;
        }
    }

    public static class HeroRankBean {
        private String hero;

        private String winrate;

        private String matches;

        /**
         * KDA is a String as received; nothing here computes it from other values.
         */
        private String KDA;

        public String getHero() {
            return hero;
        }

        public String getWinrate() {
            return winrate;
        }

        public String getMatches() {
            return matches;
        }

        public String getKDA() {
            return KDA;
        }
    }
}
