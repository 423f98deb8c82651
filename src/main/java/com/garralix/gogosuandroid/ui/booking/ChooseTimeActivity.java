/*
 * Lets a user pick one or more time slots from a coach's available schedule and hands them on to
 * payment. The presenter loads the schedule, and afterLoadAvailableSchedule buckets each schedule
 * bean under every date it covers and fills the horizontal date list. Picking a date through
 * dateClicked builds a start-to-end-times map that feeds the two wheel pickers. addBooking checks
 * the selected start and end against the class rules and earlier picks, then appends to bookings
 * and the selected-booking adapter in step; updateGoToPayButtonDisplay then recomputes price and
 * hours. goToPayment serializes bookings to JSON for BookingPaymentActivity, and swiping a row
 * deletes it from both lists.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.github.clans.fab.FloatingActionButton;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.ondemand.CancelBookingDialogFragment;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class ChooseTimeActivity extends BaseAbsActivity implements ChooseTimeMvpView {

    // Bind views from activity layout

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rv_available_date)
    RecyclerView mChooseDateRecyclerView;
    LinearLayoutManager mLayoutManager;
    @Bind(R.id.rv_added_booking)
    SwipeMenuRecyclerView mSelectedBookingLayout;
    @Bind(R.id.tv_booking_choose_time_start)
    TextView mChooseTimeStart;
    @Bind(R.id.tv_month)
    TextView mMonth;
    @Bind(R.id.tv_booking_choose_time_end)
    TextView mChooseTimeEnd;
    @Bind(R.id.tv_booking_choose_time_length)
    TextView mChooseTimeLength;
    @Bind(R.id.wp_start_time)
    WheelPicker chooseStart;
    @Bind(R.id.wp_end_time)
    WheelPicker chooseEnd;
    @Bind(R.id.floatingActionButton)
    FloatingActionButton mFab;
    @Bind(R.id.button_go_to_pay)
    TextView mGoToPayButton;
    @Bind(R.id.button_total_price)
    Button mTotalPriceDisplay;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Schedule beans keyed by each day they cover, so one bean can appear under several dates and
     * one date can hold several beans. afterLoadAvailableSchedule fills it; dateClicked and
     * getScheduleByDate read it.
     */
    private Map<Date, ArrayList<Schedule.ScheduleBean>> dateToSchedule = new HashMap<>();
    /**
     * Start times of the selected date in ascending order. Its indices match chooseStart's wheel
     * positions because the wheel is filled from this same list.
     */
    private ArrayList<Date> mStartTimeList = new ArrayList<>();
    /**
     * End times for the currently selected start, indexed like chooseEnd's wheel positions.
     * updateEndTime replaces the whole list rather than editing it.
     */
    private ArrayList<Date> mEndTimeList = new ArrayList<>();
    /**
     * For the selected date, maps each start time to the end times allowed after it. dateClicked
     * clears and rebuilds it.
     */
    private Map<Date, ArrayList<Date>> currentStartEndMapping = new HashMap<>();
    //view related
    MaterialDialog dialog;
    //Adapters
    ChooseTimeAdapter mChooseTimeAdapter;
    SelectedBookingAdapter mSelectedBookingAdapter;
    //Presenters
    ChooseTimePresenter mChooseTimePresenter;
    //local
    private int bookingProfileId = 0;
    /**
     * Price of one hour, computed in initViews. It stays 0.0 when the activity starts without
     * extras.
     */
    private double unitPrice = 0.0;
    Uri avatar;
    /**
     * The coach's user id as a string. addBooking compares it with the current user's id, and both
     * presenter loads use it.
     */
    private String coachUserId = "0";
    /**
     * True when the profile's isFix() is 1. It chooses between fixed and package slot mappings,
     * the one-booking limit, the hours suffix on the price and the toolbar title.
     */
    private boolean isFixed = true;
    User currentUser;
    String className;
    ClassAdapterData bookingProfile;

    //bookings the user has added so far
    private ArrayList<CreateBookingRequestData> bookings = new ArrayList<>();
    /**
     * Minimum booking length in hours. Only fixed, non-coupon classes raise it above 1, and it is
     * also the divisor that turns the class price into unitPrice.
     */
    private int minHour = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();

        // Every profile-derived field below keeps its default value when no extras are passed.
        if (extras != null) {
            Gson gson = new Gson();
            // The profile arrives as a JSON string under the key "BOOING_PROFILE" and is rebuilt
            // with Gson.
            bookingProfile = gson.fromJson(extras.getString("BOOING_PROFILE"), ClassAdapterData.class);
            bookingProfileId = bookingProfile.getBookingProfileId();
            // Only a fixed class that is not a coupon class takes its course length as the
            // minimum; all other classes book in one-hour steps. Integer.parseInt throws
            // NumberFormatException when the course length is not an integer string.
            if (bookingProfile.isFix() == 1 && bookingProfile.isCouponClass() == 0)
                minHour = Integer.parseInt(bookingProfile.getCourseLength());
            else minHour = 1;

            dialog = new MaterialDialog.Builder(this)
                    .content(R.string.please_wait)
                    .progress(true, 0)
                    .build();
            //Calculate Unit Price
            unitPrice = Double.parseDouble(bookingProfile.getPrice()) / minHour;

            coachUserId = String.valueOf(bookingProfile.getUserId());
            isFixed = bookingProfile.isFix() == 1;

            className = bookingProfile.getName();
        }

        // Selecting a start time swaps the end wheel to that start's end times. position indexes
        // mStartTimeList because the wheel was filled from that same sorted list.
        chooseStart.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                updateEndTime(currentStartEndMapping.get(mStartTimeList.get(position)));
            }
        });

        mChooseTimePresenter = new ChooseTimePresenter();

        mChooseTimeAdapter = new ChooseTimeAdapter(this);

        mChooseDateRecyclerView.setAdapter(mChooseTimeAdapter);

        // Initialize RecyclerView
        mLayoutManager = new LinearLayoutManager(this);
        mChooseDateRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // This has to run after the extras are parsed, because the adapter receives unitPrice and
        // isFixed when it is constructed.
        mSelectedBookingAdapter = new SelectedBookingAdapter(unitPrice, isFixed);
        mSelectedBookingLayout.setSwipeMenuCreator(swipeMenuCreator);
        mSelectedBookingLayout.setSwipeMenuItemClickListener(menuItemClickListener);
        mSelectedBookingLayout.setHasFixedSize(true);
        mSelectedBookingLayout.setAdapter(mSelectedBookingAdapter);
        mSelectedBookingLayout.setLayoutManager(new LinearLayoutManager(this));
        mSelectedBookingLayout.addItemDecoration(
                new BookingManagementDivider(this, LinearLayoutManager.VERTICAL, 10,
                        getResources().getColor(R.color.primary_background)));

        // The view is attached before the two loads are requested, so the presenter has a view to
        // deliver results and failures to.
        mChooseTimePresenter.attachView(this);
        mChooseTimePresenter.loadAvailableSchedule(coachUserId);
        mChooseTimePresenter.getCoachProfile(coachUserId);
        // The stored user supplies the id for the self-booking check in addBooking.
        currentUser = SharedPreferenceUtil.getUserFromSharedPreference(ChooseTimeActivity.this);

        chooseEnd.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Position 0 reads as 1 hour and position 2 as 3 hours. This matches the 1-based
                // number that formatDateListForEnd appends to each end entry.
                int hours = position + 1;
                String hoursText = hours + "小时";
                mChooseTimeLength.setText(hoursText);

                // The length text is set before this guard, which only protects the date lookup
                // when the wheel holds more items than mEndTimeList.
                if (position >= mEndTimeList.size()) return;
                Date end = mEndTimeList.get(position);
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                String str = sdf.format(end);
                mChooseTimeEnd.setText(str);
            }
        });
        mSelectedBookingAdapter.setName(className);
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflateView) {
                // 10004: error state, offer a retry button
                if (viewState == 10004) {
                    // The error layout is inflated on demand, so its retry button is looked up
                    // here. Retrying re-requests both the schedule and the coach profile.
                    button = (Button) inflateView.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mChooseTimePresenter.loadAvailableSchedule(coachUserId);
                            mChooseTimePresenter.getCoachProfile(coachUserId);

                        }
                    });
                }
            }
        });

    }
    Button button;

    //Handle user click of the add booking button (+). Limit coupon class to only allow booking 1 time.
    @OnClick(R.id.floatingActionButton)
    public void addBooking() {
        // The ids are compared as strings because coachUserId is stored as one, and a match stops
        // a user from booking their own class.
        if (TextUtils.equals(String.valueOf(currentUser.getId()), coachUserId)) {
            Toast.makeText(this, "亲，不能订自己课程哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty end list means the selected date offered nothing to book, so the method returns
        // silently.
        if (mEndTimeList.isEmpty()) return;
        // Wheel positions index mStartTimeList and mEndTimeList directly, since each wheel was
        // filled from its list.
        Date start = mStartTimeList.get(chooseStart.getCurrentItemPosition());
        Date end = mEndTimeList.get(chooseEnd.getCurrentItemPosition());
        long startTimeInMillis = start.getTime();
        long endTimeInMillis = end.getTime();

        // The overlap check runs before the one-booking limits, so an overlapping pick shows the
        // overlap message even for limited classes.
        if (isConflictWithBookings(startTimeInMillis, endTimeInMillis)) {
            Toast toast = Toast.makeText(this, "您已经选过此段时间课程", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // A package (non-fixed) class accepts a single booking, which is its first lesson time.
        if ((!isFixed)) {
            if (bookings.size() > 0) {
                Toast toast = Toast.makeText(this, "您已经选过开始课程时间", Toast.LENGTH_LONG);
                toast.show();
                return;
            }
        }
        // A fixed coupon class is also limited to one booking.
        if ((isFixed) && (bookingProfile.isCouponClass() == 1)) {
            if (bookings.size() > 0) {
                Toast toast = Toast.makeText(this, "您已经选过开始课程时间", Toast.LENGTH_LONG);
                toast.show();
                return;
            }
        }
        // The schedule bean whose window contains the start time supplies the id sent with the
        // booking.
        Schedule.ScheduleBean s = getScheduleByDate(start);
        CreateBookingRequestData newBooking = new CreateBookingRequestData(startTimeInMillis, endTimeInMillis, s.getId());
        // bookings and the adapter are appended in the same order, which keeps their indices
        // aligned for swipe deletion.
        bookings.add(newBooking);

        mSelectedBookingAdapter.addBooking(newBooking);
        mSelectedBookingAdapter.notifyDataSetChanged();
        mSelectedBookingLayout.scrollToPosition(mSelectedBookingAdapter.getItemCount() - 1);

        //update wheel picker after booking added
        for (int i = 0; i < mStartTimeList.size(); i++) {
            Date d = mStartTimeList.get(i);
            if (endTimeInMillis <= d.getTime()) {
                chooseStart.setSelectedItemPosition(i);
                ArrayList<Date> endDate = currentStartEndMapping.get(mStartTimeList.get(i));
                updateEndTime(endDate);
                break;
            }
        }
        updateGoToPayButtonDisplay();
    }

    /**
     * Divides milliseconds by 1000 to compare against the bean's start and end in seconds, with
     * both ends inclusive. It scans every date because HashMap order is unspecified, and returns
     * the first matching bean, or null when none matches.
     */
    private Schedule.ScheduleBean getScheduleByDate(Date date) {
        int dateInt = (int) (date.getTime() / 1000);
        for (Map.Entry<Date, ArrayList<Schedule.ScheduleBean>> entry : dateToSchedule.entrySet()) {
            ArrayList<Schedule.ScheduleBean> schedules = entry.getValue();
            for (int i = 0; i < schedules.size(); i++) {
                Schedule.ScheduleBean schedule = schedules.get(i);
                if (dateInt >= schedule.getStart() && dateInt <= schedule.getEnd()) {
                    return schedule;
                }
            }
        }
        return null;
    }

    //Shows the start and end times available on the given date
    public void dateClicked(Date date) {
        // Requires that date be a key of dateToSchedule. Mappings from all beans on the date are
        // merged, and when two beans give the same start, putAll keeps the later bean's end list.
        ArrayList<Schedule.ScheduleBean> schedules = dateToSchedule.get(date);
        currentStartEndMapping.clear();
        for (int i = 0; i < schedules.size(); i++) {
            Schedule.ScheduleBean schedule = schedules.get(i);
            if (isFixed) {
                currentStartEndMapping.putAll(schedule.getStartEndMapping(date, minHour));
            } else {
                currentStartEndMapping.putAll(schedule.getPackageStartEndMapping(date));
            }

        }
        mStartTimeList = new ArrayList<>(currentStartEndMapping.keySet());

        // Sorting fixes the order, so wheel positions line up with mStartTimeList indices.
        Collections.sort(mStartTimeList, new DateTimeUtil.DateComparator());

        ArrayList<String> startTimeString = formatDateList(mStartTimeList);
        chooseStart.setData(startTimeString);
        chooseStart.setSelectedItemPosition(0);
        // Selects the earliest start and loads its end times. This assumes the merged mapping
        // holds at least one start.
        updateEndTime(currentStartEndMapping.get(mStartTimeList.get(0)));
        setDateTextView(date);
    }

    /**
     * The "MM-dd" text such as "03-15" gives the month label "03月". The start and end labels both
     * show "03-15" until an end time is chosen.
     */
    void setDateTextView(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String str = sdf.format(date);
        String month = str.substring(0, 2) + "月";
        mMonth.setText(month);
        mChooseTimeStart.setText(str);
        mChooseTimeEnd.setText(str);
    }

    public void updateEndTime(ArrayList<Date> endDate) {
        // The list is stored before the size check, so an empty list still replaces the old one
        // and addBooking then returns early.
        mEndTimeList = endDate;
        if (mEndTimeList.size() == 0) return;
        chooseEnd.setData(formatDateListForEnd(mEndTimeList));
        // Resets to the first end time and "1小时" so the display matches wheel position 0.
        chooseEnd.setSelectedItemPosition(0);
        String hoursText = "1" + "小时";
        mChooseTimeLength.setText(hoursText);

        Date end = mEndTimeList.get(0);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        String str = sdf.format(end);
        mChooseTimeEnd.setText(str);
    }

    private ArrayList<String> formatDateList(ArrayList<Date> dateList) {
        ArrayList<String> strList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            Date date = dateList.get(i);
            String dateStr = DateTimeUtil.formatDateTime(date);
            strList.add(dateStr);
        }
        return strList;
    }

    /**
     * Appends the 1-based position after the formatted time; that number is the hour count the
     * end-wheel listener shows for the same position.
     */
    private ArrayList<String> formatDateListForEnd(ArrayList<Date> dateList) {
        ArrayList<String> strList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            Date date = dateList.get(i);
            String dateStr = DateTimeUtil.formatDateTime(date);
            strList.add(dateStr + "           " + (i + 1));
        }
        return strList;
    }


    private void updateGoToPayButtonDisplay() {
        String priceStr;
        // A coupon class always shows the fixed amount "40.0" regardless of its bookings. Other
        // classes show getTotalPrice.
        if (bookingProfile.isCouponClass() == 1) {
            priceStr = "合计：" + String.format(getString(R.string.rmb_format), "40.0");
        } else {
            priceStr = "合计：" + String.format(ChooseTimeActivity.this.getString(R.string.rmb_format), getTotalPrice());
        }

        // Only fixed classes append the total hours, for example " (共4小时)".
        if (isFixed) priceStr = priceStr + " (共" + getTotalHours() + "小时)";
        mTotalPriceDisplay.setText(priceStr);
        // The pay button is enabled only while at least one booking exists, and its text carries
        // the current count.
        if (bookings.size() == 0) {
            mGoToPayButton.setEnabled(false);
        } else {
            mGoToPayButton.setEnabled(true);
        }
        mGoToPayButton.setText(
                String.format(getString(R.string.action_go_to_pay_with_booking), bookings.size()));
    }

    /**
     * Sums each booking's duration in milliseconds, then converts to whole hours. Two 2-hour
     * bookings give 14,400,000 ms, which becomes "4".
     */
    private String getTotalHours() {
        int totalHours = 0;
        for (int i = 0; i < bookings.size(); i++) {
            totalHours += (bookings.get(i).getEnd() - bookings.get(i).getStart());
        }
        return String.valueOf(totalHours / 3600 / 1000);
    }

    /**
     * (end - start) / 3600 / 1000 is long division, so each booking counts whole hours before the
     * multiplication. A 90-minute booking gives 5,400,000 / 3600 / 1000 = 1, which is then
     * multiplied by unitPrice.
     */
    private double getTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < bookings.size(); i++) {
            totalPrice += ((bookings.get(i).getEnd() - bookings.get(i).getStart()) / 3600 / 1000 * unitPrice);
        }
        return totalPrice;
    }

    /**
     * Two ranges conflict when each starts before the other ends. Back-to-back ranges are allowed:
     * an existing 10:00–12:00 and a new 12:00–13:00 fail 12:00 < 12:00, so they do not conflict.
     */
    private boolean isConflictWithBookings(long start, long end) {
        for (int i = 0; i < bookings.size(); i++) {
            CreateBookingRequestData booking = bookings.get(i);
            if (((start < booking.getEnd()) && (end > booking.getStart())) ||
                    ((start == booking.getStart()) && (end == booking.getEnd()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a single red delete item to the right-hand menu of each row. Its width is half of the
     * row-height dimension and its height is the full dimension.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.size_added_booking_item_height);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext())
                    .setBackgroundDrawable(R.color.red_500)
                    .setImage(R.drawable.ic_delete_white_24dp)
                    .setTextColor(Color.WHITE)
                    .setWidth(width / 2)
                    .setHeight(width);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };
    /**
     * Handle Item Deletion
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes first. menuPosition 0 is the only item, the delete item.
            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                // The same index is removed from bookings and from the adapter so the two stay
                // aligned; the price and button are then refreshed.
                bookings.remove(adapterPosition);
                mSelectedBookingAdapter.remove(adapterPosition);
                mSelectedBookingAdapter.notifyItemRemoved(adapterPosition);
                updateGoToPayButtonDisplay();
            }

        }
    };

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void afterLoadAvailableSchedule(Schedule schedule) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        List<Schedule.ScheduleBean> scheduleBeenList = schedule.getSchedule();
        for (int i = 0; i < scheduleBeenList.size(); i++) {
            Schedule.ScheduleBean item = scheduleBeenList.get(i);
            // Beans whose end is not after their start are skipped and never reach any date.
            if (item.getEnd() <= item.getStart()) continue;
            ArrayList<Date> dateList = item.getDates();
            for (int j = 0; j < item.getDates().size(); j++) {
                Date date = item.getDates().get(j);
                // The bean is appended under every date it lists, creating the list the first time
                // a date appears.
                if (dateToSchedule.containsKey(date)) {
                    ArrayList<Schedule.ScheduleBean> list = dateToSchedule.get(date);
                    list.add(item);
                } else {
                    ArrayList<Schedule.ScheduleBean> list = new ArrayList<>();
                    list.add(item);
                    dateToSchedule.put(dateList.get(j), list);
                }
            }
        }
        ArrayList<Date> allDateList = new ArrayList<>();
        for (Date k : dateToSchedule.keySet()) {
            allDateList.add(k);
        }
        // Dates are sorted before reaching the adapter, and the first one is auto-selected so the
        // wheels are filled without a tap.
        Collections.sort(allDateList, new DateTimeUtil.DateComparator());
        mChooseTimeAdapter.setDays(allDateList);
        mChooseTimeAdapter.notifyDataSetChanged();
        if (!allDateList.isEmpty()) dateClicked(allDateList.get(0));
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onLoadFail() {
        // Switches to the error state, whose inflate listener in initViews adds the retry button.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }

    }

    @OnClick(R.id.button_go_to_pay)
    public void goToPayment() {
        // Shows a toast and stops when no time has been chosen.
        if (bookings.size() == 0) {
            Toast toast = Toast.makeText(this, "您尚未选择任何时间", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        Intent intent = new Intent(this, BookingPaymentActivity.class);

        Gson gson = new Gson();

        // The profile id and the chosen bookings are wrapped in a CreateBookingRequest and passed
        // as a JSON string under the key "bookings".
        intent.putExtra("bookings", gson.toJson(new CreateBookingRequest(bookingProfileId, bookings)));

        // Sends an analytics event labelled with the profile id before the payment screen starts.
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_goToPaymentPage")
                .setLabel(String.valueOf(bookingProfileId))
                .build());
        startActivity(intent);
    }

    @Override
    public void afterGetCoachProfile(UserData auth) {
        // Also switches to the content state, then gives the coach's avatar to the adapter for the
        // booking rows.
        simpleMultiStateView.setViewState(10001);
        avatar = auth.getUser().getProfile_pic();
        mSelectedBookingAdapter.setAvatar(avatar);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // Back navigation opens CancelBookingDialogFragment instead of leaving the screen
        // directly.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelBookingDialogFragment newFragment = new CancelBookingDialogFragment();
                newFragment.show(getSupportFragmentManager(), "missiles");

            }
        });
        // Package classes get the first-booking title; fixed classes get the standard time-choice
        // title.
        if (!isFixed) mToolbarTitle.setText(R.string.title_choose_booking_first_time);
        else mToolbarTitle.setText(R.string.title_choose_booking_time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached so the presenter no longer calls back into this activity after it
        // is destroyed.
        mChooseTimePresenter.detachView();

        //release the adapter
        mChooseTimeAdapter = null;
    }

}
