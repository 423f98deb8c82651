/*
 * Draws one first-round row: four team slots built from the two matches in a Round1 item.
 * onBindViewHolder sends each team's image key through URLUtil.getImageCDNURI to its avatar and
 * sets its name. It then calls setResult once per match to write a 1–0, 0–1 or 0–0 score pair.
 * Each match must hold at least two teams, and the item must hold at least two matches.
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
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class Round1TeamBinder extends ItemViewBinder<Round1, Round1TeamBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = inflater.inflate(R.layout.item_round1_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Round1 item) {
        // Slots map as match 0 team 0, match 0 team 1, match 1 team 0, match 1 team 1, for slots 1
        // to 4.
        holder.sdvTeam1.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBeen().get(0).getTeams().get(0).getImg()));
        holder.sdvTeam2.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBeen().get(0).getTeams().get(1).getImg()));
        holder.sdvTeam3.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBeen().get(1).getTeams().get(0).getImg()));
        holder.sdvTeam4.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBeen().get(1).getTeams().get(1).getImg()));
        holder.tvTeam1.setText(item.getMatchesBeen().get(0).getTeams().get(0).getName());
        holder.tvTeam2.setText(item.getMatchesBeen().get(0).getTeams().get(1).getName());
        holder.tvTeam3.setText(item.getMatchesBeen().get(1).getTeams().get(0).getName());
        holder.tvTeam4.setText(item.getMatchesBeen().get(1).getTeams().get(1).getName());
        // Only the first team's id is passed. setResult works out the second team's score by
        // elimination.
        setResult(item.getMatchesBeen().get(0).getWinner_team_id(), holder.tvResultRound1Team1, holder.tvResultRound1Team2,
                item.getMatchesBeen().get(0).getTeams().get(0).getId());
        setResult(item.getMatchesBeen().get(1).getWinner_team_id(), holder.tvResultRound1Team3, holder.tvResultRound1Team4,
                item.getMatchesBeen().get(1).getTeams().get(0).getId());
    }

    /**
     * A winner id of 0 means the match has no result yet and shows 0 and 0. Example: with winner 7
     * and teamId 7, team1 shows 1 and team2 shows 0. With winner 9 and teamId 7, team1 shows 0 and
     * team2 shows 1.
     */
    public void setResult(int winnerTeamId, TextView team1, TextView team2, int teamId) {
        if (winnerTeamId != 0) {
            if (winnerTeamId == teamId) {
                team1.setText("1");
                team2.setText("0");
            } else {
                team1.setText("0");
                team2.setText("1");
            }
        } else {
            team1.setText("0");
            team2.setText("0");
        }
    }

    /**
     * Holds one row's eighteen views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_round1_match2)
        TextView tvRound1Match2;
        @Bind(R.id.tv_round1_match1)
        TextView tvRound1Match1;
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
        @Bind(R.id.sdv_team3)
        SimpleDraweeView sdvTeam3;
        @Bind(R.id.tv_result_round1_team3)
        TextView tvResultRound1Team3;
        @Bind(R.id.tv_team3)
        TextView tvTeam3;
        @Bind(R.id.rl_round1_team3)
        RelativeLayout rlRound1Team3;
        @Bind(R.id.sdv_team4)
        SimpleDraweeView sdvTeam4;
        @Bind(R.id.tv_result_round1_team4)
        TextView tvResultRound1Team4;
        @Bind(R.id.tv_team4)
        TextView tvTeam4;
        @Bind(R.id.rl_round1_team4)
        RelativeLayout rlRound1Team4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
