/*
 * Gathers a coach's record: ids, approval and gender ints, a fee string, a coach level typed from
 * CoachLevelData, three game-specific profiles (Dota2Profile, LolProfile, OverwatchProfile) and a
 * generic game_profile holding a rank name. There are only getters.
 */
package com.garralix.gogosuandroid.model.Coach;

import com.garralix.gogosuandroid.model.UserProfile.Dota2Profile;
import com.garralix.gogosuandroid.model.UserProfile.LolProfile;
import com.garralix.gogosuandroid.model.UserProfile.OverwatchProfile;

public class CoachData {
    private int user_id;
    private int approved;
    private String fee;
    /**
     * game_id is stored beside the three game-specific profile fields. Nothing here ties them
     * together, so callers choose which profile to read.
     */
    private int game_id;
    private int gender;
    /**
     * This field reuses the nested CoachLevelInfoBean type from CoachLevelData, so any change to
     * that type changes what this field holds.
     */
    private CoachLevelData.CoachLevelInfoBean coach_level;
    private Dota2Profile dota2_profile;
    private LolProfile lol_profile;
    private OverwatchProfile ow_profile;
    private GameProfileBean game_profile;

    public int getUser_id() {
        return user_id;
    }

    public int getApproved() {
        return approved;
    }

    public String getFee() {
        return fee;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getGender() {
        return gender;
    }

    public CoachLevelData.CoachLevelInfoBean getCoach_level() {
        return coach_level;
    }

    public Dota2Profile getDota2_profile() {
        return dota2_profile;
    }

    public LolProfile getLol_profile() {
        return lol_profile;
    }

    public OverwatchProfile getOw_profile() {
        return ow_profile;
    }

    public GameProfileBean getGame_profile() {
        return game_profile;
    }

    /**
     * The rank name sits two levels deep, so reading it needs null checks on both game_profile and
     * rank.
     */
    public static class GameProfileBean {
        private RankBean rank;

        public RankBean getRank() {
            return rank;
        }

        public static class RankBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
