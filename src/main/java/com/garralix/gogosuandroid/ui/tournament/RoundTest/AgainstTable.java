/*
 * Holds a tournament bracket as the data of the getAgainstTable response: a list of plans, each
 * plan a list of matches, and each match its teams and the winning team's id. The classes have
 * only private fields and getters, so their values are set by whatever builds the response object.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import java.util.List;

public class AgainstTable {
    private List<PlanBean> plan;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<PlanBean> getPlan() {
        return plan;
    }

    public static class PlanBean {
        private List<MatchesBean> matches;

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public static class MatchesBean {
            private int winner_team_id;

            private List<TeamsBean> teams;

            public int getWinner_team_id() {
                return winner_team_id;
            }

            public List<TeamsBean> getTeams() {
                return teams;
            }

            public static class TeamsBean {
                private int id;

                private String name;

                private String img;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
