/*
 * Finds the three RelativeLayout tap areas of a TeamandTournamentBinder.ViewHolder by resource id
 * and assigns them, and nulls them on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamandTournamentBinder$ViewHolder$$ViewBinder<T extends TeamandTournamentBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row, and the field name in quotes is
    // used in that failure; castView returns the view as the field's RelativeLayout type.
    view = finder.findRequiredView(source, R.id.rl_my_team, "field 'rlMyTeam'");
    target.rlMyTeam = finder.castView(view, R.id.rl_my_team, "field 'rlMyTeam'");
    view = finder.findRequiredView(source, R.id.rl_my_rice, "field 'rlMyRice'");
    target.rlMyRice = finder.castView(view, R.id.rl_my_rice, "field 'rlMyRice'");
    view = finder.findRequiredView(source, R.id.rl_create_race, "field 'rlCreateRace'");
    target.rlCreateRace = finder.castView(view, R.id.rl_create_race, "field 'rlCreateRace'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder stop referring to the row's layouts.
    target.rlMyTeam = null;
    target.rlMyRice = null;
    target.rlCreateRace = null;
  }
}
