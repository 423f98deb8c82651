/*
 * Connects the group booking screen's list, toolbar, no-coach text and multi-state container to
 * the activity's fields, and releases them again. bind finds each required view by id in the
 * source and casts it to the field's type, naming the field in the error when a view is absent.
 * unbind sets all four fields back to null.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GroupBookingActivity$$ViewBinder<T extends GroupBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.view_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.text_no_coach, "field 'mNoCoach'");
    target.mNoCoach = finder.castView(view, R.id.text_no_coach, "field 'mNoCoach'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mNoCoach = null;
    target.simpleMultiStateView = null;
  }
}
