/*
 * Shapes the thread list: each thread has participants, an optional group, an owner, the last
 * message and unread count. Participant records double as contact rows, with client-side fields
 * the list sets itself. GetSingleThreadData extends ThreadsBean and builds a subject from
 * group_info first, then from participants.
 */
package com.garralix.gogosuandroid.model.Messaging;

import java.util.List;

/**
 * Code in this package that writes an unqualified Thread gets this class, not java.lang.Thread,
 * and other files must import it by its full name to use it.
 */
public class Thread {
    private List<ThreadsBean> threads;

    public List<ThreadsBean> getThreads() {
        return threads;
    }

    /**
     * Subclassed by GetSingleThreadData, which adds a group id and a blacklist flag.
     */
    public static class ThreadsBean {
        private int thread_id;

        /**
         * GetSingleThreadData walks this list and names the thread after the first entry whose
         * user_id differs from the current user.
         */
        private List<ParticipantsBean> participants;

        private boolean is_support;

        /**
         * A non-null group_info marks a group chat; GetSingleThreadData then uses its group name
         * as the subject and ignores participants.
         */
        private GroupInfoBean group_info;

        private ParticipantsBean owner_info;

        /**
         * Reuses the chat message type, so the preview has the same type, body and time fields as
         * a message row.
         */
        private Message.DataBean last_message;

        /**
         * Boxed, so it may be null; the setter lets the client move it forward when a newer
         * message arrives.
         */
        private Long last_message_time;

        /**
         * Has a setter so the client can reset or change the count locally after reading or
         * receiving messages.
         */
        private int unread_message_count;

        public int getThread_id() {
            return thread_id;
        }

        public List<ParticipantsBean> getParticipants() {
            return participants;
        }

        public GroupInfoBean getGroup_info() {
            return group_info;
        }

        public ParticipantsBean getOwner_info() {
            return owner_info;
        }

        public Message.DataBean getLast_message() {
            return last_message;
        }

        public Long getLast_message_time() {
            return last_message_time;
        }

        public void setLast_message_time(Long last_message_time) {
            this.last_message_time = last_message_time;
        }

        public int getUnread_message_count() {
            return unread_message_count;
        }

        public void setUnread_message_count(int unread_message_count) {
            this.unread_message_count = unread_message_count;
        }

        /**
         * Read-only accessor for the support flag; no setter exists at thread level.
         */
        public boolean is_support() {
            return is_support;
        }

        /**
         * Also used as the owner, as blocked-user info in BlacklistUserData, and as a contact row.
         */
        public static class ParticipantsBean {
            /**
             * id and user_id are distinct; code that matches people, such as GetSingleThreadData,
             * compares user_id.
             */
            private int id;

            private int user_id;

            private String name;

            private String username;

            private String profile_pic;

            private int coach_game_id;

            private int level_id;

            /**
             * approved is a string rather than a boolean.
             */
            private String approved;

            /**
             * A primitive long, so an unset mute time reads 0.
             */
            private long mute_time;

            /**
             * Set on the client: the thread this contact was listed from, its list type and support flag.
             */
            private int MTThreadId;

            private String MTType;

            private boolean support;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getProfile_pic() {
                return profile_pic;
            }

            public void setProfile_pic(String profile_pic) {
                this.profile_pic = profile_pic;
            }

            public int getCoach_game_id() {
                return coach_game_id;
            }

            public int getLevel_id() {
                return level_id;
            }

            public String getApproved() {
                return approved;
            }

            public long getMute_time() {
                return mute_time;
            }

            public int getMTThreadId() {
                return MTThreadId;
            }

            public void setMTThreadId(int MTThreadId) {
                this.MTThreadId = MTThreadId;
            }

            public String getMTType() {
                return MTType;
            }

            public void setMTType(String MTType) {
                this.MTType = MTType;
            }

            public boolean isSupport() {
                return support;
            }

            public void setSupport(boolean support) {
                this.support = support;
            }
        }

        /**
         * Group details are read-only here; created_at is a string, unlike the numeric message
         * times.
         */
        public static class GroupInfoBean {
            private int id;

            private int owner_user_id;

            private int game_id;

            private String group_name;

            private String cover;

            private String desc;

            private String created_at;

            public int getId() {
                return id;
            }

            public int getOwner_user_id() {
                return owner_user_id;
            }

            public int getGame_id() {
                return game_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
