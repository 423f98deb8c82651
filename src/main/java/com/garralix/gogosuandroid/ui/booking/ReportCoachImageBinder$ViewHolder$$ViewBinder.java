/*
 * Fills the report-image row holder: bind finds report_image and delete_image in source, casts
 * them to the holder's field types and assigns them, and unbind clears both fields.
 * ReportCoachImageBinder.ViewHolder calls bind from its constructor.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ReportCoachImageBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.booking.ReportCoachImageBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_image, "field 'reportImage'");
    target.reportImage = finder.castView(view, R.id.report_image, "field 'reportImage'");
    view = finder.findRequiredView(source, R.id.delete_image, "field 'deleteImage'");
    target.deleteImage = finder.castView(view, R.id.delete_image, "field 'deleteImage'");
  }

  @Override public void unbind(T target) {
    target.reportImage = null;
    target.deleteImage = null;
  }
}
