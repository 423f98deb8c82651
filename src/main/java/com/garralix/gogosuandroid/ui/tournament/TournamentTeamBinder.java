/*
 * Shows a team entry as a row with a logo and a name, and opens the team detail screen when the
 * row is tapped. onCreateViewHolder inflates the row and saves the parent's Context in a field
 * that every click listener reads. onBindViewHolder fills the views and installs a listener for
 * that entry.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TournamentTeamBinder extends ItemViewBinder<JoinVacantTeam, TournamentTeamBinder.ViewHoler> {

    /**
     * Overwritten by each onCreateViewHolder call, so all rows start activities with the most
     * recent parent's Context.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tournament_team, parent, false);
        context = parent.getContext();
        return new ViewHoler(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull JoinVacantTeam teamsBean) {
        holder.sdvTeamLogo.setImageURI(URLUtil.getImageCDNURI(teamsBean.getImg()));
        holder.tvTeamName.setText(teamsBean.getName());
        // The listener captures this entry, so a recycled row gets a new listener on each bind and
        // never opens an earlier entry.
        holder.itemView.setOnClickListener(view -> {
            // personal entries have no team detail page
            if (!TextUtils.equals(teamsBean.getTeamType(), "personal")) {
                Intent intent = new Intent(context, ShowTournamentTeamDetailActivity.class);
                intent.putExtra("TEAM_ID", teamsBean.getTeam_id());
                intent.putExtra("FROM_MINE", false);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Not static, so each holder keeps a reference to its enclosing binder.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_team_logo)
        SimpleDraweeView sdvTeamLogo;
        @Bind(R.id.tv_team_name)
        TextView tvTeamName;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
