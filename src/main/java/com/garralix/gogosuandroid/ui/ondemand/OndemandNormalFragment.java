/*
 * Lets the user pick a service class and a length on two wheel pickers, prices the choice and
 * forwards it as a booking request to a detail screen. onCreateView binds the views, attaches the
 * presenter and asks it for the descriptive copy and the booking types of the current game and
 * category. The presenter answers through the view callbacks. afterGetOndemandBooking fills both
 * wheels, sets isInit and runs addBooking, which from then on reruns on every wheel selection.
 * addBooking picks the matching booking type, builds a one-entry OndemandBookingData with start
 * and end times and shows prices; lodgeBooking serializes that request into an Intent.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements the presenter's view callbacks; only the booking-type, copy and price callbacks
 * change the screen.
 */
public class OndemandNormalFragment extends Fragment implements OndemandBookingMvpView {
    @Bind(R.id.title)
    TextView mtitle;
    String title;
    @Bind(R.id.wp_rank)
    WheelPicker mCoachRank;
    @Bind(R.id.wp_booking_length)
    WheelPicker mBookingLength;
    @Bind(R.id.ll_picker)
    RelativeLayout llPicker;

    @Bind(R.id.tv_per_price)
    TextView tvPerPrice;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.tv_deduction)
    TextView tvDeduction;
    @Bind(R.id.rl_price)
    CardView rlPrice;

    @Bind(R.id.button_lodge_booking)
    Button btnOrder;
    @Bind(R.id.tv_price_desc)
    TextView mPriceDesc;
    @Bind(R.id.floatingActionButton)
    Button mActionBar;
    @Bind(R.id.tv_order_type)
    TextView mOrderType;
    @Bind(R.id.rv_description)
    RecyclerView mRvDescription;

    OndemandBookingPresenter mPresenter;
    String mType;
    /**
     * gameId is sent with both presenter requests; mId is the category id taken from the
     * arguments.
     */
    int gameId, mId;
    int bookingLength;
    /**
     * Unix times in seconds: start is the last matching type's start timestamp, and changeTime
     * derives end from it.
     */
    long start, end;
    /**
     * Types whose name equals the first returned type's name, in response order; the rank-wheel
     * position indexes this list in addBooking.
     */
    List<OndemandBookingType> bookingTypes = new ArrayList<>();
    /**
     * Every type from the last response, searched by addBooking for the entry whose descr matches
     * the selected class.
     */
    List<OndemandBookingType> allOndemandBookingTypes = new ArrayList<>();
    /**
     * The same filtered types keyed by rank-wheel position; only key 0 is read, for the hour
     * range.
     */
    SparseArray<OndemandBookingType> filteredOndemandBookingType = new SparseArray<>();
    String coachId;
    MaterialDialog dialog;
    int currentGameId;
    /**
     * Labels shown on the rank and length wheels; lodgeBooking reads them at the current wheel
     * positions.
     */
    List<String> allTypes, temp;
    int maxCoach;
    OndemandBookingData bookings;
    CreateBookingRequest mCreateBookingRequest;
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    OndemandBookingData.OndemandBookingBean newBooking;
    OndemandBookingType targetBookingtype;
    /**
     * Suffix appended to match lengths; onCreateView switches it according to whether mType
     * contains 上星.
     */
    String desc = "局";
    /**
     * Maps a length-wheel position to a numeric length; it is filled in label order, using the
     * current size as key, so keys equal wheel positions.
     */
    SparseIntArray availableLengths;
    boolean isFromOneMoreOrder;
    /**
     * Stays false until the first booking-type list is loaded, so selections on the placeholder
     * wheels never run addBooking while bookingTypes is still empty.
     */
    boolean isInit = false;
    /**
     * True for any unit other than hour; calculatePrice then treats the type price as the total
     * for the chosen length.
     */
    boolean isMatchUnit;
    List<String> strings = new ArrayList<>();


    /**
     * The argument keys written here must match those read in onCreate; lodgeBooking passes the
     * coach id on unchanged.
     */
    public static OndemandNormalFragment newInstance(String booking_type, String title, int mId, boolean isOneMoreOrder, String mCoachId) {
        OndemandNormalFragment mFragment = new OndemandNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("ONDEMANDBOOKING_TYPE", booking_type);
        bundle.putInt("CATEGORY_ID", mId);
        bundle.putBoolean("IS_ONE_MORE_ORDER", isOneMoreOrder);

        bundle.putString("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", mCoachId);

        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are copied into fields before onCreateView runs, where mType, mId and
        // isFromOneMoreOrder are first used.
        if (getArguments() != null) {
            title = getArguments().getString("TITLE");
            mType = getArguments().getString("ONDEMANDBOOKING_TYPE");
            mId = getArguments().getInt("CATEGORY_ID");
            isFromOneMoreOrder = getArguments().getBoolean("IS_ONE_MORE_ORDER");
            coachId = (getArguments().getString("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID"));
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_ondemand_normal, container, false);
        ButterKnife.bind(this, rootView);
        mtitle.setText(title);
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        availableLengths = new SparseIntArray();
        mPresenter = new OndemandBookingPresenter();
        // Each wheel starts with one blank entry, so it has data before the booking types arrive.
        strings.clear();
        strings.add(" ");

        mCoachRank.setData(strings);

        mBookingLength.setData(strings);

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // afterGetOndemandCopy wraps each description line in a HomeFillBlank; this registration
        // selects the provider that renders it.
        multiTypeAdapter.register(HomeFillBlank.class, new OndemandDescViewProvider());
        mRvDescription.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDescription.setAdapter(multiTypeAdapter);
        if (mType.contains("上星")) {
            desc = "星";
        } else {
            desc = "局";
        }

        mPresenter.attachView(this);
        // A one-more-order flow uses the fixed game id 4 in place of the stored user's game.
        if (!isFromOneMoreOrder) {
            User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext());
            gameId = user.getGame_id();
        } else {
            gameId = 4;
        }
        // The answers come back through afterGetOndemandCopy and afterGetOndemandBooking, which
        // update separate views.
        mPresenter.getOndemanbookingCopy(gameId, mId);
        mPresenter.getOndemandBookingType(gameId, mId);
        mCoachRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Any selection enables the floating button and clicks it, which reruns addBooking
                // to rebuild the booking and its price.
                if (isInit) {
                    mActionBar.setEnabled(true);
                    mActionBar.performClick();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        mBookingLength.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // A new length is handled like a new class: it rebuilds the booking through the
                // floating button.
                if (isInit) {
                    mActionBar.setEnabled(true);
                    mActionBar.performClick();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });


        return rootView;
    }


    @OnClick(R.id.floatingActionButton)
    void addBooking() {
        // The positions index bookingTypes and availableLengths; for example, in the match case,
        // length position 1 gives a length of 3.
        int selectedClass = mCoachRank.getCurrentItemPosition();
        int selectedLength = mBookingLength.getCurrentItemPosition();
        bookingLength = availableLengths.get(selectedLength);
        // A new container on each call, so the request holds only the current selection.
        bookings = new OndemandBookingData();
        // When several types share the selected descr, the last one that qualifies wins; if none
        // qualifies, targetBookingtype keeps its previous value.
        for (OndemandBookingType bookingType : allOndemandBookingTypes) {
            if (TextUtils.equals(bookingType.getDescr(), this.bookingTypes.get(selectedClass).getDescr())) {
                // For match-unit types, when mType contains 玩 or 赢, the name must also contain
                // that character and the literal that returnChineseCount gives for the length
                // position; otherwise a descr match is enough.
                if (mType.contains("玩") && TextUtils.equals(bookingType.getUnit(), "match")) {
                    if (bookingType.getName().contains(returnChineseCount(mBookingLength.getCurrentItemPosition())) && bookingType.getName().contains("玩")) {
                        targetBookingtype = bookingType;
                    }
                } else if (mType.contains("赢") && TextUtils.equals(bookingType.getUnit(), "match")) {
                    if (bookingType.getName().contains(returnChineseCount(mBookingLength.getCurrentItemPosition())) && bookingType.getName().contains("赢")) {
                        targetBookingtype = bookingType;
                    }
                } else {
                    targetBookingtype = bookingType;
                }
            }
        }
        // changeTime sets newBooking, so it must run before newBooking is added and before
        // calculatePrice reads it.
        changeTime(targetBookingtype);
        bookings.getBookings().add(newBooking);

        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        calculatePrice();
        // The floating button stays off until a wheel selection enables it again; the order button
        // becomes usable once a booking exists.
        mActionBar.setEnabled(false);
        btnOrder.setEnabled(true);

    }


    /**
     * Match units always last one hour, whatever length is chosen; hour units last bookingLength
     * hours, so start 1000 with length 3 gives end 11800. The long literal keeps the product in
     * long arithmetic.
     */
    public void changeTime(OndemandBookingType bookingType) {
        if (TextUtils.equals(bookingType.getUnit(), "match")) {
            end = start + 3600;
        } else {
            end = start + bookingLength * 3600L;
        }
        newBooking = new OndemandBookingData.OndemandBookingBean(bookingType.getId(), start, end, bookingType);


    }

    /**
     * Positions 0, 1 and 2 map to one literal each, one for each of the three entries setData
     * lists; any other position returns null.
     */
    public String returnChineseCount(int position) {
        String chinesecount = null;
        switch (position) {
            case 0:
                chinesecount = "一";
                break;
            case 1:
                chinesecount = "三";
                break;
            case 2:
                chinesecount = "五";
                break;
            default:
                break;
        }
        return chinesecount;

    }

    @OnClick(R.id.button_lodge_booking)
    void lodgeBooking() {
        if (TextUtils.equals(mType, "包赢一星")) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSPackWinOneStarNextStep");
        }

        // With no booking, a toast is shown and no screen is launched.
        if (bookings.getBookings().size() == 0) {
            Toast.makeText(getActivity().getApplicationContext(), "您尚未选择任何时间", Toast.LENGTH_SHORT).show();
        } else {
            mCreateBookingRequest = bookings.convertToCreateBookingRequest();
            Intent intent = new Intent(getActivity(), OndemandBookingDetailActivity.class);
            Gson gson = new Gson();
            // The request is passed to the detail screen as a JSON string.
            String requestData = gson.toJson(mCreateBookingRequest);
            intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", mType);
            intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", coachId);
            intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", requestData);
            intent.putExtra("IS_ONE_MORE_ORDER", isFromOneMoreOrder);
            // For 陪玩 types only the length label is sent; otherwise the class and length labels
            // are joined with a space.
            if (mType.contains("陪玩")) {
                intent.putExtra("CLASS_DETAIL", "陪玩 " + temp.get(mBookingLength.getCurrentItemPosition()));
            } else {
                intent.putExtra("CLASS_DETAIL", allTypes.get(mCoachRank.getCurrentItemPosition()) + " " + temp.get(mBookingLength.getCurrentItemPosition()));
            }
            startActivityForResult(intent, 666);

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is first detached in onDestroyView, together with the views it updates.
        mPresenter.detachView();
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

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetOndemandCategory(List<OndemandBookingCategory> ondemandBookingCategory) {

    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> ondemandBookingType) {
        allOndemandBookingTypes.clear();
        allOndemandBookingTypes.addAll(ondemandBookingType);
        allTypes = new ArrayList<>();
        TextPaint tp = new TextPaint();
        tp.setTextSize(getResources().getDimensionPixelSize(R.dimen.wheel_pick_text));
        long timestamp = 0;
        currentGameId = 0;
        // Only types sharing the first entry's name are shown, so the response needs at least one
        // entry.
        String bookingClass = ondemandBookingType.get(0).getName();

        for (int i = 0; i < ondemandBookingType.size(); ++i) {
            if (TextUtils.equals(ondemandBookingType.get(i).getName(), bookingClass)) {
                bookingTypes.add(ondemandBookingType.get(i));
                // These are overwritten on each match, so the last matching type decides them.
                maxCoach = ondemandBookingType.get(i).getMax_coach();
                currentGameId = ondemandBookingType.get(i).getGame_id();
                isMatchUnit = !TextUtils.equals(ondemandBookingType.get(i).getUnit(), "hour");
                String dd = "";
                if (!TextUtils.isEmpty(ondemandBookingType.get(i).getInfo())) {
                    dd = ondemandBookingType.get(i).getInfo();
                }

                // Keyed by allTypes.size() before the add, which is the position this label takes
                // on the rank wheel.
                filteredOndemandBookingType.put(allTypes.size(), ondemandBookingType.get(i));
                timestamp = Long.parseLong(ondemandBookingType.get(i).getStart_timestamp());
                allTypes.add("" + ondemandBookingType.get(i).getDescr());
            }

        }
        mCoachRank.setData(allTypes);
        if (allTypes.size() >= 3)
            mCoachRank.setSelectedItemPosition(0);

        temp = new ArrayList<>();
        // Match units get the fixed lengths from setData; the branches differ only in title and
        // price label, and the per-star label applies to game id 4 outside 陪玩.
        if (isMatchUnit) {
            if (mType.contains("陪玩")) {
                setData(desc, temp);
                mtitle.setText("陪玩");
                mPriceDesc.setText("每局单价");
            } else if (currentGameId != 4) {
                setData(desc, temp);
                mtitle.setText("包赢");
                mPriceDesc.setText("每局单价");
            } else {
                setData(desc, temp);
                mtitle.setText("包赢");
                mPriceDesc.setText("每星单价");
            }
        } else {
            mPriceDesc.setText("每时单价");
            // Hour units list every whole hour from the first filtered type's minimum to its
            // maximum: min 1 and max 3 give 1小时, 2小时, 3小时 with availableLengths {0:1, 1:2, 2:3}.
            for (int i = filteredOndemandBookingType.get(0).getMin_hour(); i <= filteredOndemandBookingType.get(0).getMax_hour(); ++i) {
                temp.add(i + "小时");
                availableLengths.put(availableLengths.size(), i);
            }
        }

        mBookingLength.setData(temp);
        // changeTime offsets start by the booking duration to get end.
        start = timestamp;
        String tvtime = DateTimeUtil.formatUnixTime(start);
        if (TextUtils.equals("勇士杯", mType)) {
            tvtime = "周六" + tvtime;
        }

        // Wheel selections may recompute only from here on; addBooking runs once directly to price
        // the default selection.
        isInit = true;
        mActionBar.setEnabled(true);
        addBooking();
    }

    public void setData(String desc, List<String> temp) {
        // Adds the odd values 1, 3 and 5: with desc 局 the labels are 1局, 3局, 5局, and an empty
        // availableLengths becomes {0:1, 1:3, 2:5}.
        for (int i = 1; i <= 5; ++i) {
            if (i % 2 != 0) {
                temp.add(i + desc);
                availableLengths.put(availableLengths.size(), i);
            }
        }
    }

    public void calculatePrice() {
        // Hour units: price 30 at length 2 shows a total of 60 and a unit price of 30. Match
        // units: the type price is the total, and the unit price is that price divided by the
        // length, for example 30 over 3.
        if (!isMatchUnit) {
            totalPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(newBooking.getType().getPrice() * bookingLength)));
            tvPerPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(newBooking.getType().getPrice())));

        } else {
            totalPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(newBooking.getType().getPrice())));
            tvPerPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(newBooking.getType().getPrice() / bookingLength)));

        }

    }


    @Override
    public void afterGetPackagePrice(OndemandBookingType packagePrice) {

    }

    @Override
    public void afterGetUserRank(UserGame userGame) {

    }

    @Override
    public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {

    }


    @Override
    public void afterGetOndemandCopy(List<OndemandBookingCategory> ondemandCopy) {

        // Only the first category is used; its title fills the header and its description lines
        // fill the list.
        mOrderType.setText(ondemandCopy.get(0).getTitle());
        items.clear();
        // A null or empty description leaves the list cleared; this is the only place the
        // RecyclerView is made visible.
        if (ondemandCopy.get(0).getDesc() != null && ondemandCopy.get(0).getDesc().size() != 0) {
            mRvDescription.setVisibility(View.VISIBLE);
            for (String s : ondemandCopy.get(0).getDesc()) {
                items.add(new HomeFillBlank(s));
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse response) {
        // A nonzero deduction fills the discount line; a zero deduction hides it.
        if (response.getDeduction() != 0) {
            tvDeduction.setText(String.format(getString(R.string.ladder_discount), response.getDeduction()));
        } else {
            tvDeduction.setVisibility(View.GONE);
        }
        totalPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(response.getPrice())));
        // The server price replaces the locally computed one; the unit price divides it by
        // bookingLength and shows one decimal place through the 0.0 pattern.
        tvPerPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(new DecimalFormat("0.0").format(response.getPrice() / bookingLength))));
    }
}
