/*
 * Connects ShowPostActivity's title text, toolbar and post container fields to views from its
 * layout. bind looks each id up, fails with an error naming the field if the view is absent, and
 * casts the view to the field's type. unbind sets the same three fields back to null.
 */
package com.garralix.gogosuandroid.ui.forum;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ShowPostActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.ShowPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_post_layout, "field 'mPostLayout'");
    target.mPostLayout = finder.castView(view, R.id.ll_post_layout, "field 'mPostLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mPostLayout = null;
  }
}
