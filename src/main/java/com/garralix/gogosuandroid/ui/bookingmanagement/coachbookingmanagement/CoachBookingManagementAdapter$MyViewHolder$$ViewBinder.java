/*
 * Fills each view field of a MyViewHolder with the view of the matching id found under the source,
 * and clears those fields again on unbind. ButterKnife.bind(this, v) in the holder's constructor
 * reaches bind, which runs once per inflated row. Every lookup is required, so the item layout
 * must contain all sixteen ids or binding fails before the holder can be used. unbind sets to null
 * exactly the sixteen fields that bind assigns.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The bound type parameter lets this binder serve MyViewHolder and any subclass of it, since it
 * only touches fields declared there.
 */
public class CoachBookingManagementAdapter$MyViewHolder$$ViewBinder<T extends CoachBookingManagementAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every field, holding the found view only until it is cast and
    // stored.
    View view;
    // findRequiredView throws when no view with this id exists under source, and the quoted field
    // description is used in that error so the missing field can be identified.
    view = finder.findRequiredView(source, R.id.simpleDraweeView_bm_avatar, "field 'simpleDraweeViewBMAvatar'");
    // castView converts the found view to the field's declared type, taken from the assignment
    // target, here a SimpleDraweeView; a view of the wrong class fails with the same field
    // description.
    target.simpleDraweeViewBMAvatar = finder.castView(view, R.id.simpleDraweeView_bm_avatar, "field 'simpleDraweeViewBMAvatar'");
    view = finder.findRequiredView(source, R.id.textView_bm_class_started_datetime, "field 'textViewBMClassStartedDatetime'");
    target.textViewBMClassStartedDatetime = finder.castView(view, R.id.textView_bm_class_started_datetime, "field 'textViewBMClassStartedDatetime'");
    view = finder.findRequiredView(source, R.id.textView_bm_booking_id, "field 'textViewBMBookingId'");
    target.textViewBMBookingId = finder.castView(view, R.id.textView_bm_booking_id, "field 'textViewBMBookingId'");
    view = finder.findRequiredView(source, R.id.textView_bm_class_description, "field 'textViewBMClassDescription'");
    target.textViewBMClassDescription = finder.castView(view, R.id.textView_bm_class_description, "field 'textViewBMClassDescription'");
    view = finder.findRequiredView(source, R.id.textView_bm_status, "field 'textViewBMStatus'");
    target.textViewBMStatus = finder.castView(view, R.id.textView_bm_status, "field 'textViewBMStatus'");
    view = finder.findRequiredView(source, R.id.textView_bm_price, "field 'textViewBMPrice'");
    target.textViewBMPrice = finder.castView(view, R.id.textView_bm_price, "field 'textViewBMPrice'");
    // The buttons bound from here on get click listeners and visibility changes in
    // onBindViewHolder, so each must be present in the row layout even when it starts hidden.
    view = finder.findRequiredView(source, R.id.button_icbm_check_review, "field 'mButtonIcbmCheckReview'");
    target.mButtonIcbmCheckReview = finder.castView(view, R.id.button_icbm_check_review, "field 'mButtonIcbmCheckReview'");
    view = finder.findRequiredView(source, R.id.button_icbm_contact_student, "field 'mButtonIcbmContactStudent'");
    target.mButtonIcbmContactStudent = finder.castView(view, R.id.button_icbm_contact_student, "field 'mButtonIcbmContactStudent'");
    view = finder.findRequiredView(source, R.id.button_icbm_accept_booking, "field 'mButtonIcbmAcceptBooking'");
    target.mButtonIcbmAcceptBooking = finder.castView(view, R.id.button_icbm_accept_booking, "field 'mButtonIcbmAcceptBooking'");
    view = finder.findRequiredView(source, R.id.textview_class_length, "field 'textViewClassLength'");
    target.textViewClassLength = finder.castView(view, R.id.textview_class_length, "field 'textViewClassLength'");
    view = finder.findRequiredView(source, R.id.textView_bm_class_type, "field 'mClassType'");
    target.mClassType = finder.castView(view, R.id.textView_bm_class_type, "field 'mClassType'");
    view = finder.findRequiredView(source, R.id.button_icbm_show_student_skill_feedback, "field 'mButtonShowSkillFeedback'");
    target.mButtonShowSkillFeedback = finder.castView(view, R.id.button_icbm_show_student_skill_feedback, "field 'mButtonShowSkillFeedback'");
    view = finder.findRequiredView(source, R.id.button_icbm_booking_detail, "field 'mButtonBookingDetail'");
    target.mButtonBookingDetail = finder.castView(view, R.id.button_icbm_booking_detail, "field 'mButtonBookingDetail'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'ivCopy'");
    target.ivCopy = finder.castView(view, R.id.iv_copy, "field 'ivCopy'");
    // The learner id text is also the value the copy icon puts on the clipboard, but the two are
    // bound separately by id.
    view = finder.findRequiredView(source, R.id.tv_learner_id, "field 'mLearnerId'");
    target.mLearnerId = finder.castView(view, R.id.tv_learner_id, "field 'mLearnerId'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the holder stop pointing at views of a discarded row; fields
    // are left null, so using them after unbind fails.
    target.simpleDraweeViewBMAvatar = null;
    target.textViewBMClassStartedDatetime = null;
    target.textViewBMBookingId = null;
    target.textViewBMClassDescription = null;
    target.textViewBMStatus = null;
    target.textViewBMPrice = null;
    target.mButtonIcbmCheckReview = null;
    target.mButtonIcbmContactStudent = null;
    target.mButtonIcbmAcceptBooking = null;
    target.textViewClassLength = null;
    target.mClassType = null;
    target.mButtonShowSkillFeedback = null;
    target.mButtonBookingDetail = null;
    target.userName = null;
    target.ivCopy = null;
    target.mLearnerId = null;
  }
}
