/*
 * Connects each view field of the booking row holder to its view in an inflated row and later lets
 * go of them. ButterKnife.bind in the holder's constructor leads to bind, which looks up every id
 * in the row and casts the view to the field's declared type. unbind sets the same twenty fields
 * back to null. The ids and field types here must match the @Bind annotations on MyViewHolder,
 * because the adapter reads these fields directly each time it fills a row.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets the same binder fill MyViewHolder or any subclass of it.
 */
public class StudentBookingManagementAdapter$MyViewHolder$$ViewBinder<T extends StudentBookingManagementAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides what source is (here the row's root view), so the same lookup code serves any
     * kind of source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once with the quoted field description if the id is not in the
        // row, so a renamed or removed id in the row layout breaks holder creation, not a later
        // bind.
        view = finder.findRequiredView(source, R.id.simpleDraweeView_bm_avatar, "field 'simpleDraweeViewBMAvatar'");
        // castView checks the found view against the field's type and reports the same description
        // on a mismatch; each lookup is paired with its cast this way.
        target.simpleDraweeViewBMAvatar = finder.castView(view, R.id.simpleDraweeView_bm_avatar, "field 'simpleDraweeViewBMAvatar'");
        view = finder.findRequiredView(source, R.id.textView_bm_coachname, "field 'textViewBMCoachname'");
        target.textViewBMCoachname = finder.castView(view, R.id.textView_bm_coachname, "field 'textViewBMCoachname'");
        view = finder.findRequiredView(source, R.id.textView_bm_booking_created_datetime, "field 'textViewBMBookingCreatedDatetime'");
        target.textViewBMBookingCreatedDatetime = finder.castView(view, R.id.textView_bm_booking_created_datetime, "field 'textViewBMBookingCreatedDatetime'");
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
        view = finder.findRequiredView(source, R.id.button_isbm_pay, "field 'mButtonIsbmPay'");
        target.mButtonIsbmPay = finder.castView(view, R.id.button_isbm_pay, "field 'mButtonIsbmPay'");
        view = finder.findRequiredView(source, R.id.button_isbm_review, "field 'mButtonIsbmReview'");
        target.mButtonIsbmReview = finder.castView(view, R.id.button_isbm_review, "field 'mButtonIsbmReview'");
        view = finder.findRequiredView(source, R.id.button_isbm_contact_coach, "field 'mButtonIsbmContactCoach'");
        target.mButtonIsbmContactCoach = finder.castView(view, R.id.button_isbm_contact_coach, "field 'mButtonIsbmContactCoach'");
        view = finder.findRequiredView(source, R.id.button_isbm_cancel, "field 'mButtonIsbmCancel'");
        target.mButtonIsbmCancel = finder.castView(view, R.id.button_isbm_cancel, "field 'mButtonIsbmCancel'");
        view = finder.findRequiredView(source, R.id.button_isbm_skill_feedback, "field 'mButtonIsbmSkillFeedback'");
        target.mButtonIsbmSkillFeedback = finder.castView(view, R.id.button_isbm_skill_feedback, "field 'mButtonIsbmSkillFeedback'");
        view = finder.findRequiredView(source, R.id.button_isbm_purchase_again, "field 'mButtonIsbmPurchaseAgain'");
        target.mButtonIsbmPurchaseAgain = finder.castView(view, R.id.button_isbm_purchase_again, "field 'mButtonIsbmPurchaseAgain'");
        view = finder.findRequiredView(source, R.id.textView_remind, "field 'textViewRemind'");
        target.textViewRemind = finder.castView(view, R.id.textView_remind, "field 'textViewRemind'");
        view = finder.findRequiredView(source, R.id.textview_class_length, "field 'textViewClassLength'");
        target.textViewClassLength = finder.castView(view, R.id.textview_class_length, "field 'textViewClassLength'");
        // The view at this id must be a LinearLayout or a subclass of it to pass the cast.
        view = finder.findRequiredView(source, R.id.ll_bm_action_part, "field 'mBMActionPart'");
        target.mBMActionPart = finder.castView(view, R.id.ll_bm_action_part, "field 'mBMActionPart'");
        view = finder.findRequiredView(source, R.id.textView_bm_class_type, "field 'mClassType'");
        target.mClassType = finder.castView(view, R.id.textView_bm_class_type, "field 'mClassType'");
        view = finder.findRequiredView(source, R.id.iv_bm_red_envelope, "field 'mRedEnvelope'");
        target.mRedEnvelope = finder.castView(view, R.id.iv_bm_red_envelope, "field 'mRedEnvelope'");
        // The cast target here is RelativeLayout, so the view at this id must be a RelativeLayout
        // or a subclass, whatever its id suggests.
        view = finder.findRequiredView(source, R.id.linearLayout_cbm, "field 'mRLBM'");
        target.mRLBM = finder.castView(view, R.id.linearLayout_cbm, "field 'mRLBM'");
    }

    /**
     * Clears the same twenty fields that bind sets, so the holder stops referring to the row's
     * views.
     */
    @Override
    public void unbind(T target) {
        target.simpleDraweeViewBMAvatar = null;
        target.textViewBMCoachname = null;
        target.textViewBMBookingCreatedDatetime = null;
        target.textViewBMClassStartedDatetime = null;
        target.textViewBMBookingId = null;
        target.textViewBMClassDescription = null;
        target.textViewBMStatus = null;
        target.textViewBMPrice = null;
        target.mButtonIsbmPay = null;
        target.mButtonIsbmReview = null;
        target.mButtonIsbmContactCoach = null;
        target.mButtonIsbmCancel = null;
        target.mButtonIsbmSkillFeedback = null;
        target.mButtonIsbmPurchaseAgain = null;
        target.textViewRemind = null;
        target.textViewClassLength = null;
        target.mBMActionPart = null;
        target.mClassType = null;
        target.mRedEnvelope = null;
        target.mRLBM = null;
    }
}
