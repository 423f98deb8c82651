/*
 * Assigns the ten view fields of a Round4TeamBinder.ViewHolder from its item view and nulls them
 * in unbind. It has no lineTop or lineBottom, matching that holder, so item_round4_info needs only
 * the ids looked up here. The holder constructor calls bind via ButterKnife.bind.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class Round4TeamBinder$ViewHolder$$ViewBinder<T extends Round4TeamBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing. The line
    // views need no cast because their fields are plain View.
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.sdv_team1, "field 'sdvTeam1'");
    // castView checks the found view against the field type, for example SimpleDraweeView here and
    // TextView for the labels.
    target.sdvTeam1 = finder.castView(view, R.id.sdv_team1, "field 'sdvTeam1'");
    view = finder.findRequiredView(source, R.id.tv_result_round1_team1, "field 'tvResultRound1Team1'");
    target.tvResultRound1Team1 = finder.castView(view, R.id.tv_result_round1_team1, "field 'tvResultRound1Team1'");
    view = finder.findRequiredView(source, R.id.tv_team1, "field 'tvTeam1'");
    target.tvTeam1 = finder.castView(view, R.id.tv_team1, "field 'tvTeam1'");
    view = finder.findRequiredView(source, R.id.rl_round1_team1, "field 'rlRound1Team1'");
    target.rlRound1Team1 = finder.castView(view, R.id.rl_round1_team1, "field 'rlRound1Team1'");
    view = finder.findRequiredView(source, R.id.sdv_team2, "field 'sdvTeam2'");
    target.sdvTeam2 = finder.castView(view, R.id.sdv_team2, "field 'sdvTeam2'");
    view = finder.findRequiredView(source, R.id.tv_result_round1_team2, "field 'tvResultRound1Team2'");
    target.tvResultRound1Team2 = finder.castView(view, R.id.tv_result_round1_team2, "field 'tvResultRound1Team2'");
    view = finder.findRequiredView(source, R.id.tv_team2, "field 'tvTeam2'");
    target.tvTeam2 = finder.castView(view, R.id.tv_team2, "field 'tvTeam2'");
    view = finder.findRequiredView(source, R.id.rl_round1_team2, "field 'rlRound1Team2'");
    target.rlRound1Team2 = finder.castView(view, R.id.rl_round1_team2, "field 'rlRound1Team2'");
  }

  /**
   * This nulls the same ten fields that bind set. Binding data to this holder afterwards would
   * throw on holder.lineRight.
   */
  @Override public void unbind(T target) {
    target.lineRight = null;
    target.lineLeft = null;
    target.sdvTeam1 = null;
    target.tvResultRound1Team1 = null;
    target.tvTeam1 = null;
    target.rlRound1Team1 = null;
    target.sdvTeam2 = null;
    target.tvResultRound1Team2 = null;
    target.tvTeam2 = null;
    target.rlRound1Team2 = null;
  }
}
