/*
 * Renders each ServerData as an item_games row in a multitype RecyclerView list, showing its name
 * and giving the selected entry a dark background. A click on an unselected row reports the row's
 * adapter position through positionCallBack, which the owner sets with setPositionCallBack. Clicks
 * on the selected row, or with no callback set, do nothing. The Context saved in
 * onCreateViewHolder is reused in onBindViewHolder to load the backgrounds.
 */
package com.garralix.gogosuandroid.ui.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;

import me.drakeet.multitype.ItemViewBinder;

public class ServerBinder extends ItemViewBinder<ServerData,ServerBinder.ViewHolder> {

    Context context;
    BinderPositionCallBack positionCallBack;

    public void setPositionCallBack(BinderPositionCallBack positionCallBack) {
        this.positionCallBack = positionCallBack;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view =layoutInflater.inflate(R.layout.item_games, viewGroup, false);
        // Kept so onBindViewHolder can reach resources. A holder is always created before it is
        // bound, so context is set by the time it is read.
        context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServerData serverData) {
        holder.tvGames.setText(serverData.getName());
        if(serverData.isSelected()) {
            holder.mGameLayout.setBackground(context.getResources().getDrawable(R.color.black2));
        }else {
            // Both branches set the background because holders are recycled. Without the else
            // branch, a reused row could keep the dark background of an earlier selection.
            holder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.setting_item_selector));
        }
        // Only report clicks on servers that are not already selected
        holder.itemView.setOnClickListener(v -> {
            if(!serverData.isSelected() && positionCallBack!=null)
            {
                // The position is read at click time, not bind time, so it reflects moves since
                // binding. It can be RecyclerView.NO_POSITION (-1) if the item was removed.
                positionCallBack.onCallBack(holder.getAdapterPosition());
            }

        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sdv_games)
        SimpleDraweeView sdvGames;
        @Bind(R.id.tv_games)
        TextView tvGames;
        @Bind(R.id.csl_game)
        ConstraintLayout mGameLayout;

        public ViewHolder(View view){
            super(view);
            // Fills the three @Bind fields from view. They are null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
