/*
 * Renders a Round4 item as a row inflated from item_round4_info. Binding only hides the right
 * connector line and never reads the item's match, so the team views show what the layout defines.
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

public class Round4TeamBinder extends ItemViewBinder<Round4, Round4TeamBinder.ViewHolder> {

    @NonNull
    @Override
    protected Round4TeamBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_round4_info, parent, false);
        return new Round4TeamBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Round4TeamBinder.ViewHolder holder, @NonNull Round4 item) {
        // This runs on every bind, so every row, recycled or new, has lineRight gone while
        // lineLeft keeps its layout visibility.
        holder.lineRight.setVisibility(View.GONE);

    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.line_right)
        View lineRight;
        @Bind(R.id.line_left)
        View lineLeft;
        @Bind(R.id.tv_result_round1_team1)
        TextView tvResultRound1Team1;
        @Bind(R.id.sdv_team1)
        SimpleDraweeView sdvTeam1;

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
            // ButterKnife.bind fills the fields through Round4TeamBinder$ViewHolder$$ViewBinder by
            // matching ids, so the order in which the fields are declared here does not matter.
            ButterKnife.bind(this, itemView);
        }
    }
}
