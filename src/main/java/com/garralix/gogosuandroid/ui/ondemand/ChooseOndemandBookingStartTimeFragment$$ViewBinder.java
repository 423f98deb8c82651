/*
 * Wires the start-time fragment's views. bind looks up the date wheel, the time wheel and the
 * confirm button by id in the source and casts them into the target's fields. It also gives the
 * button a debounced listener that calls changeOndemandStartTime. unbind clears all three fields.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class ChooseOndemandBookingStartTimeFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.ChooseOndemandBookingStartTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wp_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.wp_date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.wp_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.wp_time, "field 'mTime'");
    // findRequiredView throws when the id is missing, so the layout must provide all three views.
    view = finder.findRequiredView(source, R.id.button_ondemand_start_time, "field 'mButton' and method 'changeOndemandStartTime'");
    target.mButton = finder.castView(view, R.id.button_ondemand_start_time, "field 'mButton'");
    // Rapid repeated taps are debounced, so a single burst sends one start-time event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeOndemandStartTime();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDate = null;
    target.mTime = null;
    target.mButton = null;
  }
}
