/*
 * Shows dates as selectable rows for the time screen, tracking the choice by position rather than
 * by a flag on each slot. setDays wraps each Date and appends it; onBindViewHolder writes the
 * weekday or the today label, the day of month, and sets the row's selected state from
 * selectedPosition. A click moves selectedPosition, rebinds only the previously chosen row and
 * reports the date to ChooseTimeActivity, which must be the context given.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.AvailableBookingSlot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseTimeAdapter extends RecyclerView.Adapter<ChooseTimeAdapter.BookingChooseTimeViewHolder> {

    private List<AvailableBookingSlot> items = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first row shows as chosen before any click; an empty list has no row to
     * match.
     */
    private int selectedPosition = 0;

    public ChooseTimeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BookingChooseTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_choose_time, parent, false);
        BookingChooseTimeViewHolder vh = new BookingChooseTimeViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final BookingChooseTimeViewHolder holder, final int position) {
        // dd pads the day of month to two digits, e.g. 07 for the 7th.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd");
        SimpleDateFormat dayFormatter = new SimpleDateFormat("E");
        final AvailableBookingSlot item = items.get(position);
        final Date date = item.getDate();
        if (DateUtils.isToday(date.getTime())) {
            holder.mDay.setText("今天");
        } else {
            holder.mDay.setText(dayFormatter.format(date));
        }
        // Both branches set the state because a recycled holder keeps the selection of its
        // previous row.
        if (position == selectedPosition) {
            holder.mChooseTime.setSelected(true);
        } else {
            holder.mChooseTime.setSelected(false);
        }
        holder.mDate.setText(dateFormatter.format(date));

        holder.mChooseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving from row 2 to row 5 rebinds row 2 through notifyItemChanged and marks row
                // 5 on its holder directly. Tapping the row already chosen skips this but still
                // reports the date.
                if (selectedPosition != position) {
                    int lastSelectedPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(lastSelectedPosition);
                    holder.mChooseTime.setSelected(true);
                }
                ((ChooseTimeActivity) mContext).dateClicked(date);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BookingChooseTimeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_choose_time)
        LinearLayout mChooseTime;
        @Bind(R.id.textView_day)
        TextView mDay;
        @Bind(R.id.textView_date)
        TextView mDate;

        public BookingChooseTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDays(List<Date> items) {
        List<AvailableBookingSlot> days = new ArrayList<>();
        for (int i=0; i<items.size(); i++) {
            days.add(new AvailableBookingSlot(items.get(i)));
        }
        // Appends without a change notice and leaves selectedPosition as it was.
        this.items.addAll(days);
    }

}
