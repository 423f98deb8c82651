/*
 * Describes a push extra for a new message. A thread id sits at the top level, next to the generic
 * type and data inherited from JPushExtraBase, where data is a DataBean holding ids for whatever
 * the message points at.
 */
package com.garralix.gogosuandroid.model.JPushExtra;

/**
 * Binding the generic to DataBean makes getData() return a DataBean without a cast.
 */
public class NewMessageData extends JPushExtraBase<NewMessageData.DataBean> {
    /**
     * This top-level thread_id is a separate field from DataBean.thread_id, so reading one says
     * nothing about the other.
     */
    private int thread_id;

    public int getThread_id() {
        return thread_id;
    }

    public static class DataBean {
        private int thread_id;

        private int user_id;

        /**
         * deposit_id, video_id and document_id are strings while the other ids are ints, so unset
         * values read null and 0 respectively.
         */
        private String deposit_id;

        private int coach_user_id;

        private int game_id;

        private String video_id;

        private String document_id;

        private String query;

        /**
         * This type is separate from the inherited top-level type, and the two can differ.
         */
        private String type;

        private int soulmate_match_id;

        public int getThread_id() {
            return thread_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDeposit_id() {
            return deposit_id;
        }

        public int getCoach_user_id() {
            return coach_user_id;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getDocument_id() {
            return document_id;
        }

        public String getQuery() {
            return query;
        }

        public String getType() {
            return type;
        }

        public int getSoulmate_match_id() {
            return soulmate_match_id;
        }
    }
}
