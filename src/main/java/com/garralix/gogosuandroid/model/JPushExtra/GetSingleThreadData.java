package com.garralix.gogosuandroid.model.JPushExtra;

import android.text.TextUtils;

import com.garralix.gogosuandroid.model.Messaging.Thread;

/**
 * One thread as the thread list holds it, with its chat group id and the do-not-disturb flag.
 */
public class GetSingleThreadData extends Thread.ThreadsBean {
    private int gid;

    private boolean thread_blacklisted;

    public int getGid() {
        return gid;
    }

    public boolean isThread_blacklisted() {
        return thread_blacklisted;
    }

    /**
     * The group name for a group chat, else the name of the first other participant.
     */
    public String getFinalSubject(int userId) {
        if (getGroup_info() != null) {
            return getGroup_info().getGroup_name();
        }
        if (getParticipants() != null) {
            for (ParticipantsBean participant : getParticipants()) {
                if (participant.getUser_id() != userId) {
                    return TextUtils.isEmpty(participant.getName()) ? participant.getUsername() : participant.getName();
                }
            }
        }
        return "";
    }
}
