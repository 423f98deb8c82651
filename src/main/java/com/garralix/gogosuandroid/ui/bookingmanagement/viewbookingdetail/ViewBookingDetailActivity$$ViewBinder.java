/*
 * Connects the booking detail screen's view fields to its layout. bind looks up each of nineteen
 * view ids in source through the finder and stores each view, cast to the field's type, in the
 * matching field of target. unbind sets those same nineteen fields back to null. The activity's
 * null checks on simpleMultiStateView rely on that clearing, so result callbacks that arrive after
 * unbinding are dropped.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * T is bounded to the activity so bind can assign its package-private fields directly by name.
 */
public class ViewBookingDetailActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail.ViewBookingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws, quoting the field text, when the id is
   * absent from source, and castView throws the same way when the view is not of the field's type.
   * A layout change that drops or retypes one of these ids therefore breaks the screen as soon as
   * binding runs, not later on first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call must pass the same id as the lookup
    // just before it, so any error message names the right view.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rl_booking_status, "field 'mRLBookingStatus'");
    target.mRLBookingStatus = finder.castView(view, R.id.rl_booking_status, "field 'mRLBookingStatus'");
    view = finder.findRequiredView(source, R.id.tv_booking_status, "field 'mTVBookingStatus'");
    target.mTVBookingStatus = finder.castView(view, R.id.tv_booking_status, "field 'mTVBookingStatus'");
    view = finder.findRequiredView(source, R.id.sdv_booking_status, "field 'mSDVBookingStatus'");
    target.mSDVBookingStatus = finder.castView(view, R.id.sdv_booking_status, "field 'mSDVBookingStatus'");
    view = finder.findRequiredView(source, R.id.tv_booking_learner_rank, "field 'mTVBookingLearnerRank'");
    target.mTVBookingLearnerRank = finder.castView(view, R.id.tv_booking_learner_rank, "field 'mTVBookingLearnerRank'");
    view = finder.findRequiredView(source, R.id.tv_booking_learner_server, "field 'mTVBookingLearnerServer'");
    target.mTVBookingLearnerServer = finder.castView(view, R.id.tv_booking_learner_server, "field 'mTVBookingLearnerServer'");
    view = finder.findRequiredView(source, R.id.tv_booking_voice_enable, "field 'mTVBookingVoiceEnable'");
    target.mTVBookingVoiceEnable = finder.castView(view, R.id.tv_booking_voice_enable, "field 'mTVBookingVoiceEnable'");
    view = finder.findRequiredView(source, R.id.tv_booking_type, "field 'mTVBookingType'");
    target.mTVBookingType = finder.castView(view, R.id.tv_booking_type, "field 'mTVBookingType'");
    view = finder.findRequiredView(source, R.id.tv_booking_start, "field 'mTVBookingStart'");
    target.mTVBookingStart = finder.castView(view, R.id.tv_booking_start, "field 'mTVBookingStart'");
    view = finder.findRequiredView(source, R.id.tv_booking_id, "field 'mTVBookingId'");
    target.mTVBookingId = finder.castView(view, R.id.tv_booking_id, "field 'mTVBookingId'");
    view = finder.findRequiredView(source, R.id.tv_booking_other, "field 'mTVBookingOther'");
    target.mTVBookingOther = finder.castView(view, R.id.tv_booking_other, "field 'mTVBookingOther'");
    view = finder.findRequiredView(source, R.id.tv_booking_length, "field 'mTVBookingLength'");
    target.mTVBookingLength = finder.castView(view, R.id.tv_booking_length, "field 'mTVBookingLength'");
    view = finder.findRequiredView(source, R.id.tv_booking_price, "field 'mTVBookingPrice'");
    target.mTVBookingPrice = finder.castView(view, R.id.tv_booking_price, "field 'mTVBookingPrice'");
    view = finder.findRequiredView(source, R.id.button_booking_purchase_again, "field 'mButtonPurchaseAgain'");
    target.mButtonPurchaseAgain = finder.castView(view, R.id.button_booking_purchase_again, "field 'mButtonPurchaseAgain'");
    // The activity tests this field, and no other, for null before using it in its result
    // callbacks.
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.ll_copy_layout, "field 'mLlCopy'");
    target.mLlCopy = finder.castView(view, R.id.ll_copy_layout, "field 'mLlCopy'");
    view = finder.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy'");
    target.mIvCopy = finder.castView(view, R.id.iv_copy, "field 'mIvCopy'");
    view = finder.findRequiredView(source, R.id.tv_booking_learner_name, "field 'mTvBookingLearnerName'");
    target.mTvBookingLearnerName = finder.castView(view, R.id.tv_booking_learner_name, "field 'mTvBookingLearnerName'");
  }

  /**
   * Clears exactly the fields bind sets, in the same order. A field added to bind must also be
   * cleared here, or the activity keeps holding that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRLBookingStatus = null;
    target.mTVBookingStatus = null;
    target.mSDVBookingStatus = null;
    target.mTVBookingLearnerRank = null;
    target.mTVBookingLearnerServer = null;
    target.mTVBookingVoiceEnable = null;
    target.mTVBookingType = null;
    target.mTVBookingStart = null;
    target.mTVBookingId = null;
    target.mTVBookingOther = null;
    target.mTVBookingLength = null;
    target.mTVBookingPrice = null;
    target.mButtonPurchaseAgain = null;
    target.simpleMultiStateView = null;
    target.mLlCopy = null;
    target.mIvCopy = null;
    target.mTvBookingLearnerName = null;
  }
}
