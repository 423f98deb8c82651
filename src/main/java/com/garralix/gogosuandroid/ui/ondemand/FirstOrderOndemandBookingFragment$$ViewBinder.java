/*
 * Binds the booking fragment's annotated view fields to the views in its inflated layout and wires
 * up its two click handlers. bind looks up each id in the source, casts the view to the field's
 * type and stores it on the target. The order-button and floating-button views also get debouncing
 * click listeners that call lodgeBooking and addBooking. unbind clears the same twelve fields, so
 * it pairs with one earlier bind on the same target.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;

public class FirstOrderOndemandBookingFragment$$ViewBinder<T extends FirstOrderOndemandBookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.title, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.title, "field 'mtitle'");
    view = finder.findRequiredView(source, R.id.wp_rank, "field 'mCoachRank'");
    target.mCoachRank = finder.castView(view, R.id.wp_rank, "field 'mCoachRank'");
    view = finder.findRequiredView(source, R.id.wp_booking_length, "field 'mBookingLength'");
    target.mBookingLength = finder.castView(view, R.id.wp_booking_length, "field 'mBookingLength'");
    view = finder.findRequiredView(source, R.id.ll_picker, "field 'llPicker'");
    target.llPicker = finder.castView(view, R.id.ll_picker, "field 'llPicker'");
    view = finder.findRequiredView(source, R.id.tv_per_price, "field 'tvPerPrice'");
    target.tvPerPrice = finder.castView(view, R.id.tv_per_price, "field 'tvPerPrice'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'");
    target.tvDeduction = finder.castView(view, R.id.tv_deduction, "field 'tvDeduction'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    // One lookup serves both the field and the click handler, so the lookup description mentions
    // both, while castView gets only the field text.
    view = finder.findRequiredView(source, R.id.button_lodge_booking, "field 'btnOrder' and method 'lodgeBooking'");
    target.btnOrder = finder.castView(view, R.id.button_lodge_booking, "field 'btnOrder'");
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted back on the
    // main thread, so a fast double tap reaches lodgeBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lodgeBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'mPriceDesc'");
    target.mPriceDesc = finder.castView(view, R.id.tv_price_desc, "field 'mPriceDesc'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'mActionBar' and method 'addBooking'");
    target.mActionBar = finder.castView(view, R.id.floatingActionButton, "field 'mActionBar'");
    // The same debouncing also covers the programmatic performClick calls that the fragment's
    // wheel listeners make on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'mOrderType'");
    target.mOrderType = finder.castView(view, R.id.tv_order_type, "field 'mOrderType'");
  }

  /**
   * This only nulls the references; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mtitle = null;
    target.mCoachRank = null;
    target.mBookingLength = null;
    target.llPicker = null;
    target.tvPerPrice = null;
    target.totalPrice = null;
    target.tvDeduction = null;
    target.rlPrice = null;
    target.btnOrder = null;
    target.mPriceDesc = null;
    target.mActionBar = null;
    target.mOrderType = null;
  }
}
