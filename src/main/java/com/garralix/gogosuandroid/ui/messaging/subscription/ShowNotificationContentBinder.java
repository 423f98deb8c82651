/*
 * Renders SystemNotification items in a multitype RecyclerView adapter and reports taps through an
 * optional OnItemClicked listener. The ViewHolder caches the three TextViews. onBindViewHolder
 * fills them and sets a click listener that captures the bound item's id.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Notification.SystemNotification;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One system notification: title, text and time. A tap reports the notification's id.
 */
public class ShowNotificationContentBinder extends ItemViewBinder<SystemNotification, ShowNotificationContentBinder.ViewHolder> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClicked onItemClicked;

    public interface OnItemClicked {
        void onItemClicked(int id);
    }

    /**
     * The field is read when a row is tapped, not when it is bound, so a listener set after the
     * list is shown still receives taps.
     */
    public void setOnItemClicked(OnItemClicked onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_show_notification_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SystemNotification item) {
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getContent());
        // created_at is treated as a Unix timestamp and shown in local time through DateTimeUtil.
        holder.tvTime.setText(DateTimeUtil.convertUnixTimeStampToLocalTime(item.getCreated_at()));
        holder.itemView.setOnClickListener(v -> {
            // Checked at click time because the listener may never have been set.
            if (onItemClicked != null) {
                onItemClicked.onItemClicked(item.getId());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_notification_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_notification_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_notification_time);
        }
    }
}
