/*
 * Connects a RecentMatchBinder.ViewHolder to its row layout. bind looks up six views by resource
 * id in source, casts each to its field's declared type and stores it on the holder. unbind nulls
 * the same six fields. The holder's constructor calls ButterKnife.bind, so the fields are filled
 * before anything reads them.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class RecentMatchBinder$ViewHolder$$ViewBinder<T extends RecentMatchBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks one of these ids, or the view has the wrong
    // type, binding fails here with the quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.tv_team_right, "field 'tvTeamRight'");
    target.tvTeamRight = finder.castView(view, R.id.tv_team_right, "field 'tvTeamRight'");
    view = finder.findRequiredView(source, R.id.sdv_team_right, "field 'sdvTeamRight'");
    target.sdvTeamRight = finder.castView(view, R.id.sdv_team_right, "field 'sdvTeamRight'");
    view = finder.findRequiredView(source, R.id.tv_game_result, "field 'tvGameResult'");
    target.tvGameResult = finder.castView(view, R.id.tv_game_result, "field 'tvGameResult'");
    view = finder.findRequiredView(source, R.id.sdv_team_left, "field 'sdvTeamLeft'");
    target.sdvTeamLeft = finder.castView(view, R.id.sdv_team_left, "field 'sdvTeamLeft'");
    view = finder.findRequiredView(source, R.id.tv_team_left, "field 'tvTeamLeft'");
    target.tvTeamLeft = finder.castView(view, R.id.tv_team_left, "field 'tvTeamLeft'");
  }

  /**
   * Clears every field that bind set, so the holder stops referencing those views.
   */
  @Override public void unbind(T target) {
    target.tvRound = null;
    target.tvTeamRight = null;
    target.sdvTeamRight = null;
    target.tvGameResult = null;
    target.sdvTeamLeft = null;
    target.tvTeamLeft = null;
  }
}
