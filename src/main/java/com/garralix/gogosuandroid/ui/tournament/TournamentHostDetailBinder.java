/*
 * Displays one TournamentHost as a list row for the multitype adapter. onCreateViewHolder inflates
 * the row layout and wraps it in a ViewHolder whose text fields ButterKnife fills.
 * onBindViewHolder then copies the item's name, deadline, time range, prize and status into those
 * fields.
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

public class TournamentHostDetailBinder extends ItemViewBinder<TournamentHost, TournamentHostDetailBinder.ViewHolder> {
  @NonNull @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_tournament_host_detail, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TournamentHost item) {
    holder.tvTournamentName.setText(item.getName());
    holder.tvTournamentDeadline.setText(item.getDeadLine());
    // Start and end are joined with a dash, so a start of "10:00" and an end of "12:00" show as
    // "10:00-12:00".
    holder.tvTournamentTime.setText(item.getStart() + "-" + item.getEnd());
    holder.tvTournamentPrize.setText(item.getPrize());
    holder.tvTournamentState.setText(item.getStatus());
  }

  /**
   * Holds the row's text views so they are looked up once per row, not once per bind.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_tournament_name) TextView tvTournamentName;
    @Bind(R.id.tv_tournament_deadline) TextView tvTournamentDeadline;
    @Bind(R.id.tv_tournament_time) TextView tvTournamentTime;
    @Bind(R.id.tv_tournament_prize) TextView tvTournamentPrize;
    @Bind(R.id.tv_tournament_state) TextView tvTournamentState;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binding in the constructor means every holder handed to onBindViewHolder already has its
      // fields set.
      ButterKnife.bind(this, itemView);
    }
  }
}
