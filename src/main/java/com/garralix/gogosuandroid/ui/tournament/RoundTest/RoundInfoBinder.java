/*
 * Renders RoundTimeInfo items in a MultiType-driven RecyclerView. onCreateViewHolder inflates one
 * row layout and wraps it in a ViewHolder, whose constructor fills its view fields through
 * ButterKnife. onBindViewHolder then copies the item's date, info, round and time strings into
 * those views.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class RoundInfoBinder extends ItemViewBinder<RoundTimeInfo, RoundInfoBinder.ViewHolder>{

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the row root's layout params apply.
        View root = inflater.inflate(R.layout.item_round_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoundTimeInfo item) {
        // llTime is bound in the holder but is not touched here.
        holder.tvDate.setText(item.getDate());
        holder.tvInfo.setText(item.getInfo());
        holder.tvRound.setText(item.getRound());
        holder.tvTime.setText(item.getTime());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_round)
        TextView tvRound;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
