/*
 * ButterKnife view binder for BlackListActivity. bind finds five required views by id in source
 * and casts each into the matching field of the target. unbind clears those same fields.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class BlackListActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.messaging.getthread.BlackListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field in the error ButterKnife raises when a required view is
   * missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_blacklist, "field 'rvBlacklist'");
    target.rvBlacklist = finder.castView(view, R.id.rv_blacklist, "field 'rvBlacklist'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'mEmptyLayout'");
  }

  /**
   * Nulls all five fields so the activity keeps no view references after ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvBlacklist = null;
    target.multiStateView = null;
    target.mEmptyLayout = null;
  }
}
