/*
 * Binds a ThreadsBean to a row view for a multitype RecyclerView adapter, filling the avatar,
 * name, badges, last message, time and unread count. In the default mode it finds the first
 * participant whose id differs from the logged-in user's, read from shared preferences, and takes
 * the avatar, display name and coach game id from that participant. Group mode uses the group info
 * instead whenever it is present. Clicks go back to the owning fragment with the kind "thread" or
 * "group".
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.text.ParseException;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One thread row: the other participant (or the group, after setGroupMode), the last message, its
 * time and the unread count. A tap opens the chat through the fragment.
 */
public class GetThreadProvider extends ItemViewBinder<ThreadsBean, GetThreadProvider.ViewHolder> {
    /**
     * Supplies the Context for shared preferences and receives row clicks.
     */
    private final BaseGetThreadFragment mFragment;
    private Thread mThread;
    /**
     * False by default; setGroupMode turns it on, and nothing here turns it off.
     */
    private boolean isGroup;

    public GetThreadProvider(BaseGetThreadFragment fragment) {
        mFragment = fragment;
    }

    public void setmThread(Thread thread) {
        mThread = thread;
    }

    /** Rows show the group's cover and name and open the group chat. */
    public void setGroupMode() {
        isGroup = true;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_thread, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ThreadsBean item) {
        // Stays 0 in group mode, or when no other participant is found, which hides the game icon.
        int gameId = 0;
        // A group row without group info falls back to the participant path.
        if (isGroup && item.getGroup_info() != null) {
            holder.avatar.setImageURI(URLUtil.getImageCDNURI(item.getGroup_info().getCover()));
            holder.name.setText(item.getGroup_info().getGroup_name());
        } else {
            int myId = SharedPreferenceUtil.getUserFromSharedPreference(mFragment.getContext()).getUser_id();
            for (ThreadsBean.ParticipantsBean participant : item.getParticipants()) {
                if (participant.getUser_id() != myId) {
                    holder.avatar.setImageURI(URLUtil.getImageCDNURI(participant.getProfile_pic()));
                    // Shows the display name, or the username when the name is empty; for example,
                    // name "" with username "abc" shows "abc".
                    holder.name.setText(TextUtils.isEmpty(participant.getName()) ? participant.getUsername() : participant.getName());
                    gameId = participant.getCoach_game_id();
                    break;
                }
            }
        }
        holder.csBadge.setVisibility(item.is_support() ? View.VISIBLE : View.GONE);
        // Only ids 1 to 6 have a drawable; the default branch clears the image so a recycled row
        // keeps no stale icon.
        holder.gameIcon.setVisibility(gameId != 0 ? View.VISIBLE : View.GONE);
        switch (gameId) {
            case 1:
                holder.gameIcon.setImageResource(R.drawable.connector_dota2);
                break;
            case 2:
                holder.gameIcon.setImageResource(R.drawable.connector_lol);
                break;
            case 3:
                holder.gameIcon.setImageResource(R.drawable.connector_ow);
                break;
            case 4:
                holder.gameIcon.setImageResource(R.drawable.connector_kg);
                break;
            case 5:
                holder.gameIcon.setImageResource(R.drawable.connector_pubg);
                break;
            case 6:
                holder.gameIcon.setImageResource(R.drawable.connector_csgo);
                break;
            default:
                holder.gameIcon.setImageDrawable(null);
                break;
        }
        holder.lastMessage.setText(item.getLast_message() == null ? "" : item.getLast_message().getBody());
        // Cleared first so that a recycled row shows no old time when the new item has none or the
        // date fails to parse.
        holder.time.setText("");
        // Both null and 0 mean no time; any other value is a Unix timestamp, converted to local
        // time before formatting.
        if (item.getLast_message_time() != null && item.getLast_message_time() != 0) {
            try {
                holder.time.setText(DateTimeUtil.getDateTimeForThread(
                        DateTimeUtil.convertUnixTimeStampToLocalTime(item.getLast_message_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A count of zero or less hides the badge, but the text is still set.
        holder.unread.setVisibility(item.getUnread_message_count() > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(String.valueOf(item.getUnread_message_count()));
        holder.itemView.setOnClickListener(v -> {
            // The fragment decides what to open from the item and the kind string.
            mFragment.onClickCardView(item, isGroup ? "group" : "thread");
        });
    }

    /**
     * Looks up the row's views once per holder so that each bind skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;
        final TextView name;
        final TextView csBadge;
        final ImageView gameIcon;
        final TextView time;
        final TextView lastMessage;
        final TextView unread;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.thread_group_avatar);
            name = (TextView) itemView.findViewById(R.id.thread_sender_name);
            csBadge = (TextView) itemView.findViewById(R.id.textView_cs_badge);
            gameIcon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
            time = (TextView) itemView.findViewById(R.id.textView_last_message_datetime);
            lastMessage = (TextView) itemView.findViewById(R.id.thread_last_message);
            unread = (TextView) itemView.findViewById(R.id.textView_thread_unread_message_count);
        }
    }
}
