/*
 * Describes a tournament match-up: the current team, the start time, the tournament image, group
 * and display names, the teams taking part with their members, and the choices made for the
 * winning and losing teams. Each team in match_info holds its members as a subtype of
 * TeamDetail.MembersBean that adds a mutable status. Readiness can therefore change in place,
 * while id, name, thumbnail and position still come from the parent class. The win and lose
 * settings each name a team id with a choice category and value.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class AgainstInfo {
    private int current_team_id;

    /**
     * A long, unlike the int deadline_timestamp in Tournament.TournamentsBean, so the two cannot
     * be mixed without conversion.
     */
    private long start_timestamp;

    private String tournament_img;

    private String display_name;

    private String group_name;

    /**
     * A list of participating teams; it is null, not empty, when absent.
     */
    private List<MatchInfo> match_info;

    private SettingBean setting;

    public int getCurrent_team_id() {
        return current_team_id;
    }

    public long getStart_timestamp() {
        return start_timestamp;
    }

    public String getTournament_img() {
        return tournament_img;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public List<MatchInfo> getMatch_info() {
        return match_info;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public static class MatchInfo {
        private int team_id;

        private String name;

        private String img;

        private List<MembersBean> members;

        public int getTeam_id() {
            return team_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        /**
         * A player of the match; status is "ready" once the player is prepared.
         */
        public static class MembersBean extends TeamDetail.MembersBean {
            /**
             * This is the only field the subclass adds; user_id, name, thumbnail and position_id
             * are inherited from TeamDetail.MembersBean.
             */
            private String status;

            public String getStatus() {
                return status;
            }

            /**
             * The setter lets a member's status change after the list is loaded without rebuilding
             * the team.
             */
            public void setStatus(String status) {
                this.status = status;
            }
        }
    }

    /**
     * The choices of the winning and the losing team.
     */
    public static class SettingBean {
        private ChoiceBean win;

        private ChoiceBean lose;

        public ChoiceBean getWin() {
            return win;
        }

        public ChoiceBean getLose() {
            return lose;
        }

        /**
         * The same shape serves both win and lose; team_id says which team the category and value
         * belong to.
         */
        public static class ChoiceBean {
            private int team_id;

            private String choice_category_name;

            private String choice_value_name;

            public int getTeam_id() {
                return team_id;
            }

            public String getChoice_category_name() {
                return choice_category_name;
            }

            public String getChoice_value_name() {
                return choice_value_name;
            }
        }
    }
}
