/*
 * Draws one bracket row from a Round3 item. onCreateViewHolder inflates item_round3_info and wires
 * the views through the ViewHolder. onBindViewHolder only switches between the top and bottom
 * connector lines according to isTop. It reads neither the item's match nor its noLine flag, so
 * the team logos, names and scores show whatever the layout defines.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class Round3TeamBinder extends ItemViewBinder<Round3, Round3TeamBinder.ViewHolder> {

    @NonNull
    @Override
    protected Round3TeamBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_round3_info, parent, false);
        return new Round3TeamBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Round3TeamBinder.ViewHolder holder, @NonNull Round3 item) {

        // Both lines are set on every bind, so a recycled holder always shows exactly one of them:
        // lineBottom for top rows and lineTop for the rest. lineLeft and lineRight keep their
        // layout visibility.
        if (item.isTop()) {
            holder.lineTop.setVisibility(View.GONE);
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.lineBottom.setVisibility(View.GONE);
            holder.lineTop.setVisibility(View.VISIBLE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.line_bottom)
        View lineBottom;
        @Bind(R.id.line_top)
        View lineTop;
        @Bind(R.id.line_left)
        View lineLeft;
        @Bind(R.id.line_right)
        View lineRight;
        @Bind(R.id.sdv_team1)
        SimpleDraweeView sdvTeam1;
        @Bind(R.id.tv_result_round1_team1)
        TextView tvResultRound1Team1;
        @Bind(R.id.tv_team1)
        TextView tvTeam1;
        @Bind(R.id.rl_round1_team1)
        RelativeLayout rlRound1Team1;
        @Bind(R.id.sdv_team2)
        SimpleDraweeView sdvTeam2;
        @Bind(R.id.tv_result_round1_team2)
        TextView tvResultRound1Team2;
        @Bind(R.id.tv_team2)
        TextView tvTeam2;
        @Bind(R.id.rl_round1_team2)
        RelativeLayout rlRound1Team2;

        public ViewHolder(View itemView) {
            super(itemView);
            // This call fills every field through Round3TeamBinder$ViewHolder$$ViewBinder; before
            // it, all of them are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
