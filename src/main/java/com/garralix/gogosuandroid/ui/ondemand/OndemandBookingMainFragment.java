/*
 * Drives an on-demand booking screen: it loads booking types for the user's game and builds two
 * wheel pickers, one for tier and price and one for length. It keeps a list of chosen bookings and
 * asks the presenter for the total price. onCreateView binds the views, subscribes to the event
 * bus for length and start-time changes, and starts loading. The presenter answers through
 * afterGetOndemandBooking or onLoadFail, then later through onSuccessRetrieveBookingPrice. Two
 * collections stay index-aligned: the booking beans in bookings and the display items in
 * mSelectedBookingAdapter. Every add, removal and recalculation updates both, then calls
 * updateGoToPayButtonDisplay to refresh totals.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ChangeOndemandBookingLengthEvent;
import com.garralix.gogosuandroid.event.ChangeOndemandBookingStartTimeEvent;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.NumberUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.SimpleDividerItemDecoration;
import com.garralix.gogosuandroid.util.URLUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OndemandBookingMainFragment extends Fragment implements OndemandBookingMvpView {


    /**
     * Argument keys for newInstance. The coach-id key is reused when passing arguments on to the
     * detail fragment.
     */
    private static final String BUNDLE_ONDEMAND_BOOKING_TYPE = "BUNDLE_ONDEMAND_BOOKING_TYPE";

    private static final String BUNDLE_ONDEMAND_BOOKING_ICON = "BUNDLE_ONDEMAND_BOOKING_ICON";

    private static final String BUNDLE_ONDEMAND_BOOKING_COACHID = "BUNDLE_ONDEMAND_BOOKING_COACHID";

    /**
     * mType must equal the name of a loaded booking type for any type to be shown. coachUserId may
     * be empty, in which case bookings are built without a coach.
     */
    String mType, mIcon, coachUserId;

    OndemandBookingPresenter mPresenter;

    @Bind(R.id.tv_chenge)
    TextView mBookingText;

    @Bind(R.id.rl_change_booking_length)
    RelativeLayout mRLChangeBookingLength;
    @Bind(R.id.tv_booking_length_title)
    TextView mTVBookingLengthTitle;
    @Bind(R.id.tv_booking_length)
    TextView mTVBookingLength;
    @Bind(R.id.tv_booking_length_unit)
    TextView mTVBookingLengthUnit;
    @Bind(R.id.tv_booking_price)
    TextView mTVBookingPrice;
    @Bind(R.id.tv_deduction)
    TextView mTVBookingDeduction;
    @Bind(R.id.tv_booking_length_title_2)
    TextView mTVBookingLengthBottomLeft;

    @Bind(R.id.wp_coach_rank)
    WheelPicker mCoachRank;
    @Bind(R.id.wp_booking_length)
    WheelPicker mBookingLength;
    @Bind(R.id.ll_booking_wp)
    RelativeLayout mBookingWP;

    @Bind(R.id.floatingActionButton)
    FloatingActionButton mFab;

    @Bind(R.id.layout_selected_booking)
    SwipeMenuRecyclerView mSelectedBookingLayout;

    @Bind(R.id.button_lodge_booking)
    Button mButton;

    @Bind(R.id.tv_coach_rank_title)
    TextView mRankTitle;

    @Bind(R.id.sdv_ondemand_icon)
    SimpleDraweeView mOndemandIcon;

    @Bind(R.id.tv_ondemand_info)
    TextView mOndemandInfo;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    MaterialDialog dialog;

    /**
     * Booking beans that are priced and sent on. Position i here matches position i in
     * mSelectedBookingAdapter.
     */
    OndemandBookingData bookings = new OndemandBookingData();
    List<OndemandBookingType> bookingTypes = new ArrayList<>();
    /**
     * Length per booking; 0 means none chosen yet. It is set by a length event or read from the
     * picker on the first add, and reset to 0 when the list empties.
     */
    int bookingLength;
    /**
     * Keyed by position in the mCoachRank picker, in the same order as bookingTypes. A picker
     * position therefore indexes both collections.
     */
    SparseArray<OndemandBookingType> filteredOndemandBookingType = new SparseArray<>();
    /**
     * maxCoach caps how many bookings can be added before the add panel stays hidden. minHour and
     * maxHour come from the last matching type.
     */
    int maxCoach, minHour, maxHour;

    int currentGameId;
    /**
     * True when the matched type's unit is anything other than hour. Lengths are then a fixed
     * count taken from mType instead of an hour range.
     */
    boolean isMatchUnit;

    Button button;

    SelectedBookingAdapter mSelectedBookingAdapter;
    Subscription mSubscription;

    /**
     * Maps each mBookingLength picker position to its numeric length.
     */
    SparseIntArray availableLengths;

    /**
     * Timestamps in seconds: hours are converted with 60 * 60.
     */
    long start, end;

    /**
     * Rebuilt on every price request and handed to the detail fragment. It stays null until the
     * first booking is added.
     */
    CreateBookingRequest mCreateBookingRequest;

    public static OndemandBookingMainFragment newInstance(String type, String icon, String coachUserId) {
        OndemandBookingMainFragment fragment = new OndemandBookingMainFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_TYPE, type);
        args.putString(BUNDLE_ONDEMAND_BOOKING_ICON, icon);
        args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_TYPE);
            mIcon = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_ICON);
            coachUserId = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_COACHID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ondemand_booking_main, container, false);
        ButterKnife.bind(this, rootView);
        // Progress dialog shown and dismissed by the presenter's onShowProgress and onHideProgress
        // callbacks.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // Opens the length chooser over this fragment with the current minHour/maxHour bounds. The
        // chosen length returns as a ChangeOndemandBookingLengthEvent on the bus. Back returns
        // here because the transaction is on the back stack.
        mRLChangeBookingLength.setOnClickListener(view -> {
            ChangeBookingLengthFragment changeBookingLengthFragment = ChangeBookingLengthFragment.newInstance(minHour, maxHour);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, changeBookingLengthFragment, ChangeBookingLengthFragment.class.getName())
                    .addToBackStack(null)
                    .hide(this).show(changeBookingLengthFragment).commit();
        });

        // Events are handled on the main thread because both branches touch views. Each change
        // reprices the existing bookings through recalculateBookingPrice.
        mSubscription = RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof ChangeOndemandBookingLengthEvent) {
                        bookingLength = ((ChangeOndemandBookingLengthEvent) o).getLength();
                        mTVBookingLength.setText(String.valueOf(((ChangeOndemandBookingLengthEvent) o).getLength()));
                        recalculateBookingPrice();
                    } else if (o instanceof ChangeOndemandBookingStartTimeEvent) {
                        start = ((ChangeOndemandBookingStartTimeEvent) o).getStart();
                        recalculateBookingPrice();
                    }
                });
        mPresenter = new OndemandBookingPresenter();
        mSelectedBookingAdapter = new SelectedBookingAdapter(this);
        mPresenter.attachView(this);
        // gameId is captured by the retry listener below, so a retry reloads the same game's
        // types.
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext());
        final int gameId = currentUser.getGame_id();


        // Asynchronous; results arrive through afterGetOndemandBooking or onLoadFail.
        mPresenter.loadOndemandBookingType(gameId);

        mSelectedBookingLayout.setSwipeMenuCreator(swipeMenuCreator);
        mSelectedBookingLayout.setSwipeMenuItemClickListener(menuItemClickListener);
        mSelectedBookingLayout.addItemDecoration(new SimpleDividerItemDecoration(getActivity().getApplicationContext()));
        mSelectedBookingLayout.setHasFixedSize(true);


        mSelectedBookingLayout.setAdapter(mSelectedBookingAdapter);
        mSelectedBookingLayout.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        mOndemandIcon.setImageURI(URLUtil.getImageCDNURI(mIcon));
        // Created before any load result arrives, which afterGetOndemandBooking and addBooking
        // both rely on.
        availableLengths = new SparseIntArray();
        simpleMultiStateView.setOnInflateListener((state, inflatedView) -> {
            // error state: wire the retry button
            if (state == 10004) {
                this.button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> mPresenter.loadOndemandBookingType(gameId));
            }
        });
        return rootView;
    }

    /**
     * Opens the swipe delete menu for one row; called from outside this class.
     */
    public void showMenuAtPosition(int position) {
        mSelectedBookingLayout.smoothOpenRightMenu(position);
    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> response) {
        simpleMultiStateView.setViewState(10001);
        List<String> allTypes = new ArrayList<>();
        String info = "";
        TextPaint textPaint = new TextPaint();

        // Uses the picker's text size so that the measured widths match what the picker draws.
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.wheel_pick_text));

        // The width of a sample price stands in for the right-hand price column when computing
        // padding.
        String sampleLength = "30元";
        float rightWidth = textPaint.measureText(sampleLength);
        long startTime = 0;
        currentGameId = 0;
        // Only types whose name equals mType are kept. Each kept type is appended to bookingTypes
        // and keyed in filteredOndemandBookingType by its row number in allTypes, so picker rows
        // and both collections line up.
        for (int i = 0; i < response.size(); i++) {
            if (TextUtils.equals(response.get(i).getName(), mType)) {
                bookingTypes.add(response.get(i));
                maxCoach = response.get(i).getMax_coach();
                currentGameId = response.get(i).getGame_id();

                isMatchUnit = !TextUtils.equals(response.get(i).getUnit(), "hour");//match
                info = response.get(i).getInfo();
                filteredOndemandBookingType.put(allTypes.size(), response.get(i));

                StringBuilder sb = new StringBuilder();

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRankTitle.getLayoutParams();
                startTime = Long.parseLong(response.get(i).getStart_timestamp());


                // Usable row width is the picker width minus the title's left margin on both
                // sides.
                int totalWidth = mCoachRank.getMeasuredWidth() - lp.leftMargin * 2;


                float leftWidth = textPaint.measureText(response.get(i).getDescr());

                float spaceWidth = textPaint.measureText(" ");

                // pad with spaces so the price lines up at the right edge of the picker
                int spaceCount = (int) ((totalWidth - leftWidth - rightWidth) / spaceWidth);

                // Worked padding example: totalWidth 600, description 200 and price column 80,
                // with a space 10 wide, gives 32 spaces. A negative count appends no spaces at
                // all.
                sb.append(response.get(i).getDescr());


                for (int j = 0; j < spaceCount; j++) {
                    sb.append(" ");
                }
                sb.append(String.valueOf(response.get(i).getPrice()));
                sb.append("元");
                allTypes.add(sb.toString());
                // These values are overwritten by every matching type, so the last match wins. The
                // same goes for maxCoach, currentGameId, info, startTime and isMatchUnit.
                minHour = response.get(i).getMin_hour();
                maxHour = response.get(i).getMax_hour();

                // When minimum and maximum are equal there is only one length, so opening the
                // length chooser is disabled.
                if (minHour == maxHour) {
                    mRLChangeBookingLength.setOnClickListener(null);
                    mBookingText.setVisibility(View.GONE);
                }
            }

        }
        mOndemandInfo.setText(info);

        mCoachRank.setData(allTypes);

        // With three or more tiers the second row starts selected; otherwise the picker keeps its
        // default position.
        if (allTypes.size() >= 3) {
            mCoachRank.setSelectedItemPosition(1);
        }


        List<String> temp = new ArrayList<>();

        // Match units have a single length. Its number is read from the third character of mType
        // by NumberUtil, so mType must be at least three characters long. The unit label depends
        // on whether mType contains the given text or the game id is 2.
        if (isMatchUnit) {
            int i = NumberUtil.getInstance().chineseNumberToInt(mType.substring(2, 3));
            if (mType.contains("陪玩")) {
                temp.add(i + "局");
                availableLengths.put(availableLengths.size(), i);
                mRankTitle.setText("我的段位");
                mTVBookingLengthBottomLeft.setText("陪玩");
                mTVBookingLength.setText(String.valueOf(i));
                mTVBookingLengthUnit.setText("局");
                mTVBookingLengthTitle.setText("陪玩");
            } else if (currentGameId == 2) {
                temp.add(i + "局");
                availableLengths.put(availableLengths.size(), i);
                mRankTitle.setText("我的段位");
                mTVBookingLengthBottomLeft.setText("包赢");
                mTVBookingLength.setText(String.valueOf(i));
                mTVBookingLengthUnit.setText("局");
                mTVBookingLengthTitle.setText("包赢");
            } else {
                temp.add(i + "星");
                availableLengths.put(availableLengths.size(), i);
                mRankTitle.setText("我的段位");
                mTVBookingLengthBottomLeft.setText("包赢");
                mTVBookingLength.setText(String.valueOf(i));
                mTVBookingLengthUnit.setText("星");
                mTVBookingLengthTitle.setText("包赢");
            }

        } else {
            // Hour units list every length from the first matching type's min_hour to its
            // max_hour. For example, min 1 and max 3 gives three rows, with availableLengths
            // mapping positions 0, 1 and 2 to lengths 1, 2 and 3.
            for (int i = filteredOndemandBookingType.get(0).getMin_hour(); i <= filteredOndemandBookingType.get(0).getMax_hour(); i++) {//hour
                temp.add(i + "小时");
                availableLengths.put(availableLengths.size(), i);
            }
            mRankTitle.setText("教练分段");
        }
        mBookingLength.setData(temp);


        if (mType.contains("特价")) {
            mRankTitle.setVisibility(View.INVISIBLE);
        }

        if (mType.contains("排位上分") && currentGameId == 4) {
            mRankTitle.setText("我的段位");
        }

        // The start of every booking defaults to the last matching type's start timestamp, until a
        // start-time event replaces it.
        start = startTime;
        String startString = DateTimeUtil.formatUnixTime(start);
        if (TextUtils.equals("勇士杯", mType)) {
            startString = "周六" + startString;
        }
    }

    @Override
    public void afterGetOndemandCopy(List<OndemandBookingCategory> list) {

    }

    @Override
    public void afterGetOndemandCategory(List<OndemandBookingCategory> categoryList) {

    }


    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {
        // An exact zero deduction hides the discount line; any other value is formatted into it.
        if (data.getDeduction() != 0.0) {
            mTVBookingDeduction.setVisibility(View.VISIBLE);
            mTVBookingDeduction.setText(String.format(getString(R.string.ladder_discount), data.getDeduction()));
        } else {
            mTVBookingDeduction.setVisibility(View.GONE);
        }
        mTVBookingPrice.setText(String.valueOf(data.getTotal_price()));
    }


    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * The presenter is detached before the bus subscription is released, so late presenter results
     * and bus events stop reaching this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        RxBus.getDefault().unSubscribe(mSubscription);
    }

    /**
     * Builds one red delete item per row, twice as wide as the row height, on the right-hand swipe
     * menu.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int height = getResources().getDimensionPixelSize(R.dimen.size_added_ondemand_booking_item_height);
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity().getApplicationContext())
                .setBackgroundDrawable(R.color.red_500)
                .setImage(R.drawable.ic_delete_white_24dp)
                .setTextColor(Color.WHITE).setWidth(height * 2).setHeight(height);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // The delete item is the only menu entry, so it is position 0.
            if (menuPosition == 0) {
                // The same index is removed from both lists to keep beans and display items
                // aligned.
                bookings.getBookings().remove(adapterPosition);
                mSelectedBookingAdapter.remove(adapterPosition);
                mSelectedBookingAdapter.notifyDataSetChanged();
                // Once the last booking is removed, the add panel comes back and the totals are
                // reset by the call below.
                if (bookings.getBookings().size() == 0) {
                    showAddNewCoachWrapper();
                }
                updateGoToPayButtonDisplay();
            }
        }
    };

    @Override
    public void onLoadFail() {
        // Skips the state change when the view field is null.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    OndemandBookingData.OndemandBookingBean newBooking;

    @OnClick(R.id.floatingActionButton)
    void addBooking() {
        if (TextUtils.equals(mType, "包赢一星")) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSPackWinOneStarAdd");
        }
        // The same picker position selects the type in bookingTypes and in
        // filteredOndemandBookingType.
        int index = mCoachRank.getCurrentItemPosition();
        // A match-unit booking counts as one hour when computing its end time.
        if (isMatchUnit) {
            bookingLength = 1;
        } else if (bookingLength == 0) {
            bookingLength = availableLengths.get(mBookingLength.getCurrentItemPosition());

        }
        // Example: start 1000 with a length of 2 gives end 1000 + 7200 = 8200.
        end = start + (bookingLength * 60L * 60);
        // The coach id is attached only when one was passed to newInstance.
        if (TextUtils.isEmpty(coachUserId)) {
            newBooking = new OndemandBookingData.OndemandBookingBean(bookingTypes.get(index).getId(), start, end, bookingTypes.get(index));
        } else {
            newBooking = new OndemandBookingData.OndemandBookingBean(bookingTypes.get(index).getId(), start, end, bookingTypes.get(index), coachUserId);
        }
        bookings.getBookings().add(newBooking);
        OndemandBookingType ondemandBookingType = filteredOndemandBookingType.get(mCoachRank.getCurrentItemPosition());
        OndemandBookingItem ondemandBookingItem = new OndemandBookingItem(ondemandBookingType.getPic(), ondemandBookingType.getDescr(), String.valueOf(ondemandBookingType.getPrice()) + "元");
        // Match units take their label from the picker entry and use the same unit choice as
        // afterGetOndemandBooking. Hour units use bookingLength.
        if (isMatchUnit) {
            if (currentGameId == 2 || mType.contains("陪玩")) {
                ondemandBookingItem.setLength(String.valueOf(availableLengths.get(mBookingLength.getCurrentItemPosition())) + "局");
            } else ondemandBookingItem.setLength(String.valueOf(availableLengths.get(mBookingLength.getCurrentItemPosition())) + "星");
        } else {
            ondemandBookingItem.setLength(String.valueOf(bookingLength) + "小时");
        }

        mTVBookingLength.setText(String.valueOf(availableLengths.get(mBookingLength.getCurrentItemPosition())));

        mSelectedBookingAdapter.addBooking(ondemandBookingItem);
        mSelectedBookingAdapter.notifyDataSetChanged();
        // Switches from the add panel to the list and requests a new total.
        hideAddNewCoachWrapper();
        updateGoToPayButtonDisplay();
    }

    /**
     * The picker panel is shown again only while fewer than maxCoach bookings exist. The list is
     * hidden either way.
     */
    public void showAddNewCoachWrapper() {
        if (bookings.getBookings().size() < maxCoach)
            mBookingWP.setVisibility(View.VISIBLE);

        mSelectedBookingLayout.setVisibility(View.GONE);
    }

    public void hideAddNewCoachWrapper() {
        mBookingWP.setVisibility(View.GONE);
        mSelectedBookingLayout.setVisibility(View.VISIBLE);
        if (bookings.getBookings().size() < maxCoach) {
        }
    }


    /**
     * Applies the shared start and bookingLength to every booking, so all bookings always share
     * one start and one length. Every display item is relabelled in hours.
     */
    public void recalculateBookingPrice() {
        for (OndemandBookingData.OndemandBookingBean b : bookings.getBookings()) {
            b.setStart(start);
            b.setEnd(start + (bookingLength * 60L * 60));
        }
        for (OndemandBookingItem b : mSelectedBookingAdapter.getBookings()) {
            b.setLength(String.valueOf(bookingLength) + "小时");
        }
        mSelectedBookingAdapter.notifyDataSetChanged();
        // With no booking yet there is nothing to price, and the reset there would drop a length
        // chosen before the first booking.
        if (bookings.getBookings().size() > 0) {
            updateGoToPayButtonDisplay();
        }

    }

    /**
     * With no bookings it zeroes the totals, shows the length picker again and clears
     * bookingLength. Otherwise it hides the picker and asks the presenter to price a freshly
     * converted request, which comes back through onSuccessRetrieveBookingPrice.
     */
    private void updateGoToPayButtonDisplay() {
        if (bookings.getBookings().size() == 0) {
            mTVBookingLength.setText("0");
            mTVBookingPrice.setText(String.valueOf("0"));
            mTVBookingDeduction.setVisibility(View.GONE);
            mBookingLength.setVisibility(View.VISIBLE);
            bookingLength = 0;
        } else {
            mBookingLength.setVisibility(View.GONE);
            mButton.setEnabled(true);
            if (bookings.getBookings().size() < maxCoach && bookings.getBookings().size() > 0 && mSelectedBookingLayout.getVisibility() == View.VISIBLE) {
            }
            mCreateBookingRequest = bookings.convertToCreateBookingRequest();
            mPresenter.getBookingPrice(mCreateBookingRequest);
        }
    }

    /**
     * Hands the last priced request and the coach id to the detail fragment, which is added over
     * this one on the back stack.
     */
    @OnClick(R.id.button_lodge_booking)
    void lodgeBooking() {
        if (TextUtils.equals(mType, "包赢一星")) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSPackWinOneStarNextStep");
        }
        if (bookings.getBookings().size() == 0) {
            Toast.makeText(getActivity().getApplicationContext(), "您尚未选择任何时间", Toast.LENGTH_SHORT).show();
        } else {
            OndemandBookingDetailFragment ondemandBookingDetailFragment = OndemandBookingDetailFragment.newInstance();
            Bundle args = new Bundle();
            args.putParcelable("CreateBookingRequest", mCreateBookingRequest);
            args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachUserId);
            ondemandBookingDetailFragment.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, ondemandBookingDetailFragment, OndemandBookingDetailFragment.class.getName())
                    .addToBackStack(null)
                    .hide(this).show(ondemandBookingDetailFragment).commit();
        }
    }

    @Override
    public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {

    }

    @Override
    public void afterGetPackagePrice(OndemandBookingType price) {

    }

    @Override
    public void afterGetUserRank(UserGame userGame) {
    }
}
