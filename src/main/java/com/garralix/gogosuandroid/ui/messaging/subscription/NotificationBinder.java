/*
 * Renders Notification items for a multitype RecyclerView adapter. onCreateViewHolder inflates
 * item_notification_kind, and the ViewHolder finds its three TextViews once. onBindViewHolder then
 * fills them on each bind. The tap listener captures the item being bound, so a recycled row opens
 * the type of the item it now shows.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Notification.Notification;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One kind of notification with its latest text and unread count; a tap opens its list.
 */
public class NotificationBinder extends ItemViewBinder<Notification, NotificationBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_notification_kind, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Notification item) {
        holder.tvName.setText(item.getName());
        holder.tvContent.setText(item.getContent());
        // The badge is hidden for a count of zero or below; for example, 3 shows "3" and 0 hides
        // it.
        holder.tvUnread.setVisibility(item.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
        // String.valueOf is needed because passing the int straight to setText would be read as a
        // string resource id.
        holder.tvUnread.setText(String.valueOf(item.getUnread_count()));
        // SubscriptionActivity receives the item's type under the SUBSCRIBE_TYPE key;
        // AddSubscribeBinder opens the same activity without it.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), SubscriptionActivity.class).putExtra("SUBSCRIBE_TYPE", item.getType())));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;
        final TextView tvUnread;

        ViewHolder(View itemView) {
            super(itemView);
            // Lookups happen once per holder, not on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tv_notification_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_notification_content);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_notification_unread);
        }
    }
}
