/*
 * Fills the seven view fields of a MyTournamentTeamBinder.ViewHolder from its inflated row and
 * clears them again. bind looks up each required view by id and casts it to the field's declared
 * type. unbind sets the same seven fields to null so the holder drops its view references.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class MyTournamentTeamBinder$ViewHolder$$ViewBinder<T extends MyTournamentTeamBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout has no view
    // with this id, so the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.sdv_team, "field 'sdvTeam'");
    target.sdvTeam = finder.castView(view, R.id.sdv_team, "field 'sdvTeam'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tv_team_name, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_current_num, "field 'tvCurrentNum'");
    target.tvCurrentNum = finder.castView(view, R.id.tv_current_num, "field 'tvCurrentNum'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mJoin'");
    target.mJoin = finder.castView(view, R.id.tv_join, "field 'mJoin'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.sdvTeam = null;
    target.tvTeamName = null;
    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.mJoin = null;
    target.ivLock = null;
    target.tvDesc = null;
  }
}
