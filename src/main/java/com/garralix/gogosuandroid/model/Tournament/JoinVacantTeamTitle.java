/*
 * A header row for team lists, carrying a title and, depending on the constructor, a mode, team
 * id, member list and captain id.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class JoinVacantTeamTitle {
    private String mode;

    private String title;

    private int teamId;

    private int captainId;

    private int tournamentId;

    private List<TeamDetail.MembersBean> members;

    /**
     * Title-only form: mode stays null, and teamId and captainId stay 0.
     */
    public JoinVacantTeamTitle(String title) {
        this.title = title;
    }

    public JoinVacantTeamTitle(String mode, String title) {
        this.mode = mode;
        this.title = title;
    }

    /**
     * Full form for a team header. None of the three constructors assigns tournamentId, so
     * getTournamentId returns 0 for every instance built this way.
     */
    public JoinVacantTeamTitle(String mode, String title, int teamId, List<TeamDetail.MembersBean> members, int captainId) {
        this.mode = mode;
        this.title = title;
        this.teamId = teamId;
        this.members = members;
        this.captainId = captainId;
    }

    public String getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getCaptainId() {
        return captainId;
    }

    public int getTournamentId() {
        return tournamentId;
    }
}
