/*
 * Binds the AddSubscribe list item to a static row inflated from item_add_subscribe, with no data
 * shown on it. A tap starts SubscriptionActivity with no extras, unlike NotificationBinder's rows,
 * which pass a type.
 */
package com.garralix.gogosuandroid.ui.messaging.subscription;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Subscription.AddSubscribe;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The row that opens the subscription settings.
 */
public class AddSubscribeBinder extends ItemViewBinder<AddSubscribe, AddSubscribeBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_add_subscribe, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AddSubscribe item) {
        // The listener is set again on every bind; none of the item's fields are read.
        holder.itemView.setOnClickListener(v ->
                v.getContext().startActivity(new Intent(v.getContext(), SubscriptionActivity.class)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
