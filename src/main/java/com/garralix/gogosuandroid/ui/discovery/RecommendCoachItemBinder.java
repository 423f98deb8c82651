/*
 * Renders a GetVideoRecommendCoachData row as a horizontally scrolling nested list of its coaches.
 * onCreateViewHolder inflates the row, and onBindViewHolder builds an Items list and
 * MultiTypeAdapter from item.getCoach(), registers RecommendCoachBinder for RecommendCoachData
 * entries, and attaches a horizontal LinearLayoutManager and the adapter to the holder's mCoach
 * RecyclerView. The binder's fields hold only the most recently built list, adapter and layout
 * manager, so they are shared by all rows and belong to no single holder.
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
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendCoachItemBinder extends ItemViewBinder<GetVideoRecommendCoachData,
        RecommendCoachItemBinder.ViewHolder>{
    LinearLayoutManager mLayoutManager;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    Context context;
    @NonNull
    @Override
    protected RecommendCoachItemBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_recommend_coach_binder,parent,false);
        // These objects are replaced on every bind below, so what is set here is not what a bound
        // row shows.
        items = new Items();
        context = parent.getContext();
        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(RecommendCoachData.class,new RecommendCoachBinder());
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendCoachItemBinder.ViewHolder holder, @NonNull GetVideoRecommendCoachData item) {
        // Each bind gets its own list and adapter filled with this row's coaches.
        items = new Items();
        items.addAll(item.getCoach());
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(RecommendCoachData.class,new RecommendCoachBinder());
        multiTypeAdapter.setItems(items);
        // A LayoutManager can serve only one RecyclerView at a time, so each bind creates one for
        // this holder's list.
        mLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.mCoach.setLayoutManager(mLayoutManager);
        holder.mCoach.setAdapter(multiTypeAdapter);
        multiTypeAdapter.notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.rl_coach)
        RecyclerView mCoach;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
