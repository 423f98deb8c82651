/*
 * Renders a JoinVacantTeamTitle list row in one of two arrangements inside the same inflated view:
 * a title with a mode label beside it, or a single round-info line. onBindViewHolder picks the
 * arrangement from whether the mode is empty. It sets the visibility of all three text views on
 * every bind, because a recycled holder may still show the other arrangement.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;

import me.drakeet.multitype.ItemViewBinder;

public class TeamStateBinder extends ItemViewBinder<JoinVacantTeamTitle, TeamStateBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params while the RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.item_team_state_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull JoinVacantTeamTitle joinVacantTeamTitle) {
        // TextUtils.isEmpty treats both null and "" as empty, so a title whose mode is either one
        // takes the round-info branch below.
        if (!TextUtils.isEmpty(joinVacantTeamTitle.getMode())) {
            viewHolder.mRoundInfo.setVisibility(View.GONE);
            viewHolder.tvTeamTitle.setVisibility(View.VISIBLE);
            viewHolder.tvState.setVisibility(View.VISIBLE);
            viewHolder.tvTeamTitle.setText(joinVacantTeamTitle.getTitle());
            viewHolder.tvState.setText(joinVacantTeamTitle.getMode());
        } else {
            // In this branch the title text goes into mRoundInfo, and tvTeamTitle keeps whatever
            // text it had before but is hidden.
            viewHolder.mRoundInfo.setVisibility(View.VISIBLE);
            viewHolder.mRoundInfo.setText(joinVacantTeamTitle.getTitle());
            viewHolder.tvState.setVisibility(View.GONE);
            viewHolder.tvTeamTitle.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_team_title)
        TextView tvTeamTitle;
        @Bind(R.id.tv_state)
        TextView tvState;
        @Bind(R.id.tv_round_info)
        TextView mRoundInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
