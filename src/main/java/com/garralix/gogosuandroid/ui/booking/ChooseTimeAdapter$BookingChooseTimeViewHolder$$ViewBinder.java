/*
 * Finds the clickable time row layout and its day and date texts by id, casts them to the holder's
 * field types and stores them; unbind sets all three back to null. An id missing from the row
 * layout makes bind fail at once.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseTimeAdapter$BookingChooseTimeViewHolder$$ViewBinder<T extends ChooseTimeAdapter.BookingChooseTimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_choose_time, "field 'mChooseTime'");
    target.mChooseTime = finder.castView(view, R.id.ll_choose_time, "field 'mChooseTime'");
    // The lookups search only the given row, so sharing these ids with the date row causes no
    // clash.
    view = finder.findRequiredView(source, R.id.textView_day, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.textView_day, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.textView_date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.textView_date, "field 'mDate'");
  }

  @Override public void unbind(T target) {
    target.mChooseTime = null;
    target.mDay = null;
    target.mDate = null;
  }
}
