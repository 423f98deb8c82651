/*
 * Looks up each view of a CoachCourseSettingAdapter row by its resource id and stores it in the
 * matching holder field, using ButterKnife's Finder against the source view. bind fills seven
 * fields and unbind clears the same seven, so both lists must stay in step with the @Bind fields
 * declared on the holder.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CoachCourseSettingAdapter$ViewHolder$$ViewBinder<T extends CoachCourseSettingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout; the quoted field name
    // is only the text used in that failure message, and castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.added_course_bg, "field 'addedCourseBg'");
    target.addedCourseBg = finder.castView(view, R.id.added_course_bg, "field 'addedCourseBg'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseNameTextView'");
    target.courseNameTextView = finder.castView(view, R.id.course_name, "field 'courseNameTextView'");
    view = finder.findRequiredView(source, R.id.course_desc, "field 'courseDescTextView'");
    target.courseDescTextView = finder.castView(view, R.id.course_desc, "field 'courseDescTextView'");
    view = finder.findRequiredView(source, R.id.course_price, "field 'coursePriceTextView'");
    target.coursePriceTextView = finder.castView(view, R.id.course_price, "field 'coursePriceTextView'");
    view = finder.findRequiredView(source, R.id.course_length, "field 'courseLengthTextView'");
    target.courseLengthTextView = finder.castView(view, R.id.course_length, "field 'courseLengthTextView'");
    view = finder.findRequiredView(source, R.id.edit_image, "field 'editImageView'");
    target.editImageView = finder.castView(view, R.id.edit_image, "field 'editImageView'");
    view = finder.findRequiredView(source, R.id.notice_info, "field 'noticeInfoTextView'");
    target.noticeInfoTextView = finder.castView(view, R.id.notice_info, "field 'noticeInfoTextView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views once it is unbound.
    target.addedCourseBg = null;
    target.courseNameTextView = null;
    target.courseDescTextView = null;
    target.coursePriceTextView = null;
    target.courseLengthTextView = null;
    target.editImageView = null;
    target.noticeInfoTextView = null;
  }
}
