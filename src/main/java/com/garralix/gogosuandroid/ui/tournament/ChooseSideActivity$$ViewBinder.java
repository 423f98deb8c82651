/*
 * Copies each of the activity's fifteen views into its matching field, and later clears them. bind
 * looks up each view by its resource id in source, casts it to the field's declared type and
 * assigns it, so the fields are usable only after bind has run. unbind sets every field back to
 * null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseSideActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.ChooseSideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single View local is reused for each lookup. It only carries the found view from
    // findRequiredView to castView before the value lands in the target field.
    View view;
    // findRequiredView reports an error when the id is absent from source rather than returning
    // null. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sdv_tournament_bg, "field 'sdvTournamentBg'");
    target.sdvTournamentBg = finder.castView(view, R.id.sdv_tournament_bg, "field 'sdvTournamentBg'");
    view = finder.findRequiredView(source, R.id.against_info, "field 'againstInfo'");
    target.againstInfo = finder.castView(view, R.id.against_info, "field 'againstInfo'");
    view = finder.findRequiredView(source, R.id.sdv_team1, "field 'sdvTeam1'");
    target.sdvTeam1 = finder.castView(view, R.id.sdv_team1, "field 'sdvTeam1'");
    view = finder.findRequiredView(source, R.id.tv_team1, "field 'tvTeam1'");
    target.tvTeam1 = finder.castView(view, R.id.tv_team1, "field 'tvTeam1'");
    view = finder.findRequiredView(source, R.id.sdv_team2, "field 'sdvTeam2'");
    target.sdvTeam2 = finder.castView(view, R.id.sdv_team2, "field 'sdvTeam2'");
    view = finder.findRequiredView(source, R.id.tv_team2, "field 'tvTeam2'");
    target.tvTeam2 = finder.castView(view, R.id.tv_team2, "field 'tvTeam2'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_against_table, "field 'tvAgainstTable'");
    target.tvAgainstTable = finder.castView(view, R.id.tv_against_table, "field 'tvAgainstTable'");
    view = finder.findRequiredView(source, R.id.rv_team_game, "field 'rvTeamGame'");
    target.rvTeamGame = finder.castView(view, R.id.rv_team_game, "field 'rvTeamGame'");
    view = finder.findRequiredView(source, R.id.btn_join_game, "field 'btnJoinGame'");
    target.btnJoinGame = finder.castView(view, R.id.btn_join_game, "field 'btnJoinGame'");
    view = finder.findRequiredView(source, R.id.ll_groupchat, "field 'llGroupchat'");
    target.llGroupchat = finder.castView(view, R.id.ll_groupchat, "field 'llGroupchat'");
    // Two ids cross the field names here: tv_round_info fills mRoundBottom and tv_round fills
    // mRoundTop.
    view = finder.findRequiredView(source, R.id.tv_round_info, "field 'mRoundBottom'");
    target.mRoundBottom = finder.castView(view, R.id.tv_round_info, "field 'mRoundBottom'");
    view = finder.findRequiredView(source, R.id.tv_round, "field 'mRoundTop'");
    target.mRoundTop = finder.castView(view, R.id.tv_round, "field 'mRoundTop'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind filled them, so the target holds no view references
    // after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.sdvTournamentBg = null;
    target.againstInfo = null;
    target.sdvTeam1 = null;
    target.tvTeam1 = null;
    target.sdvTeam2 = null;
    target.tvTeam2 = null;
    target.tvStartTime = null;
    target.tvAgainstTable = null;
    target.rvTeamGame = null;
    target.btnJoinGame = null;
    target.llGroupchat = null;
    target.mRoundBottom = null;
    target.mRoundTop = null;
  }
}
