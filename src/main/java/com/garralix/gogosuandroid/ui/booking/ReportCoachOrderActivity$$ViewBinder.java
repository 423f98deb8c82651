/*
 * Connects the report activity's annotated fields to its layout: bind looks up each of six
 * required views by resource id and casts it into the matching field, and unbind sets the same
 * fields back to null.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ReportCoachOrderActivity$$ViewBinder<T extends ReportCoachOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is missing from the source layout, with the quoted field name in
    // the message; castView assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.editText, "field 'reportInfoEditText'");
    target.reportInfoEditText = finder.castView(view, R.id.editText, "field 'reportInfoEditText'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.report_notice_info, "field 'reportNoticeInfoTextView'");
    target.reportNoticeInfoTextView = finder.castView(view, R.id.report_notice_info, "field 'reportNoticeInfoTextView'");
    view = finder.findRequiredView(source, R.id.report_image_recycleview, "field 'reportCoachRecycleView'");
    target.reportCoachRecycleView = finder.castView(view, R.id.report_image_recycleview, "field 'reportCoachRecycleView'");
    view = finder.findRequiredView(source, R.id.button2, "field 'updateButton'");
    target.updateButton = finder.castView(view, R.id.button2, "field 'updateButton'");
  }

  @Override public void unbind(T target) {
    // Clearing the references means the target no longer holds these views once it is unbound.
    target.mToolBar = null;
    target.reportInfoEditText = null;
    target.mToolbarTitle = null;
    target.reportNoticeInfoTextView = null;
    target.reportCoachRecycleView = null;
    target.updateButton = null;
  }
}
