/*
 * Copies view references from an inflated booking row into the fields of a
 * GrabOnDemandBookingAdapter.MyViewHolder, and clears them again. bind looks up each of twelve
 * widgets by resource id and casts it to the field's type. unbind sets the same twelve fields to
 * null, so the two methods must list the same fields.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * ButterKnife.bind(this, v) in MyViewHolder's constructor passes the holder as target and the row
 * view as source.
 */
public class GrabOnDemandBookingAdapter$MyViewHolder$$ViewBinder<T extends GrabOnDemandBookingAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the row layout. A missing widget therefore shows up when the holder is created, not later as
    // a null.
    view = finder.findRequiredView(source, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.textView_grab_created_at, "field 'mTextViewGrabCreatedAt'");
    target.mTextViewGrabCreatedAt = finder.castView(view, R.id.textView_grab_created_at, "field 'mTextViewGrabCreatedAt'");
    view = finder.findRequiredView(source, R.id.textView_grab_length, "field 'mTextViewGrabLength'");
    target.mTextViewGrabLength = finder.castView(view, R.id.textView_grab_length, "field 'mTextViewGrabLength'");
    view = finder.findRequiredView(source, R.id.textView_grab_type, "field 'mTextViewGrabType'");
    target.mTextViewGrabType = finder.castView(view, R.id.textView_grab_type, "field 'mTextViewGrabType'");
    view = finder.findRequiredView(source, R.id.booking_type_pic, "field 'type_pic'");
    target.type_pic = finder.castView(view, R.id.booking_type_pic, "field 'type_pic'");
    view = finder.findRequiredView(source, R.id.textview_name, "field 'name'");
    target.name = finder.castView(view, R.id.textview_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.textview_coach_rank, "field 'coachRank'");
    target.coachRank = finder.castView(view, R.id.textview_coach_rank, "field 'coachRank'");
    view = finder.findRequiredView(source, R.id.textView_grab_fee, "field 'mTextViewGrabFee'");
    target.mTextViewGrabFee = finder.castView(view, R.id.textView_grab_fee, "field 'mTextViewGrabFee'");
    view = finder.findRequiredView(source, R.id.textView_grab, "field 'mTextViewGrab'");
    // castView converts to the declared type of the field. mTextViewGrab is a Button, so the view
    // with this id must be a Button despite the field's name.
    target.mTextViewGrab = finder.castView(view, R.id.textView_grab, "field 'mTextViewGrab'");

    view = finder.findRequiredView(source, R.id.tv_student_server, "field 'mTVStudentServer'");
    target.mTVStudentServer = finder.castView(view, R.id.tv_student_server, "field 'mTVStudentServer'");

    view = finder.findRequiredView(source, R.id.booking_preference_other, "field 'mTVBookingPreferenceOther'");
    target.mTVBookingPreferenceOther = finder.castView(view, R.id.booking_preference_other, "field 'mTVBookingPreferenceOther'");

    view = finder.findRequiredView(source, R.id.textView_enable_voice, "field 'mTVEnableVoice'");
    target.mTVEnableVoice = finder.castView(view, R.id.textView_enable_voice, "field 'mTVEnableVoice'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so a field added to bind belongs here too.
    target.mAvatar = null;
    target.mTextViewGrabCreatedAt = null;
    target.mTextViewGrabLength = null;
    target.mTextViewGrabType = null;
    target.type_pic = null;
    target.name = null;
    target.coachRank = null;
    target.mTextViewGrabFee = null;
    target.mTextViewGrab = null;

    target.mTVStudentServer = null;
    target.mTVBookingPreferenceOther = null;
    target.mTVEnableVoice = null;
  }
}
