/*
 * One row of the first-round column, holding the two matches that Round1TeamBinder draws as four
 * teams.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import java.util.List;

public class Round1 {
    List<AgainstTable.PlanBean.MatchesBean> matchesBeen;

    public Round1(List<AgainstTable.PlanBean.MatchesBean> matchesBeen) {
        this.matchesBeen = matchesBeen;
    }

    public List<AgainstTable.PlanBean.MatchesBean> getMatchesBeen() {
        return matchesBeen;
    }

    public void setMatchesBeen(List<AgainstTable.PlanBean.MatchesBean> matchesBeen) {
        this.matchesBeen = matchesBeen;
    }
}
