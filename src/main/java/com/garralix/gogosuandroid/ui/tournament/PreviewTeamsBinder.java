/*
 * Renders a tournament's team preview as a row of images for a MultiType adapter, where each item
 * is either a real team or a "more" tile. Rows showing a team open that team's detail screen, and
 * the more tile opens TeamAndTournamentActivity for the tournament id given to the constructor.
 * The context captured in onCreateViewHolder is reused by every click handler.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class PreviewTeamsBinder extends ItemViewBinder<PreviewTeams, PreviewTeamsBinder.ViewHolder> {

    Context context;

    /**
     * Fixed per binder, so every more tile launches with this same tournament id.
     */
    int tournamentId;

    public PreviewTeamsBinder(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_preview_team, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final PreviewTeams item) {
        // An emptyOrMore value of 1 selects the bundled more_team drawable; any other value is
        // treated as a team and loads its image from the CDN.
        if (item.getEmptyOrMore() == 1) {
            holder.sdvTeamInfo.setImageURI(URLUtil.getLocalResUri(R.drawable.more_team));
            // Each branch sets its own click listener so a recycled holder never keeps the
            // previous item's target.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TeamAndTournamentActivity.class);
                    intent.putExtra("TOURNAMENT_ID", tournamentId);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.sdvTeamInfo.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowTournamentTeamDetailActivity.class);
                    intent.putExtra("TEAM_ID", item.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_team_info)
        SimpleDraweeView sdvTeamInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
