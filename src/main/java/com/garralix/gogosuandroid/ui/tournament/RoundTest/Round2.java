/*
 * Holds one bracket match for a Round2TeamBinder row along with two layout flags: isTop selects
 * the top or bottom position of the row, and noLine hides its connector lines.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

public class Round2 {
    boolean isTop;

    AgainstTable.PlanBean.MatchesBean matchesBean;

    public boolean isNoLine() {
        return noLine;
    }

    public void setNoLine(boolean noLine) {
        this.noLine = noLine;
    }

    /**
     * The constructors that do not take noLine leave it at the Java default of false, so rows
     * built with them draw their connector lines.
     */
    boolean noLine;

    public Round2(boolean isTop, boolean noLine, AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.isTop = isTop;
        this.noLine = noLine;
        this.matchesBean = matchesBean;
    }

    /**
     * matchesBean may be null here as elsewhere, but Round2TeamBinder reads getTeams() from it on
     * every bind.
     */
    public Round2(boolean isTop, AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.isTop = isTop;
        this.matchesBean = matchesBean;
    }

    public AgainstTable.PlanBean.MatchesBean getMatchesBean() {
        return matchesBean;
    }

    public void setMatchesBean(AgainstTable.PlanBean.MatchesBean matchesBean) {
        this.matchesBean = matchesBean;
    }

    public Round2(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }
}
