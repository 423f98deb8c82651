/*
 * Shows a list of dates as selectable cards and reports the chosen one to the hosting activity.
 * setDays wraps each Date in an AvailableBookingSlot. onBindViewHolder draws each slot with a
 * "today" label or its weekday and raises the cards that are not selected. A card click goes
 * through selectDate, which keeps one slot selected, redraws the list and then calls dateClicked
 * on the context.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class ChooseDateGroupBookingAdapter extends
        RecyclerView.Adapter<ChooseDateGroupBookingAdapter.BookingChooseDateViewHolder> {
    private List<AvailableBookingSlot> items;
    /**
     * Must be a ChooseDateGroupBookingActivity, because selectDate casts it to call dateClicked
     * and the cast throws otherwise.
     */
    private Context mContext;

    public ChooseDateGroupBookingAdapter(Context context) {
        items = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public BookingChooseDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booking_choose_date, parent, false);
        return new BookingChooseDateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookingChooseDateViewHolder holder, final int position) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("M月dd日");
        SimpleDateFormat dayFormatter = new SimpleDateFormat("E");

        AvailableBookingSlot item = items.get(position);
        Date date = item.getDate();
        // Rows are recycled, so both branches set the colors. Today's row gets a fixed label and
        // the dark primary color. Any other row shows its weekday and gets back the default colors
        // saved when its holder was built.
        if (DateUtils.isToday(date.getTime())) {
            holder.mDay.setText("今天");
            holder.mDay.setTextColor(mContext.getResources().getColor(R.color.color_primary_dark));
            holder.mDate.setTextColor(mContext.getResources().getColor(R.color.color_primary_dark));
        } else {
            holder.mDay.setText(dayFormatter.format(date));
            holder.mDay.setTextColor(holder.mDefaultDayColors);
            holder.mDate.setTextColor(holder.mDefaultDateColors);
        }
        holder.mDate.setText(dateFormatter.format(date));
        // A selected card lies flat at elevation 0 while the others stand at 16, so the selection
        // shows as the one card that is not raised.
        if (item.isSelected()) {
            holder.mCardView.setCardElevation(0);
        } else {
            holder.mCardView.setCardElevation(16);
        }
        holder.mCardView.setOnClickListener(v -> selectDate(position));
    }

    public void selectDate(int position) {
        // Every slot is cleared before the clicked one is marked, so only that slot stays
        // selected. notifyDataSetChanged then rebinds all rows, which gives the previously
        // selected card its elevation of 16 again.
        unselectedAllSlot();
        AvailableBookingSlot item = items.get(position);
        item.setSelected(true);
        notifyDataSetChanged();
        ((ChooseDateGroupBookingActivity) mContext).dateClicked(item.getDate(), position);
    }

    private void unselectedAllSlot() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the current slots rather than replacing them, and does not call
     * notifyDataSetChanged itself.
     */
    public void setDays(List<Date> items) {
        List<AvailableBookingSlot> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            list.add(new AvailableBookingSlot(items.get(i)));
        }
        this.items.addAll(list);
    }

    static class BookingChooseDateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cardView_booking_choose_date)
        CardView mCardView;

        @Bind(R.id.textView_day)
        TextView mDay;

        @Bind(R.id.textView_date)
        TextView mDate;

        final ColorStateList mDefaultDayColors;
        final ColorStateList mDefaultDateColors;

        /**
         * Constructor of viewHolder.
         *
         * @param itemView : A view
         */
        public BookingChooseDateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The colors are read right after binding, before onBindViewHolder can recolor the
            // views, so they hold the layout's own colors for restoring later.
            mDefaultDayColors = mDay.getTextColors();
            mDefaultDateColors = mDate.getTextColors();
        }
    }
}
