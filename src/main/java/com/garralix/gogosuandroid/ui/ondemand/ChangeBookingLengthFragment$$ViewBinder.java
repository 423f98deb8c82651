/*
 * Wires the booking-length fragment's views. bind looks up the wheel picker and the button by id
 * in the source, casts them into the target's fields and gives the button a debounced click
 * listener that calls the fragment's onClickButton. unbind clears both fields, so bind must have
 * run before the fields are used.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class ChangeBookingLengthFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.ChangeBookingLengthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_change_booking_length, "field 'mWheelPicker'");
    target.mWheelPicker = finder.castView(view, R.id.wp_change_booking_length, "field 'mWheelPicker'");
    // findRequiredView throws if the id is absent from the given source, so the layout must
    // contain this button.
    view = finder.findRequiredView(source, R.id.button_change_booking_length, "field 'mButton' and method 'onClickButton'");
    target.mButton = finder.castView(view, R.id.button_change_booking_length, "field 'mButton'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWheelPicker = null;
    target.mButton = null;
  }
}
