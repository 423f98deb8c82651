/*
 * Records a blacklisting in a thread: the thread id, the blocked user id and that user's
 * participant profile.
 */
package com.garralix.gogosuandroid.model.Messaging;

public class BlacklistUserData {
    private int thread_id;

    private int blacklisted_user_id;

    /**
     * Reuses the thread participant type, so blocked users carry the same fields as chat members.
     */
    private Thread.ThreadsBean.ParticipantsBean user_info;

    public int getThread_id() {
        return thread_id;
    }

    public int getBlacklisted_user_id() {
        return blacklisted_user_id;
    }

    public Thread.ThreadsBean.ParticipantsBean getUser_info() {
        return user_info;
    }
}
