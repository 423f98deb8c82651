/*
 * Renders one prize entry of a tournament detail as a list row. onCreateViewHolder inflates the
 * prize layout, and ButterKnife fills the holder's two text views. onBindViewHolder then writes
 * the entry's name and award into them.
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
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;

import me.drakeet.multitype.ItemViewBinder;

public class TournamentPrizeBinder extends ItemViewBinder<TournamnetDetail.PrizeDetailBean, TournamentPrizeBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.item_tournament_prize, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull TournamnetDetail.PrizeDetailBean prizeDetailBean) {
        holder.tvNoun.setText(prizeDetailBean.getName());
        holder.tvPrize.setText(prizeDetailBean.getAward());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_noun)
        TextView tvNoun;
        @Bind(R.id.tv_prize)
        TextView tvPrize;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewBinder, so tvNoun and tvPrize are set before any
            // onBindViewHolder call reaches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
