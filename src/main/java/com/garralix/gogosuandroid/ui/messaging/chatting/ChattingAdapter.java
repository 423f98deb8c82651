/*
 * Shows a chat thread in a RecyclerView with one MessageAdapterData per row, whose type code picks
 * the layout and whether the spinner or failure icon shows. setItems puts a loaded batch in front
 * of the current rows, and receiveNewMessage appends an incoming message. setCompletedItem appends
 * the user's own message and posts it to the server, whose reply changes that row's type. On
 * success it also relays the message through JMessageClient to the other keys of mHashMap, which
 * also gives each sender's avatar URI by user id.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.MessageAdapterData;
import com.garralix.gogosuandroid.model.Messaging.SendMessageData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// View types: 1001 = received, 1002 = sent, 1003 = sending, 1004 = failed
public class ChattingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List order is display order. getItemViewType reads each entry's type on demand, so a later
     * setType shows up at the next notifyDataSetChanged.
     */
    public List<MessageAdapterData> items = new ArrayList<MessageAdapterData>();
    public Context mContext;
    /**
     * Maps a user id to an avatar URI, and its keys also act as the recipient list in
     * setCompletedItem. An id with no entry gives a null URI to setImageURI.
     */
    public HashMap<Integer, Uri> mHashMap;

    /**
     * The avatar click listeners cast mContext to ChattingActivity, so the context passed here
     * must be one.
     */
    public ChattingAdapter(Context context, HashMap<Integer, Uri> hashMap) {
        mContext = context;
        this.mHashMap = hashMap;
    }

    /**
     * Any type other than 1001, that is 1002, 1003 and 1004, uses the sent layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1001) {
            return new ReceivedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_received_message, parent, false));
        } else {
            return new SentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_sent_message, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1001) {
            ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) holder;
            // created_at is in seconds and is multiplied by 1000 for the millisecond formatter, so
            // 1500000000 becomes 1500000000000.
            final Message.DataBean message = (Message.DataBean) items.get(position).getData();
            receivedViewHolder.mSimpleDraweeViewReceivedAvatar.setImageURI(mHashMap.get(message
                    .getUser_id()));
            // Tapping an avatar asks the activity for that sender's data, passing the user id as a
            // string.
            receivedViewHolder.mSimpleDraweeViewReceivedAvatar.setOnClickListener(view -> ((
                    ChattingActivity) mContext).getCoachData(String.valueOf(message.getUser_id
                    ())));
            receivedViewHolder.mTextViewReceivedContent.setText(message.getBody());
            receivedViewHolder.mTextViewChattingReceivedDatetime.setText(DateTimeUtil
                    .getDateTimeForChatting(message.getCreated_at() * 1000));

        }
        else {
            final SentViewHolder sentViewHolder = (SentViewHolder) holder;
            final Message.DataBean message = (Message.DataBean) items.get(position).getData();

            // 1003 keeps the spinner until the server call flips the item to 1002 or 1004.
            if (getItemViewType(position) == 1003) {
                sentViewHolder.mProgressBarChattingSent.setVisibility(View.VISIBLE);
            } else {
                sentViewHolder.mProgressBarChattingSent.setVisibility(View.GONE);
            }
            // The failure icon shows only for type 1004, and every other sent type hides it.
            sentViewHolder.mImageViewSentFail.setVisibility(getItemViewType(position) == 1004 ?
                    View.VISIBLE : View.GONE);

            sentViewHolder.mSimpleDraweeViewChattingSentAvatar.setImageURI(mHashMap.get(message
                    .getUser_id()));
            sentViewHolder.mSimpleDraweeViewChattingSentAvatar.setOnClickListener(view -> ((
                    ChattingActivity) mContext).getCoachData(String.valueOf(message.getUser_id
                    ())));
            sentViewHolder.mTextViewChattingSentContent.setText(message.getBody());
            // Keep the shown send time strictly in the past
            long time_stamp = message.getCreated_at() >= (System.currentTimeMillis() / 1000) ?
                     (System.currentTimeMillis() / 1000) - 1 : message.getCreated_at();
            // Example: with created_at 1000 and a current second of 1000, time_stamp is 999, shown
            // as 999000 ms. An older created_at of 990 is shown unchanged.
            sentViewHolder.mTextViewChattingSentDatetime.setText(DateTimeUtil
                    .getDateTimeForChatting(time_stamp * 1000));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes position is within items, as RecyclerView only asks for positions below
        // getItemCount.
        return items.get(position).getType();
    }

    public class SentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_chatting_sent_avatar)
        SimpleDraweeView mSimpleDraweeViewChattingSentAvatar;
        @Bind(R.id.textView_chatting_sent_content)
        TextView mTextViewChattingSentContent;
        @Bind(R.id.textView_chatting_sent_datetime)
        TextView mTextViewChattingSentDatetime;
        @Bind(R.id.imageView_sent_fail)
        ImageView mImageViewSentFail;
        @Bind(R.id.progressBar_chatting_sent)
        ProgressBar mProgressBarChattingSent;

        public SentViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above through the generated ViewBinder for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ReceivedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_received_avatar)
        SimpleDraweeView mSimpleDraweeViewReceivedAvatar;
        @Bind(R.id.textView_received_content)
        TextView mTextViewReceivedContent;
        @Bind(R.id.textView_chatting_received_datetime)
        TextView mTextViewChattingReceivedDatetime;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<MessageAdapterData> items) {
        // A new batch goes in front of existing rows, so existing [C, D] plus incoming [A, B]
        // gives [A, B, C, D]. Neither branch notifies the view.
        if (this.items.size() != 0) {
            List<MessageAdapterData> temp = new ArrayList<>();
            temp.addAll(items);
            temp.addAll(this.items);
            this.items = temp;
        }
        else {
            // With no rows yet, the caller's list itself is kept, so later add calls grow that
            // same list.
            this.items = items;
        }
    }

    public void setCompletedItem(String message, int threadId, User currentUser) {
        Message.DataBean dataBean = new Message.DataBean();
        dataBean.setBody(message);
        // Current time is converted from milliseconds to seconds to match the created_at that the
        // binder multiplies back by 1000.
        dataBean.setCreated_at(DateTimeUtil.getCurrentTimestampMilli() / 1000);
        dataBean.setUser_id(currentUser.getUser_id());
        // The row starts as 1003 so the spinner shows until the server call below changes the
        // type.
        final MessageAdapterData item = new MessageAdapterData(1003, dataBean);
        items.add(item);
        notifyDataSetChanged();

        //send to garralix server
        Network.getGarralixAuthApi().sendMessage(message, threadId, "text", "").subscribeOn(Schedulers.io
                ()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<SendMessageData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the row switches to 1004, which hides the spinner and shows the
                // failure icon.
                item.setType(1004);
                notifyDataSetChanged();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<SendMessageData> sendMessageDataGarralixResourceApiResponse) {
                // Success marks the row 1002, and the notifyDataSetChanged after the relay loop
                // redraws it.
                item.setType(1002);

                //send to jiguang server
                Set<Integer> keySet = mHashMap.keySet();
                // Sends one custom message to each key in mHashMap except the current user,
                // addressed as "garralix_" plus the key.
                for (int key : keySet) {
                    // Skips the current user so the sender gets no copy of its own message.
                    if (key != currentUser.getId()) {
                        Map<String, String> messageMap = new HashMap<>();
                        messageMap.put("user_id", currentUser.getId() + "");
                        // The relayed id is the server-assigned message id from the response.
                        messageMap.put("id", sendMessageDataGarralixResourceApiResponse.getData()
                                .getId() + "");
                        messageMap.put("body", message);
                        messageMap.put("thread_id", threadId + "");
                        // created_at is taken again at relay time, in seconds, and may differ from
                        // the row's own timestamp.
                        messageMap.put("created_at", String.valueOf(DateTimeUtil
                                .getCurrentTimestampMilli() / 1000));

                        final cn.jpush.im.android.api.model.Message jMessage = JMessageClient
                                .createSingleCustomMessage("garralix_" + key, messageMap);
                        JMessageClient.sendMessage(jMessage);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public void receiveNewMessage(Message.DataBean dataBean) {
        // Incoming messages are appended at the end as type 1001 and use the received layout.
        MessageAdapterData item = new MessageAdapterData(1001, dataBean);
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
