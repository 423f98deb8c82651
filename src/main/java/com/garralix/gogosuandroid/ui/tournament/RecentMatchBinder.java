/*
 * Supplies the MultiType list with rows for RecentMatch items. onCreateViewHolder inflates
 * item_recent_match and wraps it in a ViewHolder. The ViewHolder's constructor has ButterKnife
 * fill the round, team name, team image and result views.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.RecentMatch;

import me.drakeet.multitype.ItemViewBinder;

public class RecentMatchBinder extends ItemViewBinder<RecentMatch, RecentMatchBinder.ViewHolder> {

    public RecentMatchBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // so that layout params from the XML still apply.
        View view = inflater.inflate(R.layout.item_recent_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecentMatch item) {

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_round)
        TextView tvRound;
        @Bind(R.id.tv_team_right)
        TextView tvTeamRight;
        @Bind(R.id.sdv_team_right)
        SimpleDraweeView sdvTeamRight;
        @Bind(R.id.tv_game_result)
        TextView tvGameResult;
        @Bind(R.id.sdv_team_left)
        SimpleDraweeView sdvTeamLeft;
        @Bind(R.id.tv_team_left)
        TextView tvTeamLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; without this call every field stays null.
            ButterKnife.bind(this, itemView);
        }
    }


}
