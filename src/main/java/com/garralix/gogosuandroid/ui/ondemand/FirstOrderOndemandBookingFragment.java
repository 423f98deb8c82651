/*
 * Lets a user pick a booking option and a length on two wheel pickers, shows the server's price
 * for that choice, and forwards the booking to OndemandBookingActivity. onCreateView binds the
 * views, attaches a presenter and asks it for the options for the stored user's game id.
 * afterCheckState fills the wheels from the reply and sets isInit. After that, each wheel
 * selection clicks the floating button, and addBooking builds a one-booking request and asks the
 * presenter to price it; onSuccessRetrieveBookingPrice shows the result. lodgeBooking sends the
 * last built request to the next screen as JSON.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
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
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FirstOrderOndemandBookingFragment extends Fragment implements FirstOrderOndemandBookingMvpView {

    @Bind(R.id.title)
    TextView mtitle;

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

    FirstOrderOndemandBookingPresenter mPresenter;
    MaterialDialog dialog;
    String title;

    /**
     * Compared against several literals below to choose labels, an analytics event and a start
     * prefix, and passed on as the booking name.
     */
    String mType = "首单特价";
    int gameId;
    /**
     * Maps a row index of mBookingLength to its length in units: hours, or 1 for per-match and
     * per-star options.
     */
    SparseIntArray availableLengths;
    int bookingLength;

    CreateBookingRequest mCreateBookingRequest;
    OndemandBookingData bookings;
    OndemandBookingData.OndemandBookingBean newBooking;

    List<String> strings = new ArrayList<>();
    List<OndemandBookingType> bookingTypes = new ArrayList<>();
    /**
     * Keyed by row index in mCoachRank, so key 0 is the first offered option, and its hour range
     * builds the length wheel.
     */
    SparseArray<OndemandBookingType> filteredOndemandBookingType = new SparseArray<>();
    int currentGameId;
    boolean isMatchUnit;

    int maxCoach;
    int mId;

    long start;
    long end;

    /**
     * Stays false until afterCheckState has filled the wheels, so selection events on the
     * placeholder rows send no price requests.
     */
    boolean isInit = false;

    public static FirstOrderOndemandBookingFragment newInstance() {
        FirstOrderOndemandBookingFragment fragment = new FirstOrderOndemandBookingFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (TextUtils.equals(mType, "首单特价") && SharedPreferenceUtil.getBooleanTag(getActivity())) {
            SharedPreferenceUtil.saveBooleanTag(getActivity(), false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_ondemand_normal, container, false);
        ButterKnife.bind(this, view);

        mPresenter = new FirstOrderOndemandBookingPresenter();
        mPresenter.attachView(this);

        // The dialog must exist before checkOrderState runs, because the presenter calls
        // onShowProgress right away.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        // gameId only picks the first labels; afterCheckState later sets the title again from the
        // reply's unit and game id.
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();

        if (gameId == 4) {
            mtitle.setText("包赢");
        } else {
            mtitle.setText("陪玩");
        }

        if (gameId == 4 || gameId == 2) {
            mOrderType.setText("我的段位");
        } else {
            mOrderType.setText("订单类型");
        }

        mPresenter.checkOrderState(gameId);
        availableLengths = new SparseIntArray();
        // A single blank row gives both wheels something to show until the options arrive.
        strings.add(" ");
        mCoachRank.setData(strings);
        mBookingLength.setData(strings);
        mCoachRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                // After init, a selection re-enables the floating button (addBooking disables it)
                // and clicks it, so each wheel change prices the booking again.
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
                if (isInit) {
                    mActionBar.setEnabled(true);
                    mActionBar.performClick();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first, which cancels its requests, so no callback reaches
        // views that unbind then nulls.
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterCheckState(List<OndemandBookingType> response) {

        List<String> allTypes = new ArrayList<>();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.wheel_pick_text));

        long startTime = 0;

        currentGameId = 0;
        // The list must hold at least one entry: the first entry's name is the tag, and only
        // entries with that name are kept, in order.
        String tag = response.get(0).getName();
        for (int i = 0; i < response.size(); i++) {
            if (TextUtils.equals(response.get(i).getName(), tag)) {
                bookingTypes.add(response.get(i));
                // These are overwritten on each match, so the last kept entry decides maxCoach,
                // the game id and whether the unit is hourly.
                maxCoach = response.get(i).getMax_coach();
                currentGameId = response.get(i).getGame_id();
                isMatchUnit = !TextUtils.equals(response.get(i).getUnit(), "hour");

                if (!TextUtils.isEmpty(response.get(i).getInfo())) {
                    String tempTitle = response.get(i).getInfo();
                }
                // allTypes.size() is read before the add, which ties each kept entry to its wheel
                // row: the first kept entry is row 0, the second is row 1.
                filteredOndemandBookingType.put(allTypes.size(), response.get(i));
                startTime = Long.parseLong(response.get(i).getStart_timestamp());
                allTypes.add(response.get(i).getDescr() + "");
            }
        }

        mCoachRank.setData(allTypes);
        if (allTypes.size() >= 3) {
            mCoachRank.setSelectedItemPosition(0);
        }

        List<String> temp = new ArrayList<>();
        // Non-hourly options get a single length row of one unit. The mType check runs first, then
        // game id 2 is labelled per match, and every other game per star.
        if (isMatchUnit) {
            if (mType.contains("陪玩")) {
                setData("局", temp);
                mtitle.setText("陪玩");
                mPriceDesc.setText("每局单价");
            } else if (currentGameId == 2) {
                setData("局", temp);
                mtitle.setText("包赢");
                mPriceDesc.setText("每局单价");
            } else {
                setData("星", temp);
                mtitle.setText("包赢");
                mPriceDesc.setText("每星单价");
            }
        } else {
            mPriceDesc.setText("每时单价");
            // Hourly options list each hour from the row-0 option's minimum to its maximum; for
            // example, min 1 and max 3 give rows of 1, 2 and 3 hours and availableLengths {0:1,
            // 1:2, 2:3}.
            for (int i = filteredOndemandBookingType.get(0).getMin_hour(); i <= filteredOndemandBookingType.get(0).getMax_hour(); i++) {
                temp.add(i + "小时");
                availableLengths.put(availableLengths.size(), i);
            }
        }

        mBookingLength.setData(temp);

        start = startTime;
        String startString = DateTimeUtil.formatUnixTime(start);

        if (TextUtils.equals("勇士杯", mType)) {
            startString = "周六" + startString;
        }
        // Set only after start is stored, so any later selection builds its booking with this
        // start time.
        isInit = true;
        mActionBar.setEnabled(true);
    }

    /**
     * Adds one row labelled "1" plus the unit, and maps it to length 1 at the next free index of
     * availableLengths.
     */
    public void setData(String unit, List<String> strings) {
        strings.add("1" + unit);
        availableLengths.put(availableLengths.size(), 1);
    }

    /**
     * Builds a fresh one-booking OndemandBookingData from both wheel rows and requests its price;
     * for example, start 1000 with 2 hours gives end 8200.
     */
    @OnClick(R.id.floatingActionButton)
    void addBooking() {
        int index = mCoachRank.getCurrentItemPosition();

        // The row index is mapped through availableLengths, and a row missing from the map yields
        // the SparseIntArray default of 0.
        bookingLength = availableLengths.get(mBookingLength.getCurrentItemPosition());
        bookings = new OndemandBookingData();
        // booking length is counted in hours, timestamps in seconds
        end = start + bookingLength * 3600L;
        // The option is chosen by the rank wheel's row index into bookingTypes, in the order
        // afterCheckState added them.
        newBooking = new OndemandBookingData.OndemandBookingBean(bookingTypes.get(index).getId(), start, end, bookingTypes.get(index));
        bookings.getBookings().add(newBooking);
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        mPresenter.getBookingPrice(mCreateBookingRequest);
        // The floating button stays disabled until a wheel selection re-enables it, while the
        // order button becomes usable once a booking exists.
        mActionBar.setEnabled(false);
        btnOrder.setEnabled(true);
    }

    @OnClick(R.id.button_lodge_booking)
    void lodgeBooking() {
        if (TextUtils.equals(mType, "包赢一星")) {
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSPackWinOneStarNextStep");
        }

        // bookings holds only the single booking made by the last addBooking, so this method
        // expects addBooking to have run.
        if (bookings.getBookings().size() == 0) {
            Toast.makeText(getActivity().getApplicationContext(), "您尚未选择任何时间", Toast.LENGTH_SHORT).show();
        } else {
            mCreateBookingRequest = bookings.convertToCreateBookingRequest();
            Intent intent = new Intent(getActivity(), OndemandBookingActivity.class);
            // The request goes out as a JSON string extra with mType as the booking name, so the
            // receiving screen parses it back with the same model.
            Gson gson = new Gson();
            String data = gson.toJson(mCreateBookingRequest);
            intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", mType);
            intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", data);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {
        if (data.getDeduction() != 0) {
            tvDeduction.setVisibility(View.VISIBLE);
            tvDeduction.setText(String.format(getString(R.string.ladder_discount), data.getDeduction()));
        } else {
            tvDeduction.setVisibility(View.GONE);
        }

        totalPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(data.getTotal_price())));
        // The per-unit price divides the price by the current length and keeps one decimal; for
        // example, 90 over 3 hours shows 30.0.
        tvPerPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(new DecimalFormat("0.0").format(data.getPrice() / bookingLength))));
    }

    @Override
    public void onShowProgress() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
