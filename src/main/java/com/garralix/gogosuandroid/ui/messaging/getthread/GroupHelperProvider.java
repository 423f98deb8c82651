/*
 * Supplies a MultiType item binder that shows one row per ThreadsBean from the item_group_helper
 * layout and opens GroupThreadActivity when the row is tapped. onCreateViewHolder inflates the row
 * and keeps the parent's context. The ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder only sets the click listener.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;

import me.drakeet.multitype.ItemViewBinder;

public class GroupHelperProvider extends ItemViewBinder<ThreadsBean, GroupHelperProvider.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and read by the click listener. A row is bound
     * only after a holder was created, so this is set before any click.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.item_group_helper, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ThreadsBean item) {
        // Replaces any earlier listener on the recycled row view on each bind. The started Intent
        // carries no data taken from item.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, GroupThreadActivity.class));
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.thread_group_avatar)
        SimpleDraweeView threadGroupAvatar;
        @Bind(R.id.thread_sender_name)
        TextView threadSenderName;
        @Bind(R.id.textView_last_message_datetime)
        TextView textViewLastMessageDatetime;
        @Bind(R.id.textView_cs_badge)
        TextView textViewCsBadge;
        @Bind(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @Bind(R.id.thread_last_message)
        TextView threadLastMessage;
        @Bind(R.id.textView_thread_unread_message_count)
        TextView textViewThreadUnreadMessageCount;
        @Bind(R.id.linearLayout_item_thread)
        LinearLayout linearLayoutItemThread;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above from itemView, so the row layout must contain each
            // bound id.
            ButterKnife.bind(this, itemView);
        }
    }
}
