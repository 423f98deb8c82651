/*
 * A vacant team to show for joining, built from a PreviewTeams entry plus a tournament type
 * string.
 */
package com.garralix.gogosuandroid.model.Tournament;

import com.garralix.gogosuandroid.ui.tournament.PreviewTeams;

public class JoinVacantTeam {
    private int team_id;

    private String name;

    private String img;

    private String desc;

    private int member_count;

    private int capacity;

    /**
     * The tournament's type, set when the team is shown on a tournament's page.
     */
    private String teamType;

    public int getTeam_id() {
        return team_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public int getMember_count() {
        return member_count;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getTeamType() {
        return teamType;
    }

    /**
     * Copies only the id, name and image from the preview. desc stays null, and member_count and
     * capacity stay 0, because nothing assigns them. teams must be non-null, or the first getter
     * call throws.
     */
    public JoinVacantTeam(PreviewTeams teams, String type) {
        team_id = teams.getId();
        name = teams.getName();
        img = teams.getImg();
        teamType = type;
    }
}
