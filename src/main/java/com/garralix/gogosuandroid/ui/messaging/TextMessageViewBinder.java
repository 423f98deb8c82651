/*
 * Renders one chat message row in a multitype RecyclerView list. onCreateViewHolder inflates a
 * layout holding both a received half and a sent half, and onBindViewHolder shows one half
 * according to the item's type code, then fills the avatar, level badge, emoji-rendered body, time
 * label and alert label. Avatar URIs and user levels are looked up by the message's user id in
 * maps shared by reference with the constructor's caller. The group owner flag, group id, admin id
 * list and thread id are used only to build the Intent started when the received avatar is tapped.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.MessageAdapterData;
import com.garralix.gogosuandroid.ui.emoji.utils.EmotionUtils;
import com.garralix.gogosuandroid.ui.emoji.utils.SpanStringUtils;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class TextMessageViewBinder extends ItemViewBinder<MessageAdapterData, TextMessageViewBinder.ViewHolder> {

    Context mContext;
    /**
     * Maps a user id to the avatar Uri shown for both received and sent messages.
     */
    public ArrayMap<Integer, Uri> mHashMap;
    /**
     * Maps a user id to a level; every user id that is bound needs an entry, because the value is
     * unboxed for the comparison with 1.
     */
    public ArrayMap<Integer, Integer> mUserLevelMap;
    boolean isGroupOwner = false;
    int mGroupId;
    int threadId;
    /**
     * Ids checked against the message author to set the IS_COACH extra when the received avatar is
     * tapped.
     */
    List<Integer> list = new ArrayList<>();

    /**
     * Stores the maps and the list as given, without copying, so changes the caller makes to them
     * show up in later binds.
     */
    public TextMessageViewBinder(Context context, ArrayMap<Integer, Uri> avatar_urls, ArrayMap<Integer, Integer> userLevelMap, boolean groupOwner, int group_id, List<Integer> admin, int thread_id) {
        mContext = context;
        this.mHashMap = avatar_urls;
        this.mUserLevelMap = userLevelMap;
        isGroupOwner = groupOwner;
        mGroupId = group_id;
        list = admin;
        threadId = thread_id;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_received_message, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessageAdapterData adapterData) {
        // set user image and user content

        Message.DataBean dataBean = (Message.DataBean) adapterData.getData();
        // Code 1001 shows the received half; 1002, 1003 and 1004 show the sent half. For any other
        // code neither half's visibility is touched, so a recycled row keeps what its previous
        // bind set.
        if (adapterData.getType() == 1001) {
            holder.mSendLayout.setVisibility(View.GONE);
            holder.mReceiveLayout.setVisibility(View.VISIBLE);
            holder.mSimpleDraweeViewReceivedAvatar.setImageURI(mHashMap.get(dataBean.getUser_id()));

            // Levels below 1 hide the badge, and levels 1 to 7 pick the matching drawable, so
            // level 3 shows user_level_3. A level above 7 makes the badge visible but keeps
            // whatever image the recycled view last had.
            if (mUserLevelMap.get(dataBean.getUser_id()) < 1) {
                holder.mUserReceivedAvatarLevel.setVisibility(View.GONE);
            } else {
                holder.mUserReceivedAvatarLevel.setVisibility(View.VISIBLE);
                switch (mUserLevelMap.get(dataBean.getUser_id())) {
                    case 1:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_1);
                        break;
                    case 2:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_2);
                        break;
                    case 3:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_3);
                        break;
                    case 4:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_4);
                        break;
                    case 5:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_5);
                        break;
                    case 6:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_6);
                        break;
                    case 7:
                        holder.mUserReceivedAvatarLevel.setImageResource(R.drawable.user_level_7);
                        break;
                }
            }

            holder.mSimpleDraweeViewReceivedAvatar.setOnClickListener(v -> ((ChattingActivity) mContext).getCoachData(String.valueOf(dataBean.getUser_id())));

            // The body goes through SpanStringUtils with the classic emotion set, and the result
            // is set as the text of the view that is passed in.
            holder.mTextViewReceivedContent.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, mContext,
                    holder.mTextViewReceivedContent, dataBean.getBody()));
        } else if (adapterData.getType() == 1003 || adapterData.getType() == 1002 || adapterData.getType() == 1004) {
            holder.mSendLayout.setVisibility(View.VISIBLE);
            holder.mReceiveLayout.setVisibility(View.GONE);

            // The progress bar and the failure icon are set independently: 1003 shows only the
            // progress bar, 1004 only the failure icon, and 1002 hides both.
            if (adapterData.getType() == 1003) {
                holder.mProgressBarChattingSent.setVisibility(View.VISIBLE);
            } else {
                holder.mProgressBarChattingSent.setVisibility(View.GONE);
            }

            if (adapterData.getType() == 1004) {
                holder.mImageViewSentFail.setVisibility(View.VISIBLE);
            } else {
                holder.mImageViewSentFail.setVisibility(View.GONE);
            }

            // The sent half uses the same user id lookups as the received half, so the author of
            // the message sets both the avatar and the badge.
            holder.mSimpleDraweeViewChattingSentAvatar.setImageURI(mHashMap.get(dataBean.getUser_id()));

            if (mUserLevelMap.get(dataBean.getUser_id()) < 1) {
                holder.mUserSentAvatarLevel.setVisibility(View.GONE);
            } else {
                holder.mUserSentAvatarLevel.setVisibility(View.VISIBLE);
                switch (mUserLevelMap.get(dataBean.getUser_id())) {
                    case 1:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_1);
                        break;
                    case 2:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_2);
                        break;
                    case 3:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_3);
                        break;
                    case 4:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_4);
                        break;
                    case 5:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_5);
                        break;
                    case 6:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_6);
                        break;
                    case 7:
                        holder.mUserSentAvatarLevel.setImageResource(R.drawable.user_level_7);
                        break;
                }
            }

            holder.mTextViewChattingSentContent.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, mContext,
                    holder.mTextViewChattingSentContent, dataBean.getBody()));
        }


        //chat time show and hide
        long created_at;
        // Times are compared in whole seconds. A creation time at or after now is clamped to one
        // second before now, so with now 5000 a value of 5003 becomes 4999, while 4000 stays 4000.
        // The value passed to calculateChatTime is therefore always earlier than the current
        // second.
        if (dataBean.getCreated_at() >= System.currentTimeMillis() / 1000) {
            created_at = (System.currentTimeMillis() / 1000) - 1;
        } else {
            created_at = dataBean.getCreated_at();
        }
        // If calculateChatTime throws, the trace is printed and the label stays visible, showing
        // whatever text it had before.
        if (dataBean.isShowChatTime()) {
            holder.chat_time.setVisibility(View.VISIBLE);
            try {
                holder.chat_time.setText(DateTimeUtil.calculateChatTime(created_at));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.chat_time.setVisibility(View.GONE);
        }

        // This listener captures the dataBean of this bind, so a recycled row opens the profile
        // for the message it currently shows. The activity is started from the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK.
        holder.mSimpleDraweeViewReceivedAvatar.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(mContext.getApplicationContext(), CounterpartInfoActivity.class);
            // IS_COACH is put only when the author's id appears in the admin list; a repeated id
            // just puts the same extra again, and with no match the extra is absent.
            for (int u : list) {
                if (u == dataBean.getUser_id())
                    intent.putExtra("IS_COACH", true);
            }
            // GROUP_OWNER and GROUP_ID are added only when the owner flag is set, while THREAD_ID
            // and COUNTERPART_USER_ID are always added.
            if (isGroupOwner) {
                intent.putExtra("GROUP_OWNER", isGroupOwner);
                intent.putExtra("GROUP_ID", mGroupId);
            }
            intent.putExtra("THREAD_ID", threadId);
            intent.putExtra("COUNTERPART_USER_ID", dataBean.getUser_id());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.getApplicationContext().startActivity(intent);
        });

        // isAlert returns an int, and any nonzero value shows the alert label.
        if (dataBean.isAlert() != 0) {
            holder.alertLayout.setVisibility(View.VISIBLE);
        } else {
            holder.alertLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Holds references to both halves of the row so that onBindViewHolder can switch between them
     * without inflating a second layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.simpleDraweeView_received_avatar)
        SimpleDraweeView mSimpleDraweeViewReceivedAvatar;

        @Bind(R.id.user_received_avatar_level)
        ImageView mUserReceivedAvatarLevel;

        @Bind(R.id.textView_received_content)
        TextView mTextViewReceivedContent;

        @Bind(R.id.chat_time)
        TextView chat_time;

        @Bind(R.id.simpleDraweeView_chatting_sent_avatar)
        SimpleDraweeView mSimpleDraweeViewChattingSentAvatar;

        @Bind(R.id.user_sent_avatar_level)
        ImageView mUserSentAvatarLevel;

        @Bind(R.id.textView_chatting_sent_content)
        TextView mTextViewChattingSentContent;

        @Bind(R.id.imageView_sent_fail)
        ImageView mImageViewSentFail;

        @Bind(R.id.progressBar_chatting_sent)
        ProgressBar mProgressBarChattingSent;

        @Bind(R.id.rl_receive)
        RelativeLayout mReceiveLayout;

        @Bind(R.id.rl_send)
        RelativeLayout mSendLayout;

        @Bind(R.id.alert)
        TextView alertLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // 使用 ButterKnife 一定要 bind一下
            ButterKnife.bind(this, itemView);
        }
    }
}
