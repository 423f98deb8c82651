/*
 * Assigns the twelve view fields of a Round3TeamBinder.ViewHolder from its inflated item view and
 * nulls them again in unbind. The ids are the same as in the Round2 holder. Each lookup must
 * succeed before the holder is usable, because the holder constructor runs bind right after super.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class Round3TeamBinder$ViewHolder$$ViewBinder<T extends Round3TeamBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, if item_round3_info lacks this id,
    // even though Round3TeamBinder only changes the line views.
    view = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineTop = view;
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.sdv_team1, "field 'sdvTeam1'");
    // castView checks that the view matches the field type. A layout that used another widget
    // under this id would fail here instead of at first use.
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
   * This mirrors bind field for field. Once it runs, the holder's views are null and
   * onBindViewHolder would fail on the first line view it touches.
   */
  @Override public void unbind(T target) {
    target.lineBottom = null;
    target.lineTop = null;
    target.lineLeft = null;
    target.lineRight = null;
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
