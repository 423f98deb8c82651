/*
 * Wraps a booking preference detail: an int game id and text fields for the learner's game id,
 * hero, position, rank, method, contact number and other notes.
 */
package com.garralix.gogosuandroid.model.BookingManagement;

public class BookingPreferenceData {
    /**
     * detail is null when unset, so callers of getDetail should check it before reading fields.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * Only game_id is numeric; every other field in this detail is a String and is null when
         * unset.
         */
        private int game_id;
        private String learner_game_id;
        private String hero;
        private String position;
        private String rank;
        private String method;
        private String contact_number;
        private String other;

        public int getGame_id() {
            return game_id;
        }

        public String getLearner_game_id() {
            return learner_game_id;
        }

        public String getHero() {
            return hero;
        }

        public String getPosition() {
            return position;
        }

        public String getRank() {
            return rank;
        }

        public String getMethod() {
            return method;
        }

        public String getContact_number() {
            return contact_number;
        }

        public String getOther() {
            return other;
        }
    }
}
