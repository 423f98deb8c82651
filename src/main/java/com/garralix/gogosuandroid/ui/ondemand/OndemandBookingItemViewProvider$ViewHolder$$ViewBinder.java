/*
 * Fills and clears the four views of an on-demand booking row holder. bind looks up each id in the
 * source, casts it to the field's declared type and stores it on the target; unbind nulls the same
 * four fields so the holder stops referencing its views.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class OndemandBookingItemViewProvider$ViewHolder$$ViewBinder<T extends OndemandBookingItemViewProvider.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source, so the row layout must contain
   * all four ids; the quoted string names the field in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_rank_icon, "field 'mRankIcon'");
    target.mRankIcon = finder.castView(view, R.id.sdv_rank_icon, "field 'mRankIcon'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mRank'");
    target.mRank = finder.castView(view, R.id.tv_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.tv_unit_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.tv_booking_length, "field 'mLength'");
    target.mLength = finder.castView(view, R.id.tv_booking_length, "field 'mLength'");
  }

  @Override public void unbind(T target) {
    target.mRankIcon = null;
    target.mRank = null;
    target.mPrice = null;
    target.mLength = null;
  }
}
