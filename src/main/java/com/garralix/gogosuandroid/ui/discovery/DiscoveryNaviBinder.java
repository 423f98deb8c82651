/*
 * Renders a NaviBean as a navigation row: an icon set as background, a title and a description,
 * plus a click handler that chooses a destination screen. onCreateViewHolder keeps the parent's
 * Context. Each click then uses it to report an analytics event and to start an activity. The
 * destination is picked by comparing the item's title against three fixed titles.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.NaviBean;
import com.garralix.gogosuandroid.ui.forum.community.CommunityActivity;
import com.garralix.gogosuandroid.ui.heroFilter.HeroFilterActivity;
import com.umeng.analytics.MobclickAgent;

import me.drakeet.multitype.ItemViewBinder;

public class DiscoveryNaviBinder extends ItemViewBinder<NaviBean, DiscoveryNaviBinder.ViewHolder> {
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Stored before inflation; the click lambdas read this field when clicked, so a later
        // holder creation changes the Context they use.
        this.context = parent.getContext();
        View view = inflater.inflate(R.layout.item_discovery_navi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NaviBean item) {
        // setBackgroundResource takes a resource id, so getDrawable's value is used as a drawable
        // resource id, not a Drawable object.
        holder.discoveryLogo.setBackgroundResource(item.getDrawable());
        holder.tvDesc.setText(item.getDesc());
        holder.tvTitle.setText(item.getTitle());
        // Each bind replaces the previous listener, so a recycled row always routes by the title
        // of the item it currently shows.
        holder.itemView.setOnClickListener(view -> {
            // A String switch matches with equals. A title outside the three cases makes the click
            // do nothing and logs no event.
            switch (item.getTitle()) {
                case "社区":
                    // The analytics call gets the application context, while the activity is
                    // started from the stored context.
                    MobclickAgent.onEvent(context.getApplicationContext(), "GGSDiscoveryListCommunity");
                    context.startActivity(new Intent(context, CommunityActivity.class));
                    break;
                case "英雄":
                    MobclickAgent.onEvent(context.getApplicationContext(), "GGSDiscoveryListHeroes");
                                    context.startActivity(new Intent(context, HeroFilterActivity.class));
                    break;
                case "资讯":
                    MobclickAgent.onEvent(context.getApplicationContext(), "GGSDiscoveryListNews");
                    context.startActivity(new Intent(context, DiscoveryActivity.class));
                    break;
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.discovery_logo) ImageView discoveryLogo;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.discovery_arrow) ImageView discoveryArrow;
        @Bind(R.id.tv_desc) TextView tvDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
