/*
 * Holds a player's profile statistics for one game as read-only beans: a rank, an overall win rate
 * and match count, and lists of positions, servers and per-hero figures. The class never assigns a
 * field, so every getter returns null, or 0 for getMatch, until the fields are filled from
 * outside.
 */
package com.garralix.gogosuandroid.model.UserProfile;

import java.util.List;

public class KingGloryProflie {
    private RankBean rank;

    /**
     * Win rates here are strings, so any arithmetic on them needs parsing first.
     */
    private String win_rate;

    private int match;

    private List<PositionsBean> positions;

    private List<ServersBean> servers;

    private List<HerosBean> heros;

    public RankBean getRank() {
        return rank;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public int getMatch() {
        return match;
    }

    public List<PositionsBean> getPositions() {
        return positions;
    }

    public List<ServersBean> getServers() {
        return servers;
    }

    public List<HerosBean> getHeros() {
        return heros;
    }

    public static class RankBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PositionsBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ServersBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One row of per-hero figures; its match count is a string, unlike the int match of the whole
     * profile, and hero_img, win_rate and kda are strings too.
     */
    public static class HerosBean {
        private String hero_img;

        private String win_rate;

        private String match;

        private String kda;

        public String getHero_img() {
            return hero_img;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getMatch() {
            return match;
        }

        public String getKda() {
            return kda;
        }
    }
}
