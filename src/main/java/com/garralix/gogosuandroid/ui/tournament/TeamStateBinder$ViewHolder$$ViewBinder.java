/*
 * Finds the three text views of a TeamStateBinder.ViewHolder in the row by resource id and assigns
 * them, and clears them again on unbind.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamStateBinder$ViewHolder$$ViewBinder<T extends TeamStateBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted field name
    // identifies the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_team_title, "field 'tvTeamTitle'");
    target.tvTeamTitle = finder.castView(view, R.id.tv_team_title, "field 'tvTeamTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_round_info, "field 'mRoundInfo'");
    target.mRoundInfo = finder.castView(view, R.id.tv_round_info, "field 'mRoundInfo'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.tvTeamTitle = null;
    target.tvState = null;
    target.mRoundInfo = null;
  }
}
