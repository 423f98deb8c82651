/*
 * Adapts a list of SubscribeContent to rows in a RecyclerView that supports swipe menus.
 * onCreateContentView inflates the row layout, onCompatCreateViewHolder wraps it in a ViewHolder
 * that binds its three views, and onBindViewHolder fills each row with the item's icon and name.
 * setContent, remove and addItem change the backing list without notifying the adapter, so callers
 * must trigger a refresh themselves.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Subscription.SubscribeContent;
import com.garralix.gogosuandroid.util.URLUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubscribeAdapter extends SwipeMenuAdapter<SubscribeAdapter.ViewHolder> {

    Context context;
    /**
     * The adapter's own backing list: setContent copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    List<SubscribeContent> subscribeContents = new ArrayList<>();


    @Override public View onCreateContentView(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription_binder, parent, false);
    }

    @Override public SubscribeAdapter.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final SubscribeAdapter.ViewHolder holder, final int position) {
        final SubscribeContent subscribeContent = subscribeContents.get(position);
        // The switch is hidden in every row, so a row shows only its icon and title.
        holder.scActiion.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
        });
        // The image field is turned into a CDN URI before the drawee view loads it.
        holder.sdvGameIcon.setImageURI(URLUtil.getImageCDNURI(subscribeContent.getImg()));
        holder.tvTitle.setText(subscribeContent.getName());
    }

    public void setContent(List<SubscribeContent> mContent) {
        // Clearing first makes this a full replacement: passing an empty list leaves the adapter
        // empty.
        subscribeContents.clear();
        subscribeContents.addAll(mContent);
    }

    /**
     * position must be in range, or List.get throws IndexOutOfBoundsException.
     */
    public int getItemGameId(int position) {
        return subscribeContents.get(position).getGame_id();
    }

    /**
     * Later items shift down one place, so positions held by callers after this point are stale.
     */
    public void remove(int position) {
        subscribeContents.remove(position);
    }

    public void addItem(SubscribeContent subscribeContent) {
        subscribeContents.add(subscribeContent);
    }

    @Override public int getItemCount() {
        return subscribeContents.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_game_icon) SimpleDraweeView sdvGameIcon;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.sc_actiion) SwitchCompat scActiion;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields from this row's view using the matching binder class.
            ButterKnife.bind(this, itemView);
        }
    }
}
