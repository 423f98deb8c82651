/*
 * Renders one subscribed game per list row for a MultiType adapter: onCreateViewHolder inflates
 * the row and the ViewHolder binds its icon, title and switch, then onBindViewHolder fills them
 * from a SubscribeContent. Toggling the switch hands the game id and new state to the
 * OnItemOnclick set through setOnItemOnclick.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class SubscriptionLayout extends ItemViewBinder<SubscribeContent, SubscriptionLayout.ViewHolder> {
    /**
     * May stay null; switch toggles are then ignored.
     */
    OnItemOnclick onItemOnclick;

    public void setOnItemOnclick(OnItemOnclick onItemOnclick) {
        this.onItemOnclick = onItemOnclick;
    }

    @NonNull
    @Override
    protected SubscriptionLayout.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_subscription_binder, viewGroup, false);
        return new SubscriptionLayout.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubscriptionLayout.ViewHolder holder, @NonNull SubscribeContent item) {

        holder.sdvGameIcon.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
        // Holders are recycled, so the old listener, bound to another item, is removed before
        // setChecked; otherwise restoring the state would report a toggle the user never made.
        holder.scActiion.setOnCheckedChangeListener(null);
        // Only the exact status "active" checks the switch; any other value, including null,
        // leaves it off.
        if (TextUtils.equals("active",item.getStatus())) {
            holder.scActiion.setChecked(true);
        } else {
            holder.scActiion.setChecked(false);
        }
        holder.tvTitle.setText(item.getName());
        // The lambda captures this item, so a toggle reports its game_id with the switch's new
        // state, e.g. switching off an active row sends (id, false).
        holder.scActiion.setOnCheckedChangeListener((CompoundButton compoundButton, boolean isChecked) -> {
            if (onItemOnclick != null) {
                onItemOnclick.onItemClick(item.getGame_id(), isChecked);
            }
        });
        holder.itemView.setOnClickListener(v -> {
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_game_icon)
        SimpleDraweeView sdvGameIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.sc_actiion)
        SwitchCompat scActiion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
