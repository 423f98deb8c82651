/*
 * Renders a HomeFillBlank entry as a list tile that opens CreateTournamentTeamActivity. The holder
 * only inflates the layout. Binding attaches a click listener that starts the activity using the
 * context stored when the holder was created.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;

import me.drakeet.multitype.ItemViewBinder;

public class CreateNewTeamBinder extends ItemViewBinder<HomeFillBlank, CreateNewTeamBinder.ViewHolder> {
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_create_new_team, parent, false);
        // Kept so the click listener can start the activity; it holds the context of the parent of
        // the most recently created holder.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeFillBlank item) {
        // The listener is set again on every rebind, replacing the previous one on the same item
        // view.
        holder.itemView.setOnClickListener(v -> {
            context.startActivity(new Intent(context, CreateTournamentTeamActivity.class));
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
