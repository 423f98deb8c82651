/*
 * Connects a booking row holder's fields to its item layout: bind looks up six required views by
 * id and casts each into its field, and unbind nulls them again.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SelectedBookingAdapter$SelectedBookingViewHolder$$ViewBinder<T extends SelectedBookingAdapter.SelectedBookingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails the lookup with the quoted field name in the message, so every one of
    // these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_end, "field 'mEnd'");
    target.mEnd = finder.castView(view, R.id.tv_end, "field 'mEnd'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'mStart'");
    target.mStart = finder.castView(view, R.id.tv_start, "field 'mStart'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_length, "field 'mLength'");
    target.mLength = finder.castView(view, R.id.tv_length, "field 'mLength'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mEnd = null;
    target.mStart = null;
    target.mPrice = null;
    target.mName = null;
    target.mLength = null;
    target.mAvatar = null;
  }
}
