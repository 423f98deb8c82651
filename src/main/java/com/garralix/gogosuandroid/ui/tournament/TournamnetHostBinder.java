/*
 * Shows a TournamentHost as one row in a multitype RecyclerView list. onCreateViewHolder inflates
 * the row layout and wraps it in a ViewHolder, whose constructor binds the four TextViews.
 * onBindViewHolder then copies the item's name, host, mode name and qualification into them. Views
 * are created once per holder and reused across items, so binding only has to overwrite text.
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

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TournamentHost;

import me.drakeet.multitype.ItemViewBinder;

public class TournamnetHostBinder extends ItemViewBinder<TournamentHost, TournamnetHostBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_tournament_host, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TournamentHost item) {
        // Each setText replaces the text left by the previous item when the holder is recycled.
        holder.tvTournamentName.setText(item.getName());
        holder.tvTournamentHose.setText(item.getHost());
        holder.tvTournamentMode.setText(item.getMode_name());
        holder.tvTournamentQualification.setText(item.getQualification());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tournament_name)
        TextView tvTournamentName;
        @Bind(R.id.tv_tournament_hose)
        TextView tvTournamentHose;
        @Bind(R.id.tv_tournament_mode)
        TextView tvTournamentMode;
        @Bind(R.id.tv_tournament_qualification)
        TextView tvTournamentQualification;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
