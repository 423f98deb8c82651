/*
 * Lets a user pick booking time slots from a coach's available schedule and hand them to a payment
 * screen. `initViews` parses a JSON booking profile from the intent to set `minHour`, `unitPrice`,
 * `coachUserId` and `isFixed`, then asks the presenter for the coach's schedule.
 * `afterLoadAvailableSchedule` indexes schedules by date into `dateToSchedule` and fills the date
 * grid. `dateClicked` builds `currentStartEndMapping` for one day and feeds the start and end
 * wheels. `addBooking` checks the picked slot against self-booking, overlap and package or coupon
 * limits, then appends it to `bookings` and the selected-slot list, from which swipe-delete
 * removes it. `goToPayment` sends `bookings` as JSON to `BookingPaymentActivity`.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.Booking.Schedule.ScheduleBean;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xdj.view.SimpleMultiStateView;

/**
 * Implements `ChooseDateMvpView`, so presenter results arrive through `onLoadFail` and
 * `afterLoadAvailableSchedule`.
 */
public class ChooseDateActivity extends BaseAbsActivity implements ChooseDateMvpView {
    @Bind(R.id.recyclerView_booking_choose_date)
    RecyclerView mChooseDateRecyclerView;

    @Bind(R.id.spinner_choose_start)
    WheelPicker chooseStart;

    @Bind(R.id.spinner_choose_end)
    WheelPicker chooseEnd;

    @Bind(R.id.button_show_choose_time)
    ImageButton mShowChooseTime;

    @Bind(R.id.layout_choose_time)
    RelativeLayout mChooseTimeLayout;

    @Bind(R.id.button_go_to_pay)
    Button mGoToPayButton;

    @Bind(R.id.button_total_price)
    Button mTotalPriceDisplay;

    @Bind(R.id.layout_selected_booking)
    SwipeMenuRecyclerView mSelectedBookingLayout;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    /**
     * Assigned only when the retry layout is inflated, in the listener set up in `initViews`.
     */
    Button button;

    /**
     * Together with `showChooseTimeLayout`, keeps exactly one of the time panel and its show
     * button visible.
     */
    @OnClick(R.id.button_hide_choose_time)
    public void hideChooseTimeLayout() {
        mChooseTimeLayout.setVisibility(View.GONE);
        mShowChooseTime.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_show_choose_time)
    public void showChooseTimeLayout() {
        mShowChooseTime.setVisibility(View.GONE);
        mChooseTimeLayout.setVisibility(View.VISIBLE);
    }

    ChooseDatePresenter mChooseDatePresenter;
    ChooseDateAdapter mChooseDateAdapter;
    SelectedBookingAdapter mSelectedBookingAdapter;
    GridLayoutManager mLayoutManager;
    /**
     * Set only by `showExitDialog`, which is why `onLoadFail` null-checks it before dismissing.
     */
    MaterialDialog dialog;

    /**
     * Maps each day to every schedule covering it. It is filled in `afterLoadAvailableSchedule`
     * and read by `dateClicked` and `getScheduleByDate`.
     */
    private Map<Date, ArrayList<ScheduleBean>> dateToSchedule = new HashMap<>();
    /**
     * Sorted start times for the chosen day. The start wheel's positions index straight into this
     * list, as the end wheel's do into `mEndTimeList`.
     */
    private ArrayList<Date> mStartTimeList = new ArrayList<>();
    private ArrayList<Date> mEndTimeList = new ArrayList<>();
    //start time -> possible end times for the selected day
    private Map<Date, ArrayList<Date>> currentStartEndMapping = new HashMap<>();

    ClassAdapterData bookingProfile;
    /**
     * These defaults stay in effect when the intent carries no extras.
     */
    private int bookingProfileId = 0;
    private double unitPrice = 0;
    private String coachUserId = "0";
    private boolean isFixed = true;

    /**
     * The single source for price, hours, conflict checks and the payment request. It is kept
     * index-aligned with `mSelectedBookingAdapter`, because swipe-delete removes the same position
     * from both.
     */
    private ArrayList<CreateBookingRequestData> bookings = new ArrayList<>();
    /**
     * Slot length passed to `getStartEndMapping` for fixed classes. `initViews` sets it from the
     * course length or to 1.
     */
    private int minHour = 1;

