/*
 * Looks up the toolbar, the team list and the toolbar title of JoinVacantTeamActivity by id, casts
 * each view to its field's type and stores it; unbind nulls all three fields again.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class JoinVacantTeamActivity$$ViewBinder<T extends JoinVacantTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_join_vacant_team, "field 'mRVJoinVacantTeam'");
    target.mRVJoinVacantTeam = finder.castView(view, R.id.rv_join_vacant_team, "field 'mRVJoinVacantTeam'");
    // Each lookup is required, so a layout without one of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRVJoinVacantTeam = null;
    target.toolbarTitle = null;
  }
}
