/*
 * Lists the current user's soulmate matches along with their own short profile. Each match has an
 * id, a status string, a creation time and the coach's profile, which reuses the same three-field
 * profile type as the user.
 */
package com.garralix.gogosuandroid.model.Soulmate;

import java.util.List;

public class MySoulmateMatchList {
    private MyUserProfile userprofile;

    /**
     * The element type is spelled SoulmateMatchDatail, and references must use that exact name.
     */
    private List<SoulmateMatchDatail> soulmate_matches;

    public MyUserProfile getUserprofile() {
        return userprofile;
    }

    public List<SoulmateMatchDatail> getSoulmate_matches() {
        return soulmate_matches;
    }

    public static class MyUserProfile {
        private int user_id;

        private String name;

        private String thumbnail;

        public int getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    public static class SoulmateMatchDatail {
        private int id;

        /**
         * status is a free string, so callers compare text values.
         */
        private String status;

        private String created_at;

        /**
         * Same type as the user's own profile, so user and coach show the same id, name and
         * thumbnail fields.
         */
        private MyUserProfile coach_user_profile;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public MyUserProfile getCoach_user_profile() {
            return coach_user_profile;
        }
    }
}
