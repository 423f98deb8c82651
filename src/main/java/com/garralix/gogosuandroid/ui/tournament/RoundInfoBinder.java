/*
 * Renders one tournament game per list row. onCreateViewHolder inflates item_roundinfo and keeps
 * the parent's Context. onBindViewHolder sets the round label, the start date, and which of two
 * status icons shows. The Context is written only in onCreateViewHolder, so binding relies on a
 * holder having been created first.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class RoundInfoBinder extends ItemViewBinder<TournamnetDetail.GamesBean, RoundInfoBinder.ViewHolder> {

    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.item_roundinfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TournamnetDetail.GamesBean item) {
        holder.roundTime.setText(DateTimeUtil.convertTimeToYMD(Long.valueOf(item.getStart_timestamp())));
        // The tournament_round_info string is used as a format pattern with the game's sequence as
        // its argument. For example, sequence 3 fills the pattern's placeholder with 3.
        holder.round.setText(String.format(context.getResources().getString(R.string.tournament_round_info), item.getSequence()));
        // TextUtils.equals is null-safe, so a null status goes to the else branch. Both icons are
        // set in each branch because recycled holders keep the visibility left by an earlier item.
        if (TextUtils.equals(item.getStatus(), "active")) {
            holder.timeCurrent.setVisibility(View.VISIBLE);
            holder.timeNormal.setVisibility(View.GONE);
        } else {
            holder.timeCurrent.setVisibility(View.GONE);
            holder.timeNormal.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_normal)
        ImageView timeNormal;
        @Bind(R.id.time_current)
        ImageView timeCurrent;
        @Bind(R.id.round)
        TextView round;
        @Bind(R.id.round_time)
        TextView roundTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
