/*
 * Lets the user pick a time slot of a group class and go on to payment. The group item arrives as
 * JSON in the intent, and its dates fill a four-column grid. dateClicked loads that day's start
 * times into one wheel, and picking a start reloads the end wheel. addBooking turns the chosen
 * pair into a request entry kept in bookings and mirrored in the swipe list, where swiping deletes
 * it; each change refreshes the total and the pay button. goToPayment serializes the profile id,
 * group id and bookings and opens the payment screen.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.booking.BookingPaymentActivity;
import com.garralix.gogosuandroid.ui.booking.SelectedBookingAdapter;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDateGroupBookingActivity extends BaseAbsActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.recyclerView_booking_choose_date)
    RecyclerView mChooseDateRecyclerView;

    @Bind(R.id.layout_selected_booking)
    SwipeMenuRecyclerView mSelectedBookingLayout;

    @Bind(R.id.spinner_choose_start)
    WheelPicker chooseStart;

    @Bind(R.id.spinner_choose_end)
    WheelPicker chooseEnd;

    @Bind(R.id.layout_choose_time)
    RelativeLayout mChooseTimeLayout;

    @Bind(R.id.button_go_to_pay)
    Button mGoToPayButton;

    @Bind(R.id.button_show_choose_time)
    ImageButton mShowChooseTime;

    @Bind(R.id.button_total_price)
    Button mTotalPriceDisplay;

    ChooseDateGroupBookingAdapter mChooseDateAdapter;
    SelectedBookingAdapter mSelectedBookingAdapter;

    GridLayoutManager mLayoutManager;
    /**
     * Chosen slots, in the same order as the rows of mSelectedBookingAdapter; the delete handler
     * removes both by one shared position, so the two must only change together. addBooking
     * refuses while this is non-empty, so it holds at most one entry.
     */
    private ArrayList<CreateBookingRequestData> bookings = new ArrayList<>();

    private int bookingProfileId = 0;
    private int bookingGroupId = 0;
    /**
     * Price per hour, read from the first group's booking profile; getTotalPrice multiplies whole
     * hours by it.
     */
    private double unitPrice = 0;
    /**
     * For the date last clicked, maps each start time to the slots that begin then; mStartTimeList
     * is built from its keys, so a lookup with any Date from that list finds its entry.
     */
    private Map<Date, ArrayList<GroupBookingItem.Slot>> currentStartEndMapping = new HashMap<Date, ArrayList<GroupBookingItem.Slot>>();
    GroupBookingItem item;

    /**
     * Indices of these lists match the rows of chooseStart and chooseEnd, because each wheel is
     * filled from its list in order; both must be rebuilt together with the wheel data.
     */
    ArrayList<Date> mStartTimeList = new ArrayList<>();
    ArrayList<Date> mEndTimeList = new ArrayList<>();

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete button is as tall as a row and twice as wide, so a row height of 48px
            // gives a 96px by 48px button.
            int height = getResources().getDimensionPixelSize(R.dimen.size_added_booking_item_height);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            deleteItem
                    .setBackgroundDrawable(R.color.red_500)
                    .setImage(R.drawable.ic_delete_white_24dp)
                    .setTextColor(Color.WHITE)
                    .setWidth(height*2)
                    .setHeight(height);

            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };


    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        /**
         * RecyclerView的Item的Menu点击监听。
         *
         * @param closeable       closeable. 用来关闭菜单。
         * @param adapterPosition adapterPosition. 这个菜单所在的item在Adapter中position。
         * @param menuPosition    menuPosition. 这个菜单的position。
         * @param direction       如果是左侧菜单，值是：SwipeMenuRecyclerView.LEFT_DIRECTION，如果是右侧菜单，值是：SwipeMenuRecyclerView.RIGHT_DIRECTION.
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // The right menu holds only the delete item, at position 0. The entry is removed from
            // bookings and from the adapter at the same index so they stay aligned, then the total
            // and the pay button are refreshed.
            if (menuPosition == 0) {
                bookings.remove(adapterPosition);
                mSelectedBookingAdapter.remove(adapterPosition);
                mSelectedBookingAdapter.notifyItemRemoved(adapterPosition);
                updateGoToPayButtonDisplay();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_date_group_booking;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        Bundle bundle = this.getIntent().getExtras();
        Gson gson = new Gson();
        // Expects the extra to be present and to parse into an item with at least one group, since
        // the price and profile id are read from group 0.
        item = gson.fromJson(bundle.getString("GROUP_BOOKING_ITEM"), GroupBookingItem.class);
        mChooseDateAdapter = new ChooseDateGroupBookingAdapter(this);
        mLayoutManager = new GridLayoutManager(this, 4);
        mChooseDateRecyclerView.setLayoutManager(mLayoutManager);
        mChooseDateRecyclerView.setAdapter(mChooseDateAdapter);
        mChooseDateAdapter.setDays(item.getDates());
        mChooseDateAdapter.notifyDataSetChanged();

        // The first date is preselected only when the list has one.
        if (item.getDates().size() > 0)
            mChooseDateAdapter.selectDate(0);

        unitPrice = item.getGroups().get(0).getBooking_profile().getPrice();
        bookingProfileId = item.getGroups().get(0).getBooking_profile_id();
        mSelectedBookingAdapter = new SelectedBookingAdapter(unitPrice, true);

        mSelectedBookingLayout.setSwipeMenuCreator(swipeMenuCreator);
        mSelectedBookingLayout.setSwipeMenuItemClickListener(menuItemClickListener);
        mSelectedBookingLayout.setHasFixedSize(true);
        mSelectedBookingLayout.setAdapter(mSelectedBookingAdapter);
        mSelectedBookingLayout.setLayoutManager(new LinearLayoutManager(this));

        chooseStart.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // position is the wheel row, which indexes mStartTimeList because the wheel was
                // filled from that list in the same order.
                updateEndTimeList(mStartTimeList.get(position));
            }

        });
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseDateGroupBookingActivity.this.finish();
            }
        });
        mToolbar.setTitle(R.string.text_group_booking_choose_time);
    }

    @OnClick(R.id.button_add_booking)
    public void addBooking() {

        // The current wheel rows index the lists built by dateClicked and updateEndTimeList, so a
        // date must have been clicked first. The group id is taken from the first slot that starts
        // at the chosen time.
        Date start = mStartTimeList.get(chooseStart.getCurrentItemPosition());
        Date end = mEndTimeList.get(chooseEnd.getCurrentItemPosition());

        int groupId = this.currentStartEndMapping.get(start).get(0).getGroupId();

        long startTimestamp = start.getTime();
        long endTimestamp = end.getTime();

        // An overlap gets its own message first; otherwise any existing booking blocks adding, so
        // only one booking can be held at a time.
        if (isConflictWithBookings(startTimestamp, endTimestamp)) {
            Toast.makeText(this, "您已经选过此段时间课程", Toast.LENGTH_LONG).show();
        } else if (bookings.size()>0){
            Toast.makeText(this, "您已经选过开始课程时间", Toast.LENGTH_LONG).show();
        }else {
            bookingGroupId = groupId;
            CreateBookingRequestData newBooking = new CreateBookingRequestData(startTimestamp, endTimestamp, 0, bookingGroupId);
            bookings.add(newBooking);
            mSelectedBookingAdapter.addBooking(newBooking);
            mSelectedBookingAdapter.notifyDataSetChanged();
            updateGoToPayButtonDisplay();
        }
    }

    /**
     * Two ranges conflict when each starts before the other ends. An existing 10:00-12:00 against
     * a new 11:00-13:00 gives 11<12 and 13>10, a conflict, while 12:00-13:00 only touches at 12:00
     * and passes, because 12<12 is false. Identical ranges also count as a conflict.
     */
    private boolean isConflictWithBookings(long start, long end){
        boolean conflict = false;
        for (int i=0; i<bookings.size(); i++){
            final CreateBookingRequestData booking = bookings.get(i);
            if ((start < booking.getEnd() && end > booking.getStart()) || (start == booking.getStart() && end == booking.getEnd())){
                conflict = true;
                break;
            }
        }
        return conflict;
    }

    private double getTotalPrice() {
        double total = 0;
        // For example, a 90-minute slot is 5400000 ms, which divides down to 1 hour, so with a
        // unit price of 100 it adds 100 rather than 150.
        for (int i=0; i<bookings.size(); i++){
            // whole hours of each booking times the hourly price
            total += (bookings.get(i).getEnd() - bookings.get(i).getStart()) / 3600000L * unitPrice;
        }
        return total;
    }

    @OnClick(R.id.button_go_to_pay)
    public void goToPayment() {
        // An empty list only shows a message; updateGoToPayButtonDisplay also disables the button
        // in that case.
        if (bookings.size() == 0) {
            Toast.makeText(this, "您尚未选择任何时间", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, BookingPaymentActivity.class);

            Gson gson = new Gson();
            // The payment screen receives the profile id, the group id set by the last successful
            // addBooking and all bookings, as one JSON string under the key bookings.
            String value = gson.toJson(new CreateBookingRequest(bookingProfileId, bookingGroupId, bookings));
            intent.putExtra("bookings", value);
            // Logs an analytics event labelled with the profile id before the payment screen
            // opens.
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_goToPaymentPage")
                    .setLabel(String.valueOf(bookingProfileId))
                    .build());
            startActivity(intent);
        }
    }

    private void updateGoToPayButtonDisplay() {
        // Rebuilds the price label, the button colour, its enabled state and the booking count
        // from bookings, so it has to run after every change to that list.
        mTotalPriceDisplay.setText("合计：" + String.format(getString(R.string.rmb_format), getTotalPrice()));

        if (bookings.size() == 0) {
            mGoToPayButton.setEnabled(false);
            mGoToPayButton.setBackgroundColor(getResources().getColor(R.color.grey_400));
        } else {
            mGoToPayButton.setEnabled(true);
            mGoToPayButton.setBackgroundColor(getResources().getColor(R.color.color_primary));
        }
        mGoToPayButton.setText(String.format(getString(R.string.action_go_to_pay_with_booking), bookings.size()));
    }

    @OnClick(R.id.button_show_choose_time)
    public void showChooseTimeLayout() {
        // Show and hide swap the time panel with its show button, so only one of them is visible
        // at a time.
        mShowChooseTime.setVisibility(View.GONE);
        mChooseTimeLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_hide_choose_time)
    public void hideChooseTimeLayout() {
        mChooseTimeLayout.setVisibility(View.GONE);
        mShowChooseTime.setVisibility(View.VISIBLE);
    }

    public void dateClicked(Date date, int position) {
        showChooseTimeLayout();

        // Replaces the mapping with the clicked date's slots, then rebuilds the start wheel in
        // time order and selects row 0 so that the end wheel matches the first start. The date is
        // expected to have at least one start time, since row 0 is read.
        currentStartEndMapping.clear();
        currentStartEndMapping.putAll(item.getStartEndMapping(date));
        mStartTimeList = new ArrayList<Date>(currentStartEndMapping.keySet());
        // Sorting is needed because the key order of a HashMap is unspecified.
        Collections.sort(mStartTimeList, new DateTimeUtil.DateComparator());
        chooseStart.setData(formatDateList(mStartTimeList));
        chooseStart.setSelectedItemPosition(0);
        updateEndTimeList(mStartTimeList.get(0));
    }

    private void updateEndTimeList(Date startTime) {
        // End times keep the order of the slots for this start and are not sorted, so row i of
        // chooseEnd maps to slots.get(i).
        ArrayList<GroupBookingItem.Slot> slots = currentStartEndMapping.get(startTime);
        mEndTimeList = new ArrayList<Date>();
        for (int i=0; i<slots.size(); i++) {
            mEndTimeList.add(slots.get(i).getEnd());
        }
        chooseEnd.setData(formatDateList(mEndTimeList));
    }

    private ArrayList<String> formatDateList(List<Date> list) {
        ArrayList<String> formattedList = new ArrayList<>();
        for (int i=0; i<list.size(); i++) {
            // Each Date becomes one wheel label, so a label's index equals its Date's index in the
            // list.
            formattedList.add(DateTimeUtil.formatDateTime(list.get(i)));
        }
        return formattedList;
    }
}
