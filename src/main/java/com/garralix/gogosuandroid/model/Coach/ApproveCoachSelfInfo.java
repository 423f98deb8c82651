/*
 * Carries a coach applicant's own profile: name, picture, intro, an audio address, a list of
 * CoachAudioBean clips and a list of UserAlbumsBean pictures. There are only getters, and the
 * lists come back as stored, so a null or empty list reaches callers unchanged.
 */
package com.garralix.gogosuandroid.model.Coach;

import java.util.List;

public class ApproveCoachSelfInfo {
    private String name;
    private String profile_pic;
    private String intro;
    private String audio_address;
    /**
     * Each entry pairs an audio string with an integer length. The list sits beside audio_address,
     * which holds one separate value.
     */
    private List<CoachAudioBean> coach_audio;
    private List<UserAlbumsBean> user_albums;

    public String getName() {
        return name;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getIntro() {
        return intro;
    }

    public String getAudio_address() {
        return audio_address;
    }

    public List<CoachAudioBean> getCoach_audio() {
        return coach_audio;
    }

    public List<UserAlbumsBean> getUser_albums() {
        return user_albums;
    }

    public static class CoachAudioBean {
        private String audio;
        private int audio_length;

        public String getAudio() {
            return audio;
        }

        public int getAudio_length() {
            return audio_length;
        }
    }

    public static class UserAlbumsBean {
        /**
         * The int id tells album pictures apart even when two have the same album_pic.
         */
        private int id;
        private String album_pic;

        public int getId() {
            return id;
        }

        public String getAlbum_pic() {
            return album_pic;
        }
    }
}
