/*
 * Binds the toolbar title, toolbar and fragment container fields of GroupThreadActivity to views
 * in the given source by id, casting each view to its field type. unbind nulls all three fields so
 * the activity stops referencing those views.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GroupThreadActivity$$ViewBinder<T extends GroupThreadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.flContainer = null;
  }
}
