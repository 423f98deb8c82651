/*
 * Renders a chat message that carries an image as a row in a multi-type RecyclerView list, using a
 * sent half and a received half of one shared layout. onCreateViewHolder inflates the row and the
 * ViewHolder binds its views. onBindViewHolder compares the message's user id with currentUserId,
 * fills the matching half with avatar, level badge and a sized image, and hides the other half.
 * Avatars and levels come from two maps keyed by user id that the caller passes in and keeps, so
 * entries it adds later are seen on the next bind. Tapping an image opens it full screen, and
 * tapping a received avatar opens CounterpartInfoActivity with group and thread extras.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.ui.util.SinglePhotoViewActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ImageMessageViewProvider extends ItemViewBinder<Message.DataBean, ImageMessageViewProvider.ViewHolder> {
    /**
     * User id to avatar Uri; an id missing from the map passes null to setImageURI.
     */
    public ArrayMap<Integer, Uri> mHashMap;
    /**
     * User id to level; every sender shown must have an entry, because the value is unboxed for
     * the < 1 test in onBindViewHolder.
     */
    public ArrayMap<Integer, Integer> mUserLevelMap;
    int currentUserId;
    int threadId;
    Context mContext;
    boolean isGroupOwner;
    int mGroupId;
    /**
     * User ids for which the avatar click adds IS_COACH; the constructor replaces this empty
     * default with the caller's list.
     */
    List<Integer> list = new ArrayList<>();
    Gson gson;

    /**
     * Keeps the maps and the list as the caller's own references rather than copies, and builds
     * one Gson that every adjustImage call reuses.
     */
    public ImageMessageViewProvider(Context context, ArrayMap<Integer, Uri> hashMap, ArrayMap<Integer, Integer> userLevelMap, int userId, boolean isOwner, int groupId, List<Integer> list, int threadId) {
        this.mContext = context;
        this.mHashMap = hashMap;
        this.mUserLevelMap = userLevelMap;
        this.isGroupOwner = isOwner;
        this.mGroupId = groupId;
        this.list = list;
        this.threadId = threadId;
        currentUserId = userId;
        gson = new Gson();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The one row layout holds both the sent and the received halves; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_sent_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Message.DataBean item) {
        // Any message whose sender is not the current user is shown as received; only the current
        // user's own messages use the sent half.
        if (item.getUser_id() != currentUserId) {
            holder.mRLSentContent.setVisibility(View.GONE);
            holder.mRLReceivedContent.setVisibility(View.VISIBLE);
            holder.mSimpleDraweeViewReceivedAvatar.setImageURI(mHashMap.get(item.getUser_id()));
            adjustImage(holder.mSimpleDraweeViewReceivedImage, item);
            // Levels below 1 hide the badge, and 1 to 7 pick the matching drawable, e.g. a level
            // of 3 shows user_level_3.
            if (mUserLevelMap.get(item.getUser_id()) < 1) {
                holder.mUserReceivedAvatarLevel.setVisibility(View.GONE);
            } else {
                holder.mUserReceivedAvatarLevel.setVisibility(View.VISIBLE);
                switch (mUserLevelMap.get(item.getUser_id())) {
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
        } else {
            // Mirror of the received branch on the sent-side views, with the same level-map rule.
            holder.mRLSentContent.setVisibility(View.VISIBLE);
            holder.mRLReceivedContent.setVisibility(View.GONE);
            holder.mSimpleDraweeViewSentAvatar.setImageURI(mHashMap.get(item.getUser_id()));
            adjustImage(holder.mSimpleDraweeViewSentImage, item);
            if (mUserLevelMap.get(item.getUser_id()) < 1) {
                holder.mUserSentAvatarLevel.setVisibility(View.GONE);
            } else {
                holder.mUserSentAvatarLevel.setVisibility(View.VISIBLE);
                switch (mUserLevelMap.get(item.getUser_id())) {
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
        }
        // The time view is shown or hidden on every bind because holders are reused across
        // messages.
        if (item.isShowChatTime()) {
            holder.chat_time.setVisibility(View.VISIBLE);
            // Timestamps at or after now are shown as one second ago
            long time;
            // created_at is compared in seconds; e.g. with now at 1000 s, a created_at of 1005 is
            // shown as 999.
            if (item.getCreated_at() >= (System.currentTimeMillis() / 1000)) {
                time = (System.currentTimeMillis() / 1000) - 1;
            } else {
                time = item.getCreated_at();
            }
            // A failure while formatting is only printed, leaving the view with whatever text it
            // had before.
            try {
                holder.chat_time.setText(DateTimeUtil.calculateChatTime(time));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            holder.chat_time.setVisibility(View.GONE);


        }

        // The listener is replaced on every bind and captures this item; it is set even on sent
        // rows, where the received avatar is hidden.
        holder.mSimpleDraweeViewReceivedAvatar.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, CounterpartInfoActivity.class);
            // Sets IS_COACH to true when the sender appears anywhere in list; the flag is never
            // put as false here.
            for (Integer integer : list) {
                if (integer == item.getUser_id()) {
                    intent.putExtra("IS_COACH", true);
                }
            }
            // Group extras are only added for a group owner, so otherwise the started activity
            // gets no GROUP_ID.
            if (isGroupOwner) {
                intent.putExtra("GROUP_OWNER", isGroupOwner);
                intent.putExtra("GROUP_ID", mGroupId);
            }
            intent.putExtra("THREAD_ID", threadId);
            intent.putExtra("COUNTERPART_USER_ID", item.getUser_id());
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    /**
     * Sizes a drawee to fit the image described by the message body and makes it open full screen.
     * The body is parsed as JSON into an ImageDetail. For a 600 x 400 image, the wider side
     * becomes 300 and the other 300 * 400 / 600 = 200, with aspect ratio 1.5. Square images take
     * the else branch and get 300 x 300.
     */
    private void adjustImage(SimpleDraweeView simpleDraweeView, Message.DataBean bean) {
        int originalHeight, originalWidth;
        float widthOverHeight = 0;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        final Message.ImageDetail imageDetail;
        try {
            imageDetail = gson.fromJson(bean.getBody(), Message.ImageDetail.class);
        } catch (JsonSyntaxException e) {
            simpleDraweeView.setImageURI(bean.getBody());
            simpleDraweeView.setOnClickListener(null);
            return;
        }
        originalHeight = imageDetail.getHeight();
        originalWidth = imageDetail.getWidth();

        // The ratio is computed in float so it keeps the fraction, e.g. 600 / 400 gives 1.5 rather
        // than 1.
        widthOverHeight = (float) originalWidth / originalHeight;
        // Integer division truncates the derived side, so 700 x 300 gets height 300 * 300 / 700 =
        // 128.
        if (originalWidth > originalHeight) {
            layoutParams.width = 300;
            layoutParams.height = (layoutParams.width * originalHeight) / originalWidth;
        } else {
            layoutParams.height = 300;
            layoutParams.width = (layoutParams.height * originalWidth) / originalHeight;
        }

        simpleDraweeView.setLayoutParams(layoutParams);
        if (widthOverHeight != 0) {
            simpleDraweeView.setAspectRatio(widthOverHeight);
        }
        simpleDraweeView.setImageURI(imageDetail.getAddress());
        // imageDetail is final so the listener can capture this bind's image address.
        simpleDraweeView.setOnClickListener(v -> {
            Intent mIntent = new Intent(mContext, SinglePhotoViewActivity.class);
            mIntent.putExtra("SINGLE_PHOTO_URI", imageDetail.getAddress());
            mContext.startActivity(mIntent);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_sent_avatar)
        SimpleDraweeView mSimpleDraweeViewSentAvatar;
        @Bind(R.id.user_sent_avatar_level)
        ImageView mUserSentAvatarLevel;
        @Bind(R.id.simpleDraweeView_sent_image)
        SimpleDraweeView mSimpleDraweeViewSentImage;
        @Bind(R.id.simpleDraweeView_received_avatar)
        SimpleDraweeView mSimpleDraweeViewReceivedAvatar;
        @Bind(R.id.user_received_avatar_level)
        ImageView mUserReceivedAvatarLevel;
        @Bind(R.id.simpleDraweeView_received_image)
        SimpleDraweeView mSimpleDraweeViewReceivedImage;
        @Bind(R.id.textView_chatting_datetime)
        TextView mTextViewChattingDatetime;
        @Bind(R.id.rl_received_content)
        RelativeLayout mRLReceivedContent;
        @Bind(R.id.rl_sent_content)
        RelativeLayout mRLSentContent;
        @Bind(R.id.chat_time)
        TextView chat_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
