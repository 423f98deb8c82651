/*
 * Renders one match row of a bracket from a Round2 item through the MultiType adapter.
 * onCreateViewHolder inflates item_round2_info and the ViewHolder wires its views.
 * onBindViewHolder then fills both team slots from the item's match and shows the connector lines
 * that isTop and noLine select. setResult turns the match's winner id into the two score labels.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.net.Uri;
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

public class Round2TeamBinder extends ItemViewBinder<Round2, Round2TeamBinder.ViewHolder> {

    @NonNull
    @Override
    protected Round2TeamBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_round2_info, parent, false);
        return new Round2TeamBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Round2TeamBinder.ViewHolder holder, @NonNull Round2 item) {
        // Index 0 always feeds the team1 views and index 1 the team2 views. Team data and scores
        // are written when the first entry is non-null, and cleared otherwise.
        if (item.getMatchesBean().getTeams().get(0) != null) {
            // Each logo URI goes through URLUtil.getImageCDNURI before it is handed to the
            // SimpleDraweeView.
            holder.sdvTeam1.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBean().getTeams().get(0).getImg()));
            holder.sdvTeam2.setImageURI(URLUtil.getImageCDNURI(item.getMatchesBean().getTeams().get(1).getImg()));
            holder.tvTeam1.setText(item.getMatchesBean().getTeams().get(0).getName());
            holder.tvTeam2.setText(item.getMatchesBean().getTeams().get(1).getName());
            // Only team1's id is passed, because setResult derives both labels from whether the
            // winner equals it.
            setResult(item.getMatchesBean().getWinner_team_id(), holder.tvResultRound1Team1, holder.tvResultRound1Team2, item.getMatchesBean().getTeams().get(0).getId());
        } else {
            // Every view is cleared because a recycled holder still shows the previous match. The
            // Uri cast selects the setImageURI overload that takes a Uri.
            holder.sdvTeam1.setImageURI((Uri) null);
            holder.sdvTeam2.setImageURI((Uri) null);
            holder.tvTeam1.setText("");
            holder.tvTeam2.setText("");
            holder.tvResultRound1Team1.setText("");
            holder.tvResultRound1Team2.setText("");
        }


        // Every path sets lineTop, lineBottom and lineRight, so no recycled holder keeps its old
        // lines; lineLeft is never changed. For example, isTop true with noLine false hides
        // lineTop and shows the other two, and isTop false with noLine true hides all three.
        if (item.isTop()) {
            holder.lineTop.setVisibility(View.GONE);
            if (!item.isNoLine()) {
                holder.lineBottom.setVisibility(View.VISIBLE);
                holder.lineRight.setVisibility(View.VISIBLE);
            } else {
                holder.lineBottom.setVisibility(View.GONE);
                holder.lineRight.setVisibility(View.GONE);
            }


        } else {
            holder.lineBottom.setVisibility(View.GONE);
            if (!item.isNoLine()) {

                holder.lineTop.setVisibility(View.VISIBLE);
                holder.lineRight.setVisibility(View.VISIBLE);
            } else {
                holder.lineTop.setVisibility(View.GONE);
                holder.lineRight.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The zero check comes first, so a winnerTeamId of 0 gives "0" and "0" whatever team1Id is.
     * Otherwise the winner's label gets "1": a winner of 12 with team1Id 12 gives "1" and "0",
     * while a winner of 15 gives "0" and "1", because any other non-zero id counts as a team2 win.
     */
    public void setResult(int winnerTeamId, TextView tvTeam1, TextView tvTeam2, int team1Id) {

        if (winnerTeamId != 0) {
            if (winnerTeamId == team1Id) {
                tvTeam1.setText("1");
                tvTeam2.setText("0");
            } else {
                tvTeam1.setText("0");
                tvTeam2.setText("1");
            }
        } else {
            tvTeam1.setText("0");
            tvTeam2.setText("0");
        }
    }


    /**
     * Fields are package-private so the ViewBinder in this package can assign them directly.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
