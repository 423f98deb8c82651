/*
 * Describes the user's own entry in a tournament: name, image, the deadline, start and end as
 * strings, the prize, the start timestamp, the captain, the user's tournament team, a match team,
 * the current match, the next game and the roster. The next game reuses
 * TournamnetDetail.NextGameBean and the roster reuses TeamDetail.MembersBean, so a change to
 * either class changes this shape as well. Only status and the chosen setting's choose value have
 * setters. TournamentHost's constructor copies name, deadline, start, end, prize and status from
 * here.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class MyTournamentDetail {
    /**
     * Mutable so the shown status can be updated locally. TournamentHost copies the value when it
     * is constructed, so a later setStatus call does not reach a host that already exists.
     */
    private String status;

    private String tournament_name;

    private String tournament_img;

    private String deadline;

    private String start;

    private String end;

    private String prize;

    /**
     * Start time as a long, kept apart from the start string above.
     */
    private long tournament_start_timestamp;

    /**
     * The captain is also stored on TournamentTeamBean.captain_user_id, and nothing here keeps the
     * two values in step.
     */
    private int captain_user_id;

    private TournamentTeamBean tournament_team;

    /**
     * The match team is given only by a name and an image.
     */
    private MatchTeamBean match_team;

    private MatchBean match;

    /**
     * Null when absent, so it must be checked before start_timestamp, lobby_name or slot is read.
     */
    private TournamnetDetail.NextGameBean next_game;

    /**
     * The roster uses the base member type, so it has no per-member status, unlike
     * AgainstInfo.MatchInfo.MembersBean.
     */
    private List<TeamDetail.MembersBean> team_members;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTournament_name() {
        return tournament_name;
    }

    public String getTournament_img() {
        return tournament_img;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getPrize() {
        return prize;
    }

    public long getTournament_start_timestamp() {
        return tournament_start_timestamp;
    }

    public int getCaptain_user_id() {
        return captain_user_id;
    }

    public TournamentTeamBean getTournament_team() {
        return tournament_team;
    }

    public MatchTeamBean getMatch_team() {
        return match_team;
    }

    public MatchBean getMatch() {
        return match;
    }

    public TournamnetDetail.NextGameBean getNext_game() {
        return next_game;
    }

    public List<TeamDetail.MembersBean> getTeam_members() {
        return team_members;
    }

    public static class TournamentTeamBean {
        private int id;

        private String name;

        private String img;

        private String created_at;

        private int thread_id;

        private int captain_user_id;

        /**
         * Null when no choice has been sent; check it before reading choose or chooseChild.
         */
        private ChooseSettingBean choose_setting;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getThread_id() {
            return thread_id;
        }

        public int getCaptain_user_id() {
            return captain_user_id;
        }

        public ChooseSettingBean getChoose_setting() {
            return choose_setting;
        }

        /**
         * The side or pick order the captain chose; chooseChild is its 1-based entry.
         */
        public static class ChooseSettingBean {
            private String choose;

            /**
             * Kept as a String even though it is 1-based. Turning it into a list index means
             * parsing it and subtracting one, e.g. "2" is the second entry, at index 1.
             */
            private String chooseChild;

            public String getChoose() {
                return choose;
            }

            /**
             * Only choose can be set; chooseChild stays as received.
             */
            public void setChoose(String choose) {
                this.choose = choose;
            }

            public String getChooseChild() {
                return chooseChild;
            }
        }
    }

    public static class MatchTeamBean {
        private String team_name;

        private String team_img;

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_img() {
            return team_img;
        }
    }

    public static class MatchBean {
        private int match_id;

        private String group_name;

        private String display_name;

        /**
         * Null when absent, so check it before reading its start_timestamp.
         */
        private ActiveGameBean active_game;

        public int getMatch_id() {
            return match_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public ActiveGameBean getActive_game() {
            return active_game;
        }

        public static class ActiveGameBean {
            private long start_timestamp;

            public long getStart_timestamp() {
                return start_timestamp;
            }
        }
    }
}