    User currentUser;

    /**
     * Takes a date key of `dateToSchedule` and its grid position, and rebuilds the wheels for that
     * day. Because `putAll` is used, a start time offered by two schedules keeps the end-time list
     * of the later one.
     */
    public void dateClicked(Date date, int position) {
        showChooseTimeLayout();
        ArrayList<ScheduleBean> schedules = dateToSchedule.get(date);
        currentStartEndMapping.clear();

        // display available time for the date
        for (int i = 0; i < schedules.size(); i++) {
            ScheduleBean item = schedules.get(i);
            // Fixed classes get start-to-end slots sized by `minHour`. Package classes use the
            // schedule's own package mapping for that date.
            if (isFixed)
                currentStartEndMapping.putAll(item.getStartEndMapping(date, minHour));
            else
                currentStartEndMapping.putAll(item.getPackageStartEndMapping(date));
        }

        //get all the start times
        mStartTimeList = new ArrayList<>(currentStartEndMapping.keySet());
        // `HashMap` key order is unspecified, so the starts are sorted to make wheel position `i`
        // the i-th earliest start.
        Collections.sort(mStartTimeList, new DateTimeUtil.DateComparator());

        chooseStart.setData(formatDateList(mStartTimeList));
        // Resetting to 0 keeps the wheel in step with the end times loaded next, which belong to
        // `mStartTimeList.get(0)`.
        chooseStart.setSelectedItemPosition(0);

        //display end time according to the first date for the user
        updateEndTime(currentStartEndMapping.get(mStartTimeList.get(0)));
        // Brings the tapped date to the top of the four-column grid.
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Replaces `mEndTimeList` with the mapping's list for the chosen start and reselects the first
     * end, so `addBooking` indexes the same list the wheel shows.
     */
    public void updateEndTime(ArrayList<Date> endTimes) {
        mEndTimeList = endTimes;
        chooseEnd.setData(formatDateList(mEndTimeList));
        chooseEnd.setSelectedItemPosition(0);
    }

    @Nullable
    private ScheduleBean getScheduleByDate(Date curDate) {
        // Schedule `start` and `end` are compared against seconds here, hence the division of the
        // millisecond time by 1000. Both bounds are inclusive, the first match in map iteration
        // order wins, and the method returns null when no schedule covers the time.
        int dateInSecond = (int) (curDate.getTime() / 1000);
        for (Map.Entry<Date, ArrayList<ScheduleBean>> entry : dateToSchedule.entrySet()) {
            ArrayList<ScheduleBean> schedules = entry.getValue();
            for (int i = 0; i < schedules.size(); i++) {
                ScheduleBean schedule = schedules.get(i);
                if (dateInSecond >= schedule.getStart() && dateInSecond <= schedule.getEnd()) {
                    return schedule;
                }
            }
        }
        return null;
    }

    /**
     * Keeps list order, so label `i` on a wheel describes date `i` of the list it came from.
     */
    private ArrayList<String> formatDateList(ArrayList<Date> dateList) {
        ArrayList<String> formatedList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            formatedList.add(DateTimeUtil.formatDateTime(dateList.get(i)));
        }
        return formatedList;
    }

