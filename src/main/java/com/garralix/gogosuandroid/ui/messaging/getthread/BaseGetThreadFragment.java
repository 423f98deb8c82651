/*
 * Opens a chat screen for a tapped thread card. onClickCardView builds an Intent for
 * ChattingActivity and adds group extras when the card comes from the "group" list, checking the
 * logged-in user from shared preferences against the group owner and the participants.
 * startActivity adds the common extras and launches the Intent. Subclasses supply
 * readThreadMessage, which nothing here calls.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

public abstract class BaseGetThreadFragment extends Fragment {
    protected abstract void readThreadMessage(int position);

    /**
     * Removes this fragment as a JMessageClient event receiver, so it gets no more IM events after
     * this call.
     */
    public void unRegisterJmessage(){
        JMessageClient.unRegisterEventReceiver(this);
    }

    public void onClickCardView(final ThreadsBean threadBean, final String comeFrom) {
        Intent intent = new Intent(getContext(), ChattingActivity.class);
        // Only a comeFrom equal to "group" adds group extras. Every other origin goes straight to
        // the common launch.
        if (TextUtils.equals(comeFrom, "group")) {
            intent.putExtra("GROUP_ID", threadBean.getGroup_info().getId());
            // The group owner gets GROUP_OWNER and skips the mute check below.
            if (threadBean.getGroup_info().getOwner_user_id() == SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext()).getUser_id()) {
                intent.putExtra("GROUP_OWNER", true);
                startActivity(intent, threadBean, comeFrom);
            } else {
                // For a non-owner, the launch happens inside the loop, on the participant whose id
                // matches the logged-in user.
                for (ThreadsBean.ParticipantsBean participantsBean : threadBean.getParticipants()) {
                    if (participantsBean.getUser_id() == SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext()).getUser_id()) {
                        // Mute time is in seconds and is scaled to milliseconds, so 60 becomes
                        // 60000. A non-empty string from GroupChatBannedTime is passed as
                        // GROUP_BANNED_TIME; otherwise the chat opens without it.
                        if (!TextUtils.isEmpty(DateTimeUtil.GroupChatBannedTime(participantsBean.getMute_time() * 1000L))) {
                            intent.putExtra("GROUP_BANNED_TIME", DateTimeUtil.GroupChatBannedTime(Long.valueOf(participantsBean.getMute_time()) * 1000));
                            startActivity(intent, threadBean, comeFrom);
                        } else {
                            startActivity(intent, threadBean, comeFrom);

                        }
                    }
                }
            }
        } else {
            startActivity(intent, threadBean, comeFrom);
        }
    }

    /**
     * Adds the thread id, unread count and origin to the Intent that onClickCardView built. It
     * launches through the fragment's context, so the fragment must be attached when this runs.
     */
    public void startActivity(Intent intent, ThreadsBean threadBean, String comeFrom) {
        intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadBean.getThread_id());
        intent.putExtra("THREAD_UNREAD_MESSAGE_COUNT", threadBean.getUnread_message_count());
        intent.putExtra("THREAD_COME_FROM", comeFrom);
        getContext().startActivity(intent);
    }



}
