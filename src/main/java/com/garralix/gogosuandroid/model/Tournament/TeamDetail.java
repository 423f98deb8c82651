/*
 * Details of one team: name, image, description, password, invitation URL, thread id, captain,
 * battle status and members. Its MembersBean is the base member shape that AgainstInfo,
 * MyTournamentTeam and MyTournamentDetail reuse or extend, so a field added to it appears in all
 * of them.
 */
package com.garralix.gogosuandroid.model.Tournament;

import java.util.List;

public class TeamDetail {
    private String name;

    private String img;

    private String desc;

    private String password;

    private String invitation_url;

    private int thread_id;

    private int captain_user_id;

    private BattleStatusBean battle_status;

    private List<MembersBean> members;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public String getPassword() {
        return password;
    }

    public String getInvitation_url() {
        return invitation_url;
    }

    public int getThread_id() {
        return thread_id;
    }

    public int getCaptain_user_id() {
        return captain_user_id;
    }

    public BattleStatusBean getBattle_status() {
        return battle_status;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    /**
     * The base class for AgainstInfo.MatchInfo.MembersBean and MyTournamentTeam.MembersBean. Its
     * fields are private, so those subclasses reach them only through these accessors.
     */
    public static class MembersBean {
        private int user_id;

        private String name;

        private String thumbnail;

        /**
         * The player's slot, "0" when none.
         */
        private String position_id;

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPosition_id() {
            return position_id;
        }

        /**
         * The only setter here. It lets a slot be reassigned locally, and writing back the same
         * "0" form clears the slot.
         */
        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }
    }

    /**
     * Wraps a single status string.
     */
    public static class BattleStatusBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
