/*
 * Shows a list of dates as cards and lets the user pick one. setDays wraps each Date in an
 * AvailableBookingSlot and appends it to the list. onBindViewHolder writes the weekday and
 * month-day, colors today's row, and lowers the selected card to elevation 0. A click clears every
 * slot's selected flag, marks the tapped slot, rebinds every row and reports the date and position
 * to ChooseDateActivity, so the adapter must be built with that activity as its context.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.AvailableBookingSlot;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseDateAdapter extends RecyclerView.Adapter<ChooseDateAdapter.BookingChooseDateViewHolder> {

    /**
     * Selection is held in each slot's own flag, not in a position field.
     */
    private List<AvailableBookingSlot> items = new ArrayList<>();
    /**
     * Used for color lookups and cast to ChooseDateActivity on click.
     */
    private Context mContext;

    public ChooseDateAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BookingChooseDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_choose_date, parent, false);
        BookingChooseDateViewHolder vh = new BookingChooseDateViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(BookingChooseDateViewHolder holder, int position) {
        // Built on every bind with the default locale; for March 5 the date pattern gives 3月05日,
        // and "E" gives the short weekday name.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("M月dd日");
        SimpleDateFormat dayFormatter = new SimpleDateFormat("E");

        AvailableBookingSlot item = items.get(position);
        Date date = item.getDate();
        // Both branches set text and both colors because a recycled holder keeps the colors of the
        // row it showed before.
        if (DateUtils.isToday(date.getTime())) {
            holder.mDay.setText("今天");
            holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_primary_dark));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.color_primary_dark));
        } else {
            holder.mDay.setText(dayFormatter.format(date));
            holder.mDay.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.mDate.setText(dateFormatter.format(date));
        // The selected card lies flat at 0 while the rest are raised to 16, so only the choice
        // looks pressed.
        if (item.isSelected()) {
            holder.mCardView.setCardElevation(0);

        } else {
            holder.mCardView.setCardElevation(16);
        }

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting one leaves a single selected slot, and
                // notifyDataSetChanged rebinds all rows so the old choice gets its elevation back.
                unselectedAllSlot();
                item.setSelected(true);
                notifyDataSetChanged();
                ((ChooseDateActivity) mContext).dateClicked(date, position);
            }
        });
    }

    private void unselectedAllSlot() {
        for (int i=0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, once per inflated row.
     */
    static class BookingChooseDateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cardView_booking_choose_date)
        CardView mCardView;
        @Bind(R.id.textView_day)
        TextView mDay;
        @Bind(R.id.textView_date)
        TextView mDate;

        public BookingChooseDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the new slots after any already held and sends no change notice, so the list shows them
     * only once the adapter is attached or refreshed.
     */
    public void setDays(List<Date> items) {
        List<AvailableBookingSlot> days = new ArrayList<>();
        for (int i=0; i<items.size(); i++) {
            days.add(new AvailableBookingSlot(items.get(i)));
        }
        this.items.addAll(days);
    }

}
