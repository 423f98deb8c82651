/*
 * Fills the three view fields of IntroductionBinder.ViewHolder from a root view and clears them
 * again. bind looks each id up through the ButterKnife finder and casts the view to its field's
 * type, and unbind sets the same fields back to null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class IntroductionBinder$ViewHolder$$ViewBinder<T extends IntroductionBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and its error names
    // the quoted field.
    view = finder.findRequiredView(source, R.id.tv_join_vacant_team_title, "field 'mTVJoinVacantTeamTitle'");
    target.mTVJoinVacantTeamTitle = finder.castView(view, R.id.tv_join_vacant_team_title, "field 'mTVJoinVacantTeamTitle'");
    view = finder.findRequiredView(source, R.id.ll_team_capacity, "field 'mCapacity'");
    target.mCapacity = finder.castView(view, R.id.ll_team_capacity, "field 'mCapacity'");
    view = finder.findRequiredView(source, R.id.ll_against_table, "field 'mAgainstTable'");
    target.mAgainstTable = finder.castView(view, R.id.ll_against_table, "field 'mAgainstTable'");
  }

  @Override public void unbind(T target) {
    target.mTVJoinVacantTeamTitle = null;
    target.mCapacity = null;
    target.mAgainstTable = null;
  }
}
