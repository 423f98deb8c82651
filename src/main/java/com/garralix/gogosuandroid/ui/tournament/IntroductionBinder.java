/*
 * Renders a JoinVacantTeamTitle row in a MultiType list. It sets the title text and shows the
 * capacity block when the item has a non-empty mode. It shows the schedule block only when the
 * stored user's game id is 1 and the title matches one literal. Tapping the schedule block opens
 * StrategyActivity with a web address built from the url prefix and the item's tournament id. The
 * Context saved when a holder is created is reused for the preference lookup and for starting the
 * activity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamTitle;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.ItemViewBinder;

public class IntroductionBinder extends ItemViewBinder<JoinVacantTeamTitle, IntroductionBinder.ViewHolder> {

    String url = "http://www.esports-coach.example/tournament/";
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Kept for onBindViewHolder, which reads preferences and starts activities through it; a
        // holder is created before it is bound, so this is set by then.
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_introduction, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinVacantTeamTitle item) {
        holder.mTVJoinVacantTeamTitle.setText(item.getTitle());
        // A null or empty mode hides the capacity block; in both branches the schedule block's
        // final visibility is settled by the check below.
        if (!TextUtils.isEmpty(item.getMode())) {
            holder.mCapacity.setVisibility(View.VISIBLE);
            holder.mAgainstTable.setVisibility(View.GONE);
        } else {
            holder.mCapacity.setVisibility(View.GONE);
            holder.mAgainstTable.setVisibility(View.GONE);
        }
        // The schedule table is only offered for game 1 under the full-schedule title
        if (SharedPreferenceUtil.getUserFromSharedPreference(context).getGame_id() == 1 && TextUtils.equals(item.getTitle(), "全部赛程")) {
            holder.mAgainstTable.setVisibility(View.VISIBLE);
        }else {
            holder.mAgainstTable.setVisibility(View.GONE);
        }
        // Set again on every bind, so a recycled holder opens the tournament of the item it now
        // shows; tournament id 42 gives the prefix followed by 42/plan.
        holder.mAgainstTable.setOnClickListener(view -> {

            Intent intent = new Intent(context, StrategyActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS", url + item.getTournamentId() + "/plan");
            context.startActivity(intent);

        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_join_vacant_team_title)
        TextView mTVJoinVacantTeamTitle;
        @Bind(R.id.ll_team_capacity)
        LinearLayout mCapacity;
        @Bind(R.id.ll_against_table)
        LinearLayout mAgainstTable;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
