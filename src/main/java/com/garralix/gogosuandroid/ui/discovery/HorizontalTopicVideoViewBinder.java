/*
 * Draws a TopicList row as a horizontally scrolling nested RecyclerView of TopicData items, each
 * drawn by VideoTopicViewBinder. Each created holder owns its own Items list and MultiTypeAdapter.
 * Binding refills that list from the row's topics and redraws the nested list.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.Discover.TopicList;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HorizontalTopicVideoViewBinder extends  ItemViewBinder<TopicList,HorizontalTopicVideoViewBinder.ViewHolder>{

     /**
      * These fields are shared by every holder. Each onCreateViewHolder replaces them and hands
      * the new list and adapter to the holder it creates, which keeps its own.
      */
     Items items;
     MultiTypeAdapter multiTypeAdapter;
     /**
      * This is the context of the parent from the latest onCreateViewHolder, and onBindViewHolder
      * uses it to build layout managers.
      */
     Context context ;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the outer RecyclerView adds the item view itself.
        View root = inflater.inflate(R.layout.item_horizontal_video_topic_binder,parent,false);
        context = parent.getContext();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(TopicData.class, new VideoTopicViewBinder());
        ViewHolder holder = new ViewHolder(root);
        holder.items = items;
        holder.multiTypeAdapter = multiTypeAdapter;
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicList topicList) {
        // Clearing first stops a recycled holder from keeping the topics of the row it showed
        // before.
        holder.items.clear();
        holder.items.addAll(topicList.getTopicDataList());
        // A new horizontal, non-reversed layout manager is set on every bind.
        holder.rlVideotopic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rlVideotopic.setAdapter(holder.multiTypeAdapter);
        // The holder's own refilled list is handed back to its adapter, and notifyDataSetChanged
        // redraws every nested item.
        holder.multiTypeAdapter.setItems(holder.items);
        holder.multiTypeAdapter.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_videotopic)
        RecyclerView rlVideotopic;
        Items items;
        MultiTypeAdapter multiTypeAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
