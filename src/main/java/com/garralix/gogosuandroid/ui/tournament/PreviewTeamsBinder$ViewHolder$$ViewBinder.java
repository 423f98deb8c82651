/*
 * Binds the single image view of a PreviewTeamsBinder.ViewHolder from its row by id and clears
 * that reference to null on unbind; a row without sdv_team_info makes bind fail.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class PreviewTeamsBinder$ViewHolder$$ViewBinder<T extends PreviewTeamsBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_team_info, "field 'sdvTeamInfo'");
    target.sdvTeamInfo = finder.castView(view, R.id.sdv_team_info, "field 'sdvTeamInfo'");
  }

  @Override public void unbind(T target) {
    target.sdvTeamInfo = null;
  }
}
