package com.garralix.gogosuandroid.model.Soulmate;

import java.util.List;

public class SoulmateMatchResult {
    private List<Thumbnail> random_coach_thumbnails;

    private SoulmateMatch soulmate_match;

    public List<Thumbnail> getRandom_coach_thumbnails() {
        return random_coach_thumbnails;
    }

    public SoulmateMatch getSoulmate_match() {
        return soulmate_match;
    }

    public static class Thumbnail {
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * A match; also sent on RxBus when a match ends.
     */
    public static class SoulmateMatch {
        private int id;

        private String status;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Sent on RxBus when the voice connection is left from the chat.
     */
    public static class SoulmateMatchVoiceConnectionBack {
    }

    /**
     * Sent on RxBus when the voice connection is left from the coach's page.
     */
    public static class SoulmateMatchVoiceConnectionUserBack {
    }
}
