/*
 * Fills the five text fields of a TournamentHostDetailBinder.ViewHolder from a list item's view,
 * and clears them again. bind takes each id through findRequiredView and castView in turn, and
 * unbind nulls the same five fields.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamentHostDetailBinder$ViewHolder$$ViewBinder<T extends TournamentHostDetailBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view that is not a TextView makes binding fail at once, with the quoted
   * field name in the message, instead of leaving a field null for onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tournament_name, "field 'tvTournamentName'");
    target.tvTournamentName = finder.castView(view, R.id.tv_tournament_name, "field 'tvTournamentName'");
    view = finder.findRequiredView(source, R.id.tv_tournament_deadline, "field 'tvTournamentDeadline'");
    target.tvTournamentDeadline = finder.castView(view, R.id.tv_tournament_deadline, "field 'tvTournamentDeadline'");
    view = finder.findRequiredView(source, R.id.tv_tournament_time, "field 'tvTournamentTime'");
    target.tvTournamentTime = finder.castView(view, R.id.tv_tournament_time, "field 'tvTournamentTime'");
    view = finder.findRequiredView(source, R.id.tv_tournament_prize, "field 'tvTournamentPrize'");
    target.tvTournamentPrize = finder.castView(view, R.id.tv_tournament_prize, "field 'tvTournamentPrize'");
    view = finder.findRequiredView(source, R.id.tv_tournament_state, "field 'tvTournamentState'");
    target.tvTournamentState = finder.castView(view, R.id.tv_tournament_state, "field 'tvTournamentState'");
  }

  /**
   * Clears exactly the five fields that bind set, so the two lists must be kept in step.
   */
  @Override public void unbind(final T target) {
    target.tvTournamentName = null;
    target.tvTournamentDeadline = null;
    target.tvTournamentTime = null;
    target.tvTournamentPrize = null;
    target.tvTournamentState = null;
  }
}
