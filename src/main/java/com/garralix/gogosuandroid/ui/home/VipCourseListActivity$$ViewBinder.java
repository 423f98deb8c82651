/*
 * Looks up the toolbar, its title text view and the course RecyclerView in the activity's view
 * tree and stores them in the activity's fields, then clears those fields on unbind. Each lookup
 * is required, so ButterKnife fails binding with an error instead of leaving a field null when an
 * id is missing from the layout.
 */
package com.garralix.gogosuandroid.ui.home;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VipCourseListActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.home.VipCourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is used only in the error message raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTextView'");
    target.toolBarTextView = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolBarTextView'");
    view = finder.findRequiredView(source, R.id.vip_course_list_recyclerview, "field 'vipCourseRecyclerView'");
    target.vipCourseRecyclerView = (RecyclerView) finder.castView(view, R.id.vip_course_list_recyclerview, "field 'vipCourseRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference that bind set, so the activity no longer holds the views after
    // unbinding.
    target.toolbar = null;
    target.toolBarTextView = null;
    target.vipCourseRecyclerView = null;
  }
}
