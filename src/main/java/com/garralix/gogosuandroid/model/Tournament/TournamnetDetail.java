/*
 * Full details of one tournament: image, type, code, ticket price, intro and rule text, start, end
 * and deadline timestamps, thread id, status detail, the user's team, the next game, games,
 * schedules and prize tiers. It reuses Tournament.TournamentsBean.StatusDetailBean and
 * MyTournamentDetail.TournamentTeamBean, and MyTournamentDetail in turn reuses its NextGameBean.
 * SchedulesBean stands apart: it takes values only through setters and exposes none.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class TournamnetDetail {
    private String img;

    private String type;

    private String tournament_code;

    /**
     * A String here, but an int in Tournament.TournamentsBean.
     */
    private String ticket_price;

    private String intro;

    private String rule;

    /**
     * All three timestamps here are long, while TournamentsBean keeps its deadline as an int.
     */
    private long start_timestamp;

    private long end_timestamp;

    private long deadline_timestamp;

    private int thread_id;

    private Tournament.TournamentsBean.StatusDetailBean status_detail;

    /**
     * The same class as MyTournamentDetail.tournament_team, so the captain's ChooseSettingBean can
     * be read here too.
     */
    private MyTournamentDetail.TournamentTeamBean tournament_team;

    private NextGameBean next_game;

    private List<GamesBean> games;

    /**
     * Its elements have no getters, so code holding this list can set their values but cannot read
     * them back through this class.
     */
    private List<SchedulesBean> schedules;

    private List<PrizeDetailBean> prize_detail;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getTournament_code() {
        return tournament_code;
    }

    public String getTicket_price() {
        return ticket_price;
    }

    public String getIntro() {
        return intro;
    }

    public String getRule() {
        return rule;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public long getDeadline_timestamp() {
        return deadline_timestamp;
    }

    public int getThread_id() {
        return thread_id;
    }

    public Tournament.TournamentsBean.StatusDetailBean getStatus_detail() {
        return status_detail;
    }

    public MyTournamentDetail.TournamentTeamBean getTournament_team() {
        return tournament_team;
    }

    public NextGameBean getNext_game() {
        return next_game;
    }

    public List<GamesBean> getGames() {
        return games;
    }

    public List<SchedulesBean> getSchedules() {
        return schedules;
    }

    public List<PrizeDetailBean> getPrize_detail() {
        return prize_detail;
    }

    public static class NextGameBean {
        private long start_timestamp;

        private String lobby_name;

        /**
         * The match key and slot are kept as strings, not numbers.
         */
        private String real_match_key;

        private String slot;

        public long getStart_timestamp() {
            return start_timestamp;
        }

        public String getLobby_name() {
            return lobby_name;
        }

        public String getReal_match_key() {
            return real_match_key;
        }

        public String getSlot() {
            return slot;
        }
    }

    public static class GamesBean {
        /**
         * A sequence number for each game; nothing here sorts games by it.
         */
        private int sequence;

        private String status;

        private long start_timestamp;

        public int getSequence() {
            return sequence;
        }

        public String getStatus() {
            return status;
        }

        public long getStart_timestamp() {
            return start_timestamp;
        }
    }

    /**
     * The countdown row; the client fills in the status text, the group chat and whether to show it.
     */
    public static class SchedulesBean {
        /**
         * The display text, thread id and visibility flag are each written by their own setter,
         * with no matching getter.
         */
        private String statusDetail;

        private int thread_id;

        private boolean showGroupChat;

        public void setStatusDetail(String statusDetail) {
            this.statusDetail = statusDetail;
        }

        public void setThread_id(int thread_id) {
            this.thread_id = thread_id;
        }

        public void setShowGroupChat(boolean showGroupChat) {
            this.showGroupChat = showGroupChat;
        }
    }

    /**
     * One prize tier, made of a name and an award, both strings.
     */
    public static class PrizeDetailBean {
        private String name;

        private String award;

        public String getName() {
            return name;
        }

        public String getAward() {
            return award;
        }
    }
}
