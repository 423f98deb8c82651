/*
 * Looks up each view the order list screen needs by its resource id in source and assigns it to
 * the matching field on the target activity. unbind clears the same four fields so the activity no
 * longer holds those views.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class VoiceConnectOrderListActivity$$ViewBinder<T extends VoiceConnectOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout without any one of these four ids fails binding
    // with the quoted field name in the message instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolBarTitle'");
    view = finder.findRequiredView(source, R.id.order_list_recycleView_refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.order_list_recycleView_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.order_list_recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_list_recycleView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolBar = null;
    target.toolBarTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
