/*
 * Binds ContactSupportActivity's toolbar, title text and FAQ list to its fields by view id, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of the three ids
 * fails at bind time, and ButterKnife's error names the quoted field.
 */
package com.garralix.gogosuandroid.ui.support;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ContactSupportActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.support.ContactSupportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.faq_recycler, "field 'mFaqRecycler'");
    target.mFaqRecycler = (RecyclerView) finder.castView(view, R.id.faq_recycler, "field 'mFaqRecycler'");
  }

  /**
   * Drops the activity's references to the three views so they can no longer be reached through
   * it.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mFaqRecycler = null;
  }
}
