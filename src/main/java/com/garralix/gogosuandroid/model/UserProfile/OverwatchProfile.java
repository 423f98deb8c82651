/*
 * Holds a player's profile statistics for a third game: rank, mmr, win rate, match count,
 * per-match averages and a list of per-hero details. The class never assigns a field, so each
 * getter returns null or 0 until the fields are filled from outside.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import java.util.List;

public class OverwatchProfile {
    /**
     * Here rank is a plain string, not a nested bean as in the other profiles.
     */
    private String rank;

    private int mmr;

    /**
     * Spelled winrate without an underscore, unlike win_rate in the other profiles and in
     * HeroDetailsBean.
     */
    private String winrate;

    private int match;

    private String kill_per_match;

    private String damage_per_match;

    private String heal_per_match;

    private List<HeroDetailsBean> hero_details;

    public String getRank() {
        return rank;
    }

    public int getMmr() {
        return mmr;
    }

    public String getWinrate() {
        return winrate;
    }

    public int getMatch() {
        return match;
    }

    public String getKill_per_match() {
        return kill_per_match;
    }

    public String getDamage_per_match() {
        return damage_per_match;
    }

    public String getHeal_per_match() {
        return heal_per_match;
    }

    public List<HeroDetailsBean> getHero_details() {
        return hero_details;
    }

    public static class HeroDetailsBean {
        private String name;

        private String win_rate;

        private String match;

        /**
         * Upper-case field, read through getKDA.
         */
        private String KDA;

        public String getName() {
            return name;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getMatch() {
            return match;
        }

        public String getKDA() {
            return KDA;
        }
    }
}
