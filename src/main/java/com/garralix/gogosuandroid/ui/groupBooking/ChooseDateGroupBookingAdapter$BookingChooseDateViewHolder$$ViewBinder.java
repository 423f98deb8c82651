/*
 * Fills the three view fields of a date-choice row holder from its item view and clears them
 * again. bind looks up each required id in the source and casts it to the field's type, and the
 * quoted field name is used in the error when a view is missing. unbind sets the same fields back
 * to null.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseDateGroupBookingAdapter$BookingChooseDateViewHolder$$ViewBinder<T extends ChooseDateGroupBookingAdapter.BookingChooseDateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardView_booking_choose_date, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cardView_booking_choose_date, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.textView_day, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.textView_day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.textView_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.textView_date, "field 'mDate'");
  }

  @Override
  public void unbind(T target) {
    target.mCardView = null;
    target.mDay = null;
    target.mDate = null;
  }
}
