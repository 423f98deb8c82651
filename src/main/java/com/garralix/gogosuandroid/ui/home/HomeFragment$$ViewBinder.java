/*
 * Looks up each of HomeFragment's three views by resource id through ButterKnife's finder, casts
 * it to its field type and assigns it to the target; findRequiredView fails with the quoted field
 * description if the view is absent. unbind sets the same three fields to null.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.view_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.sdv_first_order, "field 'mFirstOrder'");
    target.mFirstOrder = finder.castView(view, R.id.sdv_first_order, "field 'mFirstOrder'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.simpleMultiStateView = null;
    target.mFirstOrder = null;
  }
}
