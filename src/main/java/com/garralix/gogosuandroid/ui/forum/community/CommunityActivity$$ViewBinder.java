/*
 * Connects CommunityActivity's container, title text and toolbar fields to their views by id,
 * casting each to the field's declared type and failing with an error that names the field when a
 * view is missing. unbind clears the three fields to null so the views can be released.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CommunityActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.community.CommunityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'constraintLayout'");
    target.constraintLayout = finder.castView(view, R.id.container, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.constraintLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
