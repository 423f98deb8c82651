/*
 * Splits MyTournamentTeam entries into an applied list and a not_applied list. Both fields are
 * package-private, so code in the same package can reach them without the accessors.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class TournamentTeams {
    List<MyTournamentTeam> applied;
    List<MyTournamentTeam> not_applied;

    public List<MyTournamentTeam> getApplied() {
        return applied;
    }

    public void setApplied(List<MyTournamentTeam> applied) {
        this.applied = applied;
    }

    public List<MyTournamentTeam> getNot_applied() {
        return not_applied;
    }

    public void setNot_applied(List<MyTournamentTeam> not_applied) {
        this.not_applied = not_applied;
    }
}
