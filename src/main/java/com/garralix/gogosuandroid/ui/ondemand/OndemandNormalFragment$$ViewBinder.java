/*
 * Binds the fragment's layout views to its fields and wires two click handlers, then clears those
 * fields on unbind. bind finds each id in the inflated source through the Finder, casts the view
 * to the field's type and stores it. The order button calls lodgeBooking and the floating button
 * calls addBooking, both through debouncing listeners. unbind nulls the same thirteen fields that
 * bind sets, so the fragment may only use them between the two calls.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;

public class OndemandNormalFragment$$ViewBinder<T extends OndemandNormalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding with an error that quotes the description string when the id
    // is absent from the layout, so every id listed here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.title, "field 'mtitle'");
    // castView converts to the field's declared type; a widget of a different type fails here with
    // the same field description.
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
    view = finder.findRequiredView(source, R.id.button_lodge_booking, "field 'btnOrder' and method 'lodgeBooking'");
    target.btnOrder = finder.castView(view, R.id.button_lodge_booking, "field 'btnOrder'");
    // A debounced listener drops a repeat click that arrives before the re-enable is posted, so a
    // quick double tap starts lodgeBooking once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lodgeBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_desc, "field 'mPriceDesc'");
    target.mPriceDesc = finder.castView(view, R.id.tv_price_desc, "field 'mPriceDesc'");
    view = finder.findRequiredView(source, R.id.floatingActionButton, "field 'mActionBar' and method 'addBooking'");
    target.mActionBar = finder.castView(view, R.id.floatingActionButton, "field 'mActionBar'");
    // The wheel listeners in the fragment call performClick on this button, so their
    // recomputations also go through this debounced path into addBooking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'mOrderType'");
    target.mOrderType = finder.castView(view, R.id.tv_order_type, "field 'mOrderType'");
    view = finder.findRequiredView(source, R.id.rv_description, "field 'mRvDescription'");
    target.mRvDescription = finder.castView(view, R.id.rv_description, "field 'mRvDescription'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind are not removed.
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
    target.mRvDescription = null;
  }
}
