/*
 * Lists booking slots in a swipe-menu list: each row shows start and end time, the length in whole
 * hours and a price of hours times the unit price, plus one name and avatar shared by every row.
 * The adapter keeps its own list, and none of its mutators notify the list view, so callers must
 * call a notify method after setBookings, addBooking, remove, setName or setAvatar.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectedBookingAdapter extends SwipeMenuAdapter<SelectedBookingAdapter.SelectedBookingViewHolder> {
    private double unitPrice = 0;
    private Uri avatar;
    private String name;
    private boolean isFixed = false;
    private List<CreateBookingRequestData> bookings;


    public SelectedBookingAdapter(double unitPrice, boolean isFixed) {
        this.unitPrice = unitPrice;
        this.isFixed = isFixed;
        this.bookings = new ArrayList<>();
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_booking, parent, false);
    }

    @Override
    public SelectedBookingViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new SelectedBookingViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(SelectedBookingViewHolder holder, int position) {
        CreateBookingRequestData booking = bookings.get(position);
        Date start = new Date(booking.getStart());
        Date end = new Date(booking.getEnd());
        // 时长（小时）
        long len = (booking.getEnd() - booking.getStart()) / 3600000L;

        holder.mLength.setText(len + "小时");
        holder.mStart.setText(DateTimeUtil.formatDateTimeForSelectedBooking(start));
        holder.mEnd.setText(DateTimeUtil.formatDateTimeForSelectedBooking(end));
        holder.mPrice.setText(String.valueOf(len * unitPrice));

        holder.mName.setText(name);
        holder.mAvatar.setImageURI(avatar);
    }


    public void setBookings(List<CreateBookingRequestData> items) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter; a
        // null list throws from addAll after the old entries are cleared.
        this.bookings.clear();
        this.bookings.addAll(items);
    }


    public void setAvatar(Uri avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CreateBookingRequestData getItem(int position) {
        return bookings.get(position);
    }

    public void addBooking(CreateBookingRequestData newBooking) {
        this.bookings.add(newBooking);
    }

    /**
     * Removing shifts later rows down by one; an index outside 0 to size-1 throws.
     */
    public void remove(int position) {
        bookings.remove(position);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    static class SelectedBookingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_end)
        TextView mEnd;
        @Bind(R.id.tv_start)
        TextView mStart;
        @Bind(R.id.tv_price)
        TextView mPrice;
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_length)
        TextView mLength;
        @Bind(R.id.avatar)
        SimpleDraweeView mAvatar;

        public SelectedBookingViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the holder's view binder, so all six ids must
            // exist in item_added_booking.
            ButterKnife.bind(this, itemView);
        }
    }
}
