/*
 * Carries one match for a Round3TeamBinder row plus an isTop flag that picks which connector line
 * the row shows; only the three-argument constructor stores noLine.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

public class Round3 {
    boolean isTop;

    AgainstTable.PlanBean.MatchesBean matchesBean;

    boolean noLine;

    public Round3(boolean isTop, boolean noLine, AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.isTop = isTop;
        this.noLine = noLine;
        this.matchesBean = matchesBean;
    }

    public AgainstTable.PlanBean.MatchesBean getMatchesBean() {
        return matchesBean;
    }

    public void setMatchesBean(AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.matchesBean = matchesBean;
    }

    /**
     * With this constructor matchesBean stays null and noLine stays false.
     */
    public Round3(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
