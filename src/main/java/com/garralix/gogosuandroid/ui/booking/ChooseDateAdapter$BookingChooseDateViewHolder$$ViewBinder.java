/*
 * Looks up the card and the day and date texts of a date row by id, casts each to its holder
 * field's type and stores it, and sets the three fields back to null on unbind. Each lookup is
 * required, so a row layout missing one of these ids makes bind fail at once instead of leaving a
 * field null.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseDateAdapter$BookingChooseDateViewHolder$$ViewBinder<T extends ChooseDateAdapter.BookingChooseDateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name only labels the error that is raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardView_booking_choose_date, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cardView_booking_choose_date, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.textView_day, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.textView_day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.textView_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.textView_date, "field 'mDate'");
  }

  @Override public void unbind(T target) {
    target.mCardView = null;
    target.mDay = null;
    target.mDate = null;
  }
}
