/*
 * Connects the activity's layout to its fields and click handlers. bind finds each view in source
 * by resource id, casts it to the field's type and assigns it to target, then hooks four buttons
 * to the activity's methods. unbind clears the nine fields that bind filled, so it pairs with a
 * prior bind and leaves the views themselves untouched.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ChooseDateGroupBookingActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.groupBooking.ChooseDateGroupBookingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, and
    // castView does the same when the view is not of the field's type, so every view listed here
    // must exist in the inflated layout with that type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView_booking_choose_date, "field 'mChooseDateRecyclerView'");
    target.mChooseDateRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_booking_choose_date, "field 'mChooseDateRecyclerView'");
    view = finder.findRequiredView(source, R.id.spinner_choose_start, "field 'chooseStart'");
    target.chooseStart = (WheelPicker) finder.castView(view, R.id.spinner_choose_start, "field 'chooseStart'");
    view = finder.findRequiredView(source, R.id.spinner_choose_end, "field 'chooseEnd'");
    target.chooseEnd = (WheelPicker) finder.castView(view, R.id.spinner_choose_end, "field 'chooseEnd'");
    view = finder.findRequiredView(source, R.id.layout_choose_time, "field 'mChooseTimeLayout'");
    target.mChooseTimeLayout = (RelativeLayout) finder.castView(view, R.id.layout_choose_time, "field 'mChooseTimeLayout'");
    view = finder.findRequiredView(source, R.id.button_go_to_pay, "field 'mGoToPayButton' and method 'goToPayment'");
    target.mGoToPayButton = (Button) finder.castView(view, R.id.button_go_to_pay, "field 'mGoToPayButton'");
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a quick double tap from running goToPayment twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToPayment();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
    target.mSelectedBookingLayout = (SwipeMenuRecyclerView) finder.castView(view, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
    view = finder.findRequiredView(source, R.id.button_show_choose_time, "field 'mShowChooseTime' and method 'showChooseTimeLayout'");
    target.mShowChooseTime = (ImageButton) finder.castView(view, R.id.button_show_choose_time, "field 'mShowChooseTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showChooseTimeLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.button_total_price, "field 'mTotalPriceDisplay'");
    target.mTotalPriceDisplay = (Button) finder.castView(view, R.id.button_total_price, "field 'mTotalPriceDisplay'");
    // The hide and add buttons are bound only for their click handlers; the activity keeps no
    // field for them, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.button_hide_choose_time, "method 'hideChooseTimeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.hideChooseTimeLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.button_add_booking, "method 'addBooking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addBooking();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mChooseDateRecyclerView = null;
    target.chooseStart = null;
    target.chooseEnd = null;
    target.mChooseTimeLayout = null;
    target.mGoToPayButton = null;
    target.mSelectedBookingLayout = null;
    target.mShowChooseTime = null;
    target.mTotalPriceDisplay = null;
  }
}
