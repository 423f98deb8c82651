/*
 * Fills the toolbar title, toolbar and member RecyclerView fields of a ShowMemberActivity. bind
 * looks up each view by resource id under source and casts it to the field type. unbind sets the
 * same three fields back to null.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ShowMemberActivity$$ViewBinder<T extends ShowMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_show_member, "field 'rvShowMember'");
    target.rvShowMember = finder.castView(view, R.id.rv_show_member, "field 'rvShowMember'");
  }

  /**
   * Nulls the same three fields bind assigned, so the activity no longer refers to those views.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rvShowMember = null;
  }
}
