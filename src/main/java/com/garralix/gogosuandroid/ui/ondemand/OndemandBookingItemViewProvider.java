/*
 * Renders on-demand booking items as rows of a MultiType list. onCreateViewHolder inflates the row
 * layout once per holder, the ViewHolder binds its four views through ButterKnife, and
 * onBindViewHolder refills them for each item with its icon, rank, price and booking length.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class OndemandBookingItemViewProvider
    extends ItemViewBinder<OndemandBookingItem, OndemandBookingItemViewProvider.ViewHolder> {

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
    // only so the row's layout params resolve.
    View root = inflater.inflate(R.layout.item_ondemand_booking_item, parent, false);
    return new ViewHolder(root);
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull OndemandBookingItem ondemandBookingItem) {
    holder.mRankIcon.setImageURI(URLUtil.getImageCDNURI(ondemandBookingItem.getUrl()));
    holder.mRank.setText(ondemandBookingItem.getRank());
    holder.mPrice.setText(ondemandBookingItem.getPrice());
    holder.mLength.setText(ondemandBookingItem.getLength());
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.sdv_rank_icon) SimpleDraweeView mRankIcon;
    @Bind(R.id.tv_rank) TextView mRank;
    @Bind(R.id.tv_unit_price) TextView mPrice;
    @Bind(R.id.tv_booking_length) TextView mLength;

    ViewHolder(View itemView) {
      super(itemView);
      // Runs after super so itemView is set; it fills the four @Bind fields that onBindViewHolder
      // then uses without null checks.
      ButterKnife.bind(this, itemView);
    }
  }
}
