/*
 * Finds the five views of one selected-booking row by resource id, casts each to its holder
 * field's type and stores it on the SelectedBookingViewHolder; unbind nulls them again.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class SelectedBookingAdapter$SelectedBookingViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.SelectedBookingAdapter.SelectedBookingViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails if the id is missing from the row layout, and each cast fails if the view
   * has another class, naming the field in the message; the holder's ButterKnife.bind call reaches
   * this.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_rank_icon, "field 'mRankIcon'");
    target.mRankIcon = (SimpleDraweeView) finder.castView(view, R.id.sdv_rank_icon, "field 'mRankIcon'");
    view = finder.findRequiredView(source, R.id.rl_ondemand_booking, "field 'mOndemandBooking'");
    target.mOndemandBooking = (RelativeLayout) finder.castView(view, R.id.rl_ondemand_booking, "field 'mOndemandBooking'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.tv_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'mPrice'");
    target.mPrice = (TextView) finder.castView(view, R.id.tv_unit_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tv_booking_length, "field 'mLength'");
    target.mLength = (TextView) finder.castView(view, R.id.tv_booking_length, "field 'mLength'");
  }

  /**
   * Clears all five holder fields so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRankIcon = null;
    target.mOndemandBooking = null;
    target.mRank = null;
    target.mPrice = null;
    target.mLength = null;
  }
}
