/*
 * Binds the activity's toolbar, toolbar title, WebView and the chat and booking TextViews to its
 * fields by view ID, and clears all five on unbind. Every view is required, so a layout lacking
 * one fails at bind time with the field named. A field is never left null for initToolBar or
 * initViews to hit later.
 */
package com.garralix.gogosuandroid.ui.home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.tencent.smtt.sdk.WebView;

public class VipCourseDetailUrlActivity$$ViewBinder<T extends VipCourseDetailUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolBarTextView'");
    target.toolBarTextView = finder.castView(view, R.id.toolbar_title, "field 'toolBarTextView'");
    view = finder.findRequiredView(source, R.id.vip_course_detail_web, "field 'vipCourseDetailWeb'");
    target.vipCourseDetailWeb = finder.castView(view, R.id.vip_course_detail_web, "field 'vipCourseDetailWeb'");
    view = finder.findRequiredView(source, R.id.vip_course_chat, "field 'chatTextView'");
    target.chatTextView = finder.castView(view, R.id.vip_course_chat, "field 'chatTextView'");
    view = finder.findRequiredView(source, R.id.vip_course_booking, "field 'bookingTextView'");
    target.bookingTextView = finder.castView(view, R.id.vip_course_booking, "field 'bookingTextView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolBarTextView = null;
    target.vipCourseDetailWeb = null;
    target.chatTextView = null;
    target.bookingTextView = null;
  }
}