    @OnClick(R.id.button_add_booking)
    public void addBooking() {
        // Compares the logged-in user's id, as a string, with the profile's coach id; a match only
        // shows a toast.
        if (TextUtils.equals(String.valueOf(currentUser.getId()), coachUserId)) {
            Toast.makeText(this, "亲，不能订自己课程哦", Toast.LENGTH_SHORT).show();
        } else if (mStartTimeList.isEmpty() || mEndTimeList.isEmpty()) {
            // no day chosen yet, so there is no slot to add
            return;
        } else {
            // Wheel positions index the lists loaded by `dateClicked` and `updateEndTime`.
            Date startTime = mStartTimeList.get(chooseStart.getCurrentItemPosition());
            Date endTime = mEndTimeList.get(chooseEnd.getCurrentItemPosition());
            long start = startTime.getTime();
            long end = endTime.getTime();
            if (isConflictWithBookings(start, end)) {
                Toast toast = Toast.makeText(this, "您已经选过此段时间课程", Toast.LENGTH_LONG);
                toast.show();
            } else if (!isFixed && bookings.size() > 0) {
                //package courses take only one start time
                Toast toast = Toast.makeText(this, "您已经选过开始课程时间", Toast.LENGTH_LONG);
                toast.show();
            } else {
                //a fixed coupon class allows only one booking
                if (!isFixed || bookingProfile.isCouponClass() != 1 || bookings.size() <= 0) {
                    // Finds the schedule covering the start so the request can carry its id.
                    ScheduleBean schedule = getScheduleByDate(startTime);
                    CreateBookingRequestData newBooking =
                            new CreateBookingRequestData(start, end, schedule.getId());
                    bookings.add(newBooking);

                    mSelectedBookingAdapter.addBooking(newBooking);
                    mSelectedBookingAdapter.notifyDataSetChanged();
                    mSelectedBookingLayout.scrollToPosition(mSelectedBookingAdapter.getItemCount() - 1);

                    // Advances the start wheel to the first start at or after the new booking's
                    // end. For a 10:00–12:00 booking, the 12:00 start is selected if offered; if
                    // no start qualifies, the wheels stay unchanged.
                    for (int i = 0; i < mStartTimeList.size(); i++) {
                        Date tempDate = mStartTimeList.get(i);
                        if (end <= tempDate.getTime()) {
                            chooseStart.setSelectedItemPosition(i);
                            updateEndTime(currentStartEndMapping.get(mStartTimeList.get(i)));
                            break;
                        }
                    }

                    updateGoToPayButtonDisplay();
                } else {
                    Toast toast = Toast.makeText(this, "您已经选过开始课程时间", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }
    }

    private void removeSelectedBooking(long start, long end) {
        for (int i = 0; i < bookings.size(); i++) {
            CreateBookingRequestData booking = bookings.get(i);
            if (booking.getStart() == start && booking.getEnd() == end) {
                bookings.remove(booking);
            }
        }
    }

    /**
     * Sums booking spans in milliseconds and converts them to whole hours. For example, one
     * 10:00–12:00 booking is 7,200,000 ms, giving "2".
     */
    private String getTotalHours() {
        int totalTimes = 0;
        for (int i = 0; i < bookings.size(); i++) {
            totalTimes += bookings.get(i).getEnd() - bookings.get(i).getStart();
        }

        // convert ms to hour
        return String.valueOf(totalTimes / 3600 / 1000);
    }

    /**
     * Runs after every add or remove. A coupon class shows a fixed price, and other classes show
     * `getTotalPrice`. Hours are appended only for fixed classes, and the pay button is greyed out
     * and disabled while `bookings` is empty.
     */
    private void updateGoToPayButtonDisplay() {
        String goToPayButtonText;
        if (bookingProfile.isCouponClass() == 1) {
            goToPayButtonText = "合计：" + String.format(getString(R.string.rmb_format), "40.0");
        } else {
            goToPayButtonText = "合计：" + String.format(getString(R.string.rmb_format), getTotalPrice());
        }

        if (isFixed) {
            goToPayButtonText += " (共" + getTotalHours() + "小时)";
        }

        mTotalPriceDisplay.setText(goToPayButtonText);

        if (bookings.size() == 0) {
            mGoToPayButton.setEnabled(false);
            mGoToPayButton.setBackgroundColor(getResources().getColor(R.color.grey_400));
        } else {
            mGoToPayButton.setEnabled(true);
            mGoToPayButton.setBackgroundColor(getResources().getColor(R.color.color_primary));
        }

        mGoToPayButton.setText(String.format(getString(R.string.action_go_to_pay_with_booking), bookings.size()));
    }

    /**
     * Intervals overlap when each one starts before the other ends, so touching slots are allowed.
     * With 10:00–12:00 booked, 12:00–14:00 passes and 11:00–13:00 conflicts. The equality clause
     * also catches an exact duplicate of zero length.
     */
    private boolean isConflictWithBookings(long start, long end) {
        boolean isConflict = false;

        for (int i = 0; i < bookings.size(); i++) {
            CreateBookingRequestData booking = bookings.get(i);
            if ((start < booking.getEnd() && end > booking.getStart())
                    || (start == booking.getStart() && end == booking.getEnd())) {
                isConflict = true;
                break;
            }
        }

        return isConflict;
    }

    /**
     * The millisecond span is divided by 3,600,000 in long arithmetic before multiplying, so only
     * whole hours are priced. For example, a 2-hour span at a `unitPrice` of 150 adds 300.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < bookings.size(); i++) {
            totalPrice += (bookings.get(i).getEnd() - bookings.get(i).getStart()) / 3600000 * unitPrice;
        }

        return totalPrice;
    }

    /**
     * Adds a single right-side delete item, so menu position 0 is delete. Its width is twice the
     * item-height dimension and its height is one.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.size_added_booking_item_height);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                .setBackgroundDrawable(R.color.red_500)
                .setImage(R.drawable.ic_delete_white_24dp)
                .setTextColor(Color.WHITE)
                .setWidth(width * 2)
                .setHeight(width);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    /**
     * Removes the same adapter position from both `bookings` and the adapter to keep them aligned,
     * then refreshes the totals.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();

            if (menuPosition == 0) {
                bookings.remove(adapterPosition);
                mSelectedBookingAdapter.remove(adapterPosition);
                mSelectedBookingAdapter.notifyItemRemoved(adapterPosition);
                updateGoToPayButtonDisplay();
            }
        }
    };

    /**
     * Also reachable while the button is disabled only through code paths, so the empty check
     * shows a toast instead of opening payment.
     */
    @OnClick(R.id.button_go_to_pay)
    public void goToPayment() {
        if (bookings.size() == 0) {
            Toast toast = Toast.makeText(this, "您尚未选择任何时间", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            Intent intent = new Intent(this, BookingPaymentActivity.class);
            Gson gson = new Gson();
            // The payment screen receives the profile id and all picked slots as one JSON string
            // under "bookings".
            intent.putExtra("bookings", gson.toJson(new CreateBookingRequest(bookingProfileId, bookings)));

            // Logs an analytics event labelled with the profile id before leaving the screen.
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_goToPaymentPage")
                    .setLabel(String.valueOf(bookingProfileId))
                    .build());
            startActivity(intent);
        }
    }


    /**
     * The back key goes through the same confirmation as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Detaching stops presenter callbacks from reaching a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mChooseDatePresenter.detachView();
        mChooseDateAdapter = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_choose_date;
    }

    /**
     * Everything that depends on the profile must come after the extras are parsed, because
     * `SelectedBookingAdapter` receives `unitPrice` and `isFixed` at construction.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            Gson gson = new Gson();
            bookingProfile = gson.fromJson(extra.getString("BOOING_PROFILE"), ClassAdapterData.class);
            bookingProfileId = bookingProfile.getBookingProfileId();
            // Only fixed non-coupon classes take `minHour` from the course length. For example,
            // price "300" with length "2" gives `minHour` 2 and `unitPrice` 150; coupon or package
            // classes keep `minHour` 1, so `unitPrice` equals the price.
            if (bookingProfile.isFix() == 1 && bookingProfile.isCouponClass() == 0) {
                minHour = Integer.parseInt(bookingProfile.getCourseLength());
            } else {
                minHour = 1;
            }
            unitPrice = Double.parseDouble(bookingProfile.getPrice()) / minHour;
            coachUserId = String.valueOf(bookingProfile.getUserId());
            isFixed = bookingProfile.isFix() == 1;
        }

        // Each start-wheel change reloads the end wheel with that start's end times.
        chooseStart.setOnItemSelectedListener((picker, o, pos) -> updateEndTime(currentStartEndMapping.get(mStartTimeList.get(pos))));

        mChooseDatePresenter = new ChooseDatePresenter();
        mChooseDateAdapter = new ChooseDateAdapter(this);
        mChooseDateRecyclerView.setAdapter(mChooseDateAdapter);
        // Kept in a field because `dateClicked` scrolls with it.
        mLayoutManager = new GridLayoutManager(this, 4);
        mChooseDateRecyclerView.setLayoutManager(mLayoutManager);

        mSelectedBookingAdapter = new SelectedBookingAdapter(unitPrice, isFixed);
        mSelectedBookingLayout.setSwipeMenuCreator(swipeMenuCreator);
        mSelectedBookingLayout.setSwipeMenuItemClickListener(menuItemClickListener);
        mSelectedBookingLayout.setHasFixedSize(true);
        mSelectedBookingLayout.setAdapter(mSelectedBookingAdapter);
        mSelectedBookingLayout.setLayoutManager(new LinearLayoutManager(this));

        // The view is attached before loading so the load's callback has a view to report to.
        mChooseDatePresenter.attachView(this);
        mChooseDatePresenter.loadAvailableSchedule(coachUserId);

        // Read here for the self-booking check in `addBooking`.
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(this);

        simpleMultiStateView.setOnInflateListener((inflatedId, view) -> {
            // retry state: wire the reload button
            if (inflatedId == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> mChooseDatePresenter.loadAvailableSchedule(coachUserId));
            }
        });
    }

    /**
     * The title follows `isFixed` as it stands when this runs. The default `true` gives the
     * fixed-class title.
     */
    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> showExitDialog());

        if (!isFixed) {
            mToolbar.setTitle(R.string.title_choose_booking_first_time);
        } else {
            mToolbar.setTitle(R.string.title_choose_booking_time);
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * Both null checks let this run even if the dialog was never shown or the view is already
     * gone.
     */
    @Override
    public void onLoadFail() {
        if (dialog != null)
            dialog.dismiss();
        // retry state
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }

    /**
     * Groups every schedule with a positive span under each of its dates, so a day covered by two
     * schedules lists both. Entries are added into `dateToSchedule` without clearing it first.
     */
    @Override
    public void afterLoadAvailableSchedule(Schedule schedules) {
        // content state
        simpleMultiStateView.setViewState(10001);
        List<ScheduleBean> scheduleList = schedules.getSchedule();
        for (int i = 0; i < scheduleList.size(); i++) {
            ScheduleBean scheduleItem = scheduleList.get(i);

            // skip schedules whose end is not after the start
            if (scheduleItem.getEnd() > scheduleItem.getStart()) {
                ArrayList<Date> dates = scheduleItem.getDates();
                for (int j = 0; j < scheduleItem.getDates().size(); j++) {
                    Date curDate = scheduleItem.getDates().get(j);
                    if (dateToSchedule.containsKey(curDate)) {
                        dateToSchedule.get(curDate).add(scheduleItem);
                    } else {
                        ArrayList<ScheduleBean> schedule = new ArrayList<>();
                        schedule.add(scheduleItem);

                        dateToSchedule.put(dates.get(j), schedule);
                    }
                }
            }
        }

        // sort dates
        ArrayList<Date> allDateList = new ArrayList<>();
        // Collects every indexed day and sorts the days so the grid shows them in date order.
        for (Map.Entry<Date, ArrayList<ScheduleBean>> entry : dateToSchedule.entrySet()) {
            allDateList.add(entry.getKey());
        }

        Collections.sort(allDateList, new DateTimeUtil.DateComparator());

        mChooseDateAdapter.setDays(allDateList);
        mChooseDateAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation only when slots are picked. The positive button dismisses and stays on
     * the screen, while the negative one finishes the activity.
     */
    public void showExitDialog() {
        if (bookings.size() > 0) {
            dialog = new MaterialDialog.Builder(this)
                    .content("确认要离开吗?好课不等人哦")
                    .canceledOnTouchOutside(false)
                    .positiveText("继续选课")
                    .negativeText("残忍离开")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        finish();
                    })
                    .negativeColorRes(R.color.grey_600)
                    .positiveColorRes(R.color.color_primary)
                    .build();
            dialog.show();
        } else {
            finish();
        }
    }
}
