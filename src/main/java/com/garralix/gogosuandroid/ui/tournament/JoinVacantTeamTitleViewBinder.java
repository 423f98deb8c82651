/*
 * Draws a section-title row in a MultiType list. It shows the item's title, and shows the settings
 * label and right arrow only when the item's mode is not empty. Tapping a row with a non-empty
 * mode starts TeamMemberMangerActivity, passing the team id and captain id as extras. Rows whose
 * mode is null or empty ignore taps.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;

import me.drakeet.multitype.ItemViewBinder;

public class JoinVacantTeamTitleViewBinder extends ItemViewBinder<JoinVacantTeamTitle, JoinVacantTeamTitleViewBinder.ViewHolder> {

    /**
     * Set whenever a holder is created, and later used by click listeners to start the activity.
     * It is null until the first holder exists.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_join_vacant_team_title, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinVacantTeamTitle joinVacantTeamTitle) {
        holder.mTVJoinVacantTeamTitle.setText(joinVacantTeamTitle.getTitle());
        // TextUtils.isEmpty treats null and "" the same way. Both branches set visibility because
        // holders are recycled: a view hidden for one title must be shown again for the next.
        if (TextUtils.isEmpty(joinVacantTeamTitle.getMode())) {
            holder.arrowRight.setVisibility(View.GONE);
            holder.tvSetting.setVisibility(View.GONE);
        } else {
            holder.tvSetting.setVisibility(View.VISIBLE);
            holder.arrowRight.setVisibility(View.VISIBLE);
        }
        // Only titles with a mode open the team member management screen
        holder.itemView.setOnClickListener(v -> {
            // The mode is checked again when the tap happens, reading it from the item captured
            // when this listener was set.
            if (!TextUtils.isEmpty(joinVacantTeamTitle.getMode())) {
                Intent intent = new Intent(context, TeamMemberMangerActivity.class);
                intent.putExtra("TEAM_ID", joinVacantTeamTitle.getTeamId());
                intent.putExtra("CAPTAIN_ID", joinVacantTeamTitle.getCaptainId());
                context.startActivity(intent);
            }

        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_join_vacant_team_title)
        TextView mTVJoinVacantTeamTitle;
        @Bind(R.id.fill_blank)
        View fillBlank;
        @Bind(R.id.title_layout)
        LinearLayout titleLayout;
        @Bind(R.id.arrow_right)
        ImageView arrowRight;
        @Bind(R.id.tv_setting)
        TextView tvSetting;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
