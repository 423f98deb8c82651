/*
 * Connects the payment screen's fields to the views in its inflated layout and wires the pay
 * button to goToPay. bind looks up each id in source through the finder, which fails with the
 * quoted field description if the view is absent, then casts the view to the field's type and
 * stores it on the target. unbind clears the same fourteen fields so the target no longer holds
 * references to its views after teardown.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * The generic bound lets one binder serve BookingPaymentActivity and any subclass, since it only
 * fills the fields that the subclass inherits.
 */
public class BookingPaymentActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.booking.BookingPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; only the pay button's view is used beyond its own pair, to attach
    // the click listener.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.text_total_booking_price_need_to_pay, "field 'mTotalBookingPrice'");
    target.mTotalBookingPrice = finder.castView(view, R.id.text_total_booking_price_need_to_pay, "field 'mTotalBookingPrice'");
    view = finder.findRequiredView(source, R.id.text_coupon_amount, "field 'mCouponAmount'");
    target.mCouponAmount = finder.castView(view, R.id.text_coupon_amount, "field 'mCouponAmount'");
    view = finder.findRequiredView(source, R.id.text_booking_amount, "field 'mBookingAmount'");
    target.mBookingAmount = finder.castView(view, R.id.text_booking_amount, "field 'mBookingAmount'");
    view = finder.findRequiredView(source, R.id.text_course_name, "field 'mCourseName'");
    target.mCourseName = finder.castView(view, R.id.text_course_name, "field 'mCourseName'");
    view = finder.findRequiredView(source, R.id.text_course_duration, "field 'mCourseDuration'");
    target.mCourseDuration = finder.castView(view, R.id.text_course_duration, "field 'mCourseDuration'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mCourseTotalPrice'");
    target.mCourseTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mCourseTotalPrice'");
    view = finder.findRequiredView(source, R.id.textView_coupon_amount, "field 'mCourseCouponAmount'");
    target.mCourseCouponAmount = finder.castView(view, R.id.textView_coupon_amount, "field 'mCourseCouponAmount'");
    view = finder.findRequiredView(source, R.id.lv_payment_method, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_payment_method, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_course_coupon, "field 'mCouponRow'");
    target.mCouponRow = finder.castView(view, R.id.ll_course_coupon, "field 'mCouponRow'");
    view = finder.findRequiredView(source, R.id.button_total_price, "field 'mTotalPriceButton'");
    target.mTotalPriceButton = finder.castView(view, R.id.button_total_price, "field 'mTotalPriceButton'");
    view = finder.findRequiredView(source, R.id.textView_coupon_description, "field 'mCouponDescription'");
    target.mCouponDescription = finder.castView(view, R.id.textView_coupon_description, "field 'mCouponDescription'");
    // The description names both the field and the method because this one view carries both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_go_to_pay, "field 'mPayButton' and method 'goToPay'");
    target.mPayButton = finder.castView(view, R.id.btn_go_to_pay, "field 'mPayButton'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its next posted task, so rapid repeat taps reach goToPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.goToPay();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order they were bound. The click listener set on the pay
    // button stays on the view itself.
    target.mToolbar = null;
    target.mTotalBookingPrice = null;
    target.mCouponAmount = null;
    target.mBookingAmount = null;
    target.mCourseName = null;
    target.mCourseDuration = null;
    target.mCourseTotalPrice = null;
    target.mCourseCouponAmount = null;
    target.mListView = null;
    target.mCouponRow = null;
    target.mTotalPriceButton = null;
    target.mCouponDescription = null;
    target.mPayButton = null;
    target.mToolbarTitle = null;
  }
}
