/*
 * Connects the team row holder to its views: bind finds the logo and name ids as required views
 * and casts them into sdvTeamLogo and tvTeamName, and unbind nulls both fields.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TournamentTeamBinder$ViewHoler$$ViewBinder<T extends TournamentTeamBinder.ViewHoler> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_team_logo, "field 'sdvTeamLogo'");
    // castView takes its target type from the field, so a layout using another view class for this
    // id fails here.
    target.sdvTeamLogo = finder.castView(view, R.id.sdv_team_logo, "field 'sdvTeamLogo'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
  }

  @Override public void unbind(T target) {
    target.sdvTeamLogo = null;
    target.tvTeamName = null;
  }
}
