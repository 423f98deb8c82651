/*
 * The user's team in a tournament: id, name, image, description, a public flag held as an int,
 * capacity and members.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class MyTournamentTeam {
    private int id;

    private String name;

    private String img;

    private String desc;

    /**
     * An int flag rather than a boolean, so it must be tested against a number.
     */
    private int is_public;

    private int capacity;

    private List<MembersBean> members;

    public int getId() {
        return id;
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

    public int getIs_public() {
        return is_public;
    }

    public int getCapacity() {
        return capacity;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * Adds nothing to TeamDetail.MembersBean; it only gives this team's member list its own
     * element class.
     */
    public static class MembersBean extends TeamDetail.MembersBean {
    }
}
