/*
 * Lists the on-demand bookings the user has added, one swipe-menu row each with rank icon, rank,
 * unit price and length. Tapping a row asks the owning fragment to show the menu at that row's
 * position. The adapter owns its list. setBookings copies entries in, addBooking appends and
 * remove deletes by index, and none of them notify the RecyclerView themselves.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.URLUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectedBookingAdapter extends SwipeMenuAdapter<SelectedBookingAdapter.SelectedBookingViewHolder> {

    private static final int FOOTER_VIEW = 1;
    private List<OndemandBookingItem> bookings = new ArrayList<>();
    private OndemandBookingMainFragment mOndemandBookingMainFragment;


    public SelectedBookingAdapter(OndemandBookingMainFragment ondemandBookingMainFragment) {
        mOndemandBookingMainFragment = ondemandBookingMainFragment;
    }

    /**
     * Only the row's content is inflated here; the swipe-menu base class wraps it and hands it
     * back as realContentView to onCompatCreateViewHolder.
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_ondemand_booking, parent, false);
    }

    @Override
    public SelectedBookingViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new SelectedBookingViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(SelectedBookingViewHolder holder, int position) {
        OndemandBookingItem ondemandBookingBean = bookings.get(position);
        // The stored URL goes through URLUtil.getImageCDNURI before the drawee loads it.
        holder.mRankIcon.setImageURI(URLUtil.getImageCDNURI(ondemandBookingBean.getUrl()));
        holder.mRank.setText(ondemandBookingBean.getRank());
        holder.mPrice.setText(ondemandBookingBean.getPrice());
        holder.mLength.setText(ondemandBookingBean.getLength());
        holder.mOndemandBooking.setOnClickListener(view -> {
            // Uses the position passed to this bind.
            mOndemandBookingMainFragment.showMenuAtPosition(position);
        });
    }

    public List<OndemandBookingItem> getBookings() {
        return bookings;
    }

    /**
     * Clears and copies, so later changes to the caller's list do not reach the adapter.
     */
    public void setBookings(List<OndemandBookingItem> items) {
        bookings.clear();
        bookings.addAll(items);
    }

    public OndemandBookingItem getItem(int position) {
        return bookings.get(position);
    }

    public void addBooking(OndemandBookingItem newBooking) {
        bookings.add(newBooking);
    }

    /**
     * Removes by index; an index outside 0 to size minus 1 throws.
     */
    public void remove(int position) {
        bookings.remove(position);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    /**
     * A position equal to the list size reports FOOTER_VIEW; every other position takes the base
     * class's type.
     */
    @Override
    public int getItemViewType(int position) {
        return position == bookings.size() ? FOOTER_VIEW : super.getItemViewType(position);
    }

    static class SelectedBookingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_rank_icon)
        SimpleDraweeView mRankIcon;
        @Bind(R.id.tv_rank)
        TextView mRank;
        @Bind(R.id.tv_unit_price)
        TextView mPrice;
        @Bind(R.id.tv_booking_length)
        TextView mLength;
        @Bind(R.id.rl_ondemand_booking)
        RelativeLayout mOndemandBooking;

        public SelectedBookingViewHolder(View itemView) {

            super(itemView);
            // Fills the five annotated fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
