/*
 * Holds the data for a coach application step: account and rank fields, sample and approval
 * images, three server lists, two position lists and a list of heroes. There are only getters.
 * Numeric-looking values such as mmr, kda, match and win_rate are strings, so absent values are
 * null rather than 0 and callers parse them before doing arithmetic.
 */
package com.garralix.gogosuandroid.model.Coach;

import java.util.List;

public class CoachApplyStep2Info {
    private String account_id;
    private String verified_summoner;
    private String mmr;
    private String rank;
    /**
     * rank_id is text beside rank, so comparing by id means comparing strings.
     */
    private String rank_id;
    private String rank_extra_info;
    private String kda;
    private String match;
    private String win_rate;
    /**
     * sample_pic is a list of bare strings, while approve_img wraps each string in an
     * ApproveImgBean, so the two lists are read differently.
     */
    private List<String> sample_pic;
    private List<ApproveImgBean> approve_img;
    /**
     * main_server, servers and other_servers all use MainServerBean, so the same id/name rendering
     * works for each. Which servers go in which list is decided outside this class.
     */
    private List<MainServerBean> main_server;
    private List<MainServerBean> servers;
    private List<MainServerBean> other_servers;
    /**
     * positions and position are two separate lists of the same positionBean type, and each getter
     * returns only its own list.
     */
    private List<positionBean> positions;
    private List<positionBean> position;
    private List<heroBean> user_ondemand_heroes;

    public String getAccount_id() {
        return account_id;
    }

    public String getVerified_summoner() {
        return verified_summoner;
    }

    public String getMmr() {
        return mmr;
    }

    public String getRank() {
        return rank;
    }

    public String getRank_id() {
        return rank_id;
    }

    public String getRank_extra_info() {
        return rank_extra_info;
    }

    public String getKda() {
        return kda;
    }

    public String getMatch() {
        return match;
    }

    public String getWin_rate() {
        return win_rate;
    }

    public List<String> getSample_pic() {
        return sample_pic;
    }

    public List<ApproveImgBean> getApprove_img() {
        return approve_img;
    }

    public List<MainServerBean> getMain_server() {
        return main_server;
    }

    public List<MainServerBean> getServers() {
        return servers;
    }

    public List<MainServerBean> getOther_servers() {
        return other_servers;
    }

    public List<positionBean> getPositions() {
        return positions;
    }

    public List<positionBean> getPosition() {
        return position;
    }

    public List<heroBean> getUser_ondemand_heroes() {
        return user_ondemand_heroes;
    }

    public static class ApproveImgBean {
        private String approve_img;

        public String getApprove_img() {
            return approve_img;
        }
    }

    public static class MainServerBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * This type carries both its own id and a position_id, so code that matches positions must
     * choose which one to compare.
     */
    public static class positionBean {
        private int id;
        private int position_id;
        private String name;

        public int getId() {
            return id;
        }

        public int getPosition_id() {
            return position_id;
        }

        public String getName() {
            return name;
        }
    }

    public static class heroBean {
        private int hero_id;
        private String name;

        public int getHero_id() {
            return hero_id;
        }

        public String getName() {
            return name;
        }
    }
}
