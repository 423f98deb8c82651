/*
 * Wraps one match for a Round4TeamBinder row; unlike Round2 and Round3 it carries no position or
 * line flags.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

public class Round4 {
    AgainstTable.PlanBean.MatchesBean matchesBean;

    public Round4(AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.matchesBean = matchesBean;
    }


    public AgainstTable.PlanBean.MatchesBean getMatchesBean() {
        return matchesBean;
    }

    public void setMatchesBean(AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.matchesBean = matchesBean;
    }
}
