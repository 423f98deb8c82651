/*
 * Binds the activity's container, toolbar title and toolbar fields to their views by id, with the
 * finder failing if any of the three is absent, and nulls all three on unbind.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HeroFilterActivity$$ViewBinder<T extends HeroFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clearing the fields stops the activity from holding references to released views.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
