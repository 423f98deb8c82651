/*
 * Renders a row of three tappable areas. Two of them open TeamAndTournamentActivity with a "MODE"
 * extra of "tournament" or "team", and the third gets a listener with an empty body. The context
 * used to start the activity is captured from the parent when a holder is created. Because of
 * that, a holder must be created before any of its clicks can launch anything.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TeamAndTournament;

import me.drakeet.multitype.ItemViewBinder;

public class TeamandTournamentBinder extends ItemViewBinder<TeamAndTournament, TeamandTournamentBinder.ViewHolder> {


    /**
     * Set from the RecyclerView's context each time a holder is created, and read later by the
     * click listeners when a tap happens.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_team_and_tournament_binder, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull TeamAndTournament teamAndTournament) {

        // Listeners are set again on every bind, which replaces the ones left from an earlier bind
        // of a recycled holder.
        viewHolder.rlCreateRace.setOnClickListener(view -> {


        });

        // The rlMyRice area opens the activity with MODE set to "tournament", and rlMyTeam below
        // uses "team".
        viewHolder.rlMyRice.setOnClickListener(view -> {
            Intent intent = new Intent(context, TeamAndTournamentActivity.class);
            intent.putExtra("MODE", "tournament");
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        });

        viewHolder.rlMyTeam.setOnClickListener(view -> {
            Intent intent = new Intent(context, TeamAndTournamentActivity.class);
            intent.putExtra("MODE", "team");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_my_team)
        RelativeLayout rlMyTeam;
        @Bind(R.id.rl_my_rice)
        RelativeLayout rlMyRice;
        @Bind(R.id.rl_create_race)
        RelativeLayout rlCreateRace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
