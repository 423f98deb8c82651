/*
 * Binds ChooseDateActivity's view fields to the views found by id in `source`, and routes clicks
 * on four buttons to activity methods. `bind` resolves ten views, casts each to its field's
 * declared type and assigns it straight into the target. That is why the bound fields in the
 * activity cannot be private. `bind` must run before the activity reads any of these fields, and
 * `unbind` clears the same ten fields afterwards.
 */
package com.garralix.gogosuandroid.ui.booking;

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

import me.xdj.view.SimpleMultiStateView;

public class ChooseDateActivity$$ViewBinder<T extends ChooseDateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each `findRequiredView` call fails with an error when the id is absent from `source`. The
   * quoted description string is used only to name the field or method in that error. `castView`
   * relies on generic inference to cast to the field's type, so a layout view of the wrong class
   * fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_booking_choose_date, "field 'mChooseDateRecyclerView'");
    target.mChooseDateRecyclerView = finder.castView(view, R.id.recyclerView_booking_choose_date, "field 'mChooseDateRecyclerView'");
    view = finder.findRequiredView(source, R.id.spinner_choose_start, "field 'chooseStart'");
    target.chooseStart = finder.castView(view, R.id.spinner_choose_start, "field 'chooseStart'");
    view = finder.findRequiredView(source, R.id.spinner_choose_end, "field 'chooseEnd'");
    target.chooseEnd = finder.castView(view, R.id.spinner_choose_end, "field 'chooseEnd'");
    view = finder.findRequiredView(source, R.id.layout_choose_time, "field 'mChooseTimeLayout'");
    target.mChooseTimeLayout = finder.castView(view, R.id.layout_choose_time, "field 'mChooseTimeLayout'");
    view = finder.findRequiredView(source, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
    target.mSelectedBookingLayout = finder.castView(view, R.id.layout_selected_booking, "field 'mSelectedBookingLayout'");
    // This button backs both a field and a click handler, so its lookup description names both and
    // the same `view` gets the listener below.
    view = finder.findRequiredView(source, R.id.button_show_choose_time, "field 'mShowChooseTime' and method 'showChooseTimeLayout'");
    target.mShowChooseTime = finder.castView(view, R.id.button_show_choose_time, "field 'mShowChooseTime'");
    // ButterKnife's `DebouncingOnClickListener` drops rapid repeat clicks, so a double tap calls
    // `showChooseTimeLayout` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showChooseTimeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.button_go_to_pay, "field 'mGoToPayButton' and method 'goToPayment'");
    target.mGoToPayButton = finder.castView(view, R.id.button_go_to_pay, "field 'mGoToPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToPayment();
      }
    });
    view = finder.findRequiredView(source, R.id.button_total_price, "field 'mTotalPriceDisplay'");
    target.mTotalPriceDisplay = finder.castView(view, R.id.button_total_price, "field 'mTotalPriceDisplay'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The hide and add buttons have no field in the activity, only a click handler. That is why
    // `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.button_hide_choose_time, "method 'hideChooseTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideChooseTimeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.button_add_booking, "method 'addBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addBooking();
      }
    });
  }

  /**
   * Clears only the field references. The click listeners set in `bind` stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mChooseDateRecyclerView = null;
    target.chooseStart = null;
    target.chooseEnd = null;
    target.mChooseTimeLayout = null;
    target.mSelectedBookingLayout = null;
    target.mShowChooseTime = null;
    target.mGoToPayButton = null;
    target.mTotalPriceDisplay = null;
    target.mToolbar = null;
    target.simpleMultiStateView = null;
  }
}
