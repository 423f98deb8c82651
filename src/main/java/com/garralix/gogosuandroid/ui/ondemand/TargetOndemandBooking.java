/*
 * Lets a user pick a current rank and star and a target rank and star on four wheel pickers, then
 * prices an on-demand booking and sends it on. onCreateView asks the presenter for rank data,
 * booking types and description text, and the presenter's callbacks fill the rank maps, the wheels
 * and the description list. OnClickMine and OnClickTarget write the choices into resultMap, and
 * once it holds four keys calculatePrice hands them to the presenter. afterGetPackagePrice turns
 * the returned type into a price request, and OnMakeOrder serializes the built request and opens
 * OndemandBookingDetailActivity.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.Stars;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TargetOndemandBooking extends Fragment implements TargetOndemandBookingMvpView {
    private static final String BUNDLE_ONDEMAND_BOOKING_COACHID = "BUNDLE_ONDEMAND_BOOKING_COACHID";

    private static final String BUNDLE_ONDEMAND_BOOKING_FROM_ONE_MORE = "BUNDLE_ONDEMAND_BOOKING_FROM_ONE_MORE";
    @Bind(R.id.wp_my_rank)
    WheelPicker wpMyRank;
    @Bind(R.id.wp_my_rank_star)
    WheelPicker wpMyRankStar;
    @Bind(R.id.ll_my_rank)
    LinearLayout llMyRank;
    @Bind(R.id.wp_target_rank)
    WheelPicker wpTargetRank;
    @Bind(R.id.wp_target_rank_star)
    WheelPicker wpTargetRankStar;
    @Bind(R.id.ll_target_rank)
    LinearLayout llTargetRank;

    @Bind(R.id.btn_make_order)
    Button btnMakeOrder;

    @Bind(R.id.tv_price_desc)
    TextView tvPriceDesc;

    @Bind(R.id.tv_deduction)
    TextView tvDeduction;

    @Bind(R.id.tv_price)
    TextView mPrice;

    @Bind(R.id.rv_description)
    RecyclerView mRvDesc;

    @Bind(R.id.floatingActionButtonMyRank)
    Button mMyRankBtn;

    @Bind(R.id.floatingActionButtonTargetRank)
    Button mTargetRankBtn;

    TargetOndemandBookingPresenter mPresenter;

    OndemandBookingData bookings = new OndemandBookingData();
    /**
     * Maps each rank name to the star labels offered for the current rank, taken from that rank's
     * start tiers, in the order the ranks arrive.
     */
    LinkedHashMap<String, List<String>> ranksMap = new LinkedHashMap<>();
    /**
     * Copy of targetMap in which OnClickMine trims the current rank's stars, so the target cannot
     * start below the chosen star. The target wheels read it whenever it is not empty.
     */
    LinkedHashMap<String, List<String>> tempMap = new LinkedHashMap<>();
    /**
     * Maps each rank name to the star labels offered as targets, taken from that rank's tier
     * field.
     */
    LinkedHashMap<String, List<String>> targetMap = new LinkedHashMap<>();
    List<OndemandBookingType> bookingTypes = new ArrayList<>();
    /**
     * Holds a single empty string and serves as the star list of the "王者" key, so that rank's star
     * wheel shows one blank entry.
     */
    List<String> emptyList = new ArrayList<>();
    /**
     * Holds the keys of ranksMap minus the first one, so index p here names the same rank as index
     * p + 1 in targetRankList.
     */
    List<String> myRankList = new ArrayList<>();
    List<String> targetRankList = new ArrayList<>();
    /**
     * Collects my_rank, star, target_rank and target_star. calculatePrice acts only when all four
     * keys are present.
     */
    Map<String, String> resultMap = new HashMap<>();
    TargetRankInfo rankInfo;
    CreateBookingRequest mCreateBookingRequest;
    Items items;

    MultiTypeAdapter multiTypeAdapter;

    /**
     * Set by afterGetUserRank. Until then the rank wheel listeners ignore selections, because the
     * lists they index are still empty.
     */
    boolean isInit = false;
    String coachUserId;

    boolean isFromMoreBooking;
    int startPOsition;
    /**
     * Captured in OnClickMine. myRankPosition is then shifted into targetRankList's indexing.
     */
    int myRankStarPosition;
    int myRankPosition;


    public TargetOndemandBooking() {
    }

    /**
     * @return A new instance of fragment TargetOndemandBooking
     */
    public static TargetOndemandBooking newInstance(String coachId, boolean isFromOneMoreBooking) {
        // onCreate reads the arguments back, and OnMakeOrder forwards the flag as
        // IS_ONE_MORE_ORDER.
        TargetOndemandBooking fragment = new TargetOndemandBooking();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachId);
        args.putBoolean(BUNDLE_ONDEMAND_BOOKING_FROM_ONE_MORE, isFromOneMoreBooking);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return A new instance of fragment TargetOndemandBooking
     */
    public static TargetOndemandBooking newInstance() {
        // Without arguments, coachUserId stays null and isFromMoreBooking stays false, and both go
        // into the order intent that way.
        TargetOndemandBooking fragment = new TargetOndemandBooking();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, since the no-argument newInstance leaves them null.
        if (getArguments() != null) {
            coachUserId = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_COACHID);
            isFromMoreBooking = getArguments().getBoolean(BUNDLE_ONDEMAND_BOOKING_FROM_ONE_MORE, false);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.item_target_ondemand, container, false);
        // The list is reset and refilled each time the view is created, so emptyList holds exactly
        // one blank entry even after the view is recreated.
        emptyList.clear();
        emptyList.add("");
        mPresenter = new TargetOndemandBookingPresenter();
        mPresenter.attachView(this);
        int gameId = 4;
        int userId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getUser_id();
        // afterGetUserRank reads the rankInfo that afterGetKingGloryRanks stores, so that callback
        // has to arrive first.
        mPresenter.getKingGloryRank(String.valueOf(userId), gameId);
        mPresenter.loadOndemandBookingType(gameId);
        ButterKnife.bind(this, view);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // OndemandDescViewProvider draws each HomeFillBlank item in the description list.
        multiTypeAdapter.register(HomeFillBlank.class, new OndemandDescViewProvider());
        mRvDesc.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDesc.setAdapter(multiTypeAdapter);
        mPresenter.getOndemanbookingCopy(gameId, 12);

        wpMyRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Changing the current rank swaps the star wheel to that rank's list from ranksMap
                // and re-enables the confirm button.
                if (isInit) {
                    wpMyRankStar.setData(ranksMap.get(myRankList.get(position)));
                    mMyRankBtn.setEnabled(true);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        wpTargetRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                if (isInit) {
                    // Once OnClickMine has filled tempMap, the trimmed star lists are shown;
                    // before that, the full targetMap lists are shown.
                    if (tempMap.size() >= 1) {
                        wpTargetRankStar.setData(tempMap.get(targetRankList.get(position)));
                    } else {
                        wpTargetRankStar.setData(targetMap.get(targetRankList.get(position)));
                    }
                    mTargetRankBtn.setEnabled(true);
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        // Any star change re-enables the matching confirm button so the new choice can be applied;
        // the target star wheel below works the same way.
        wpMyRankStar.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mMyRankBtn.setEnabled(true);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        wpTargetRankStar.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                mTargetRankBtn.setEnabled(true);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        return view;
    }

    /**
     * Maps the first character of a star label, a Chinese numeral from 零 to 五, to its digit, so a
     * label starting with 三 gives "3". Any other first character gives null, and an empty string
     * throws StringIndexOutOfBoundsException.
     */
    public String getStarNum(String star) {
        String starNum = star.substring(0, 1);
        String num = null;
        switch (starNum) {
            case "一":
                num = "1";
                break;
            case "零":
                num = "0";
                break;
            case "二":
                num = "2";
                break;
            case "三":
                num = "3";
                break;
            case "四":
                num = "4";
                break;
            case "五":
                num = "5";
                break;
        }
        return num;
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> response) {
        // Appends without clearing, so repeated responses accumulate in bookingTypes.
        for (OndemandBookingType type : response) {
            bookingTypes.add(type);
        }
    }

    @Override
    public void afterGetOndemandCategory(List<OndemandBookingCategory> categoryList) {

    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {
        // The price is inserted into the targetOndemandBooking_price format string.
        mPrice.setText(String.format(getResources().getString(R.string.targetOndemandBooking_price), String.valueOf(data.getPrice())));
    }

    @Override
    public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {
        // The value is only stored here; afterGetUserRank reads it to build the rank maps.
        this.rankInfo = gameRanks;
    }

    @Override
    public void afterGetPackagePrice(OndemandBookingType price) {

        // Earlier bookings are cleared, so this response yields a single slot.
        bookings.getBookings().clear();
        // start_timestamp arrives as a string and must parse as a long, or NumberFormatException
        // is thrown. The slot ends 60 * 60 = 3600 later, so a start of 1000 gives an end of 4600.
        long start = Long.parseLong(price.getStart_timestamp());
        bookings.getBookings().add(new OndemandBookingData.OndemandBookingBean(price.getId(), start, start + 60 * 60, price));
        // The converted request is kept in mCreateBookingRequest, and
        // onSuccessRetrieveBookingPrice shows the price that comes back.
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        mPresenter.getBookingPrice(mCreateBookingRequest);
    }

    /**
     * The button is enabled only by calculatePrice, and OnClickMine disables it again until a new
     * target is confirmed.
     */
    @OnClick(R.id.btn_make_order)
    void OnMakeOrder() {
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSWinPointNextStep");
        // The request is rebuilt from bookings at click time and passed to the detail screen as
        // JSON, together with the coach id and the repeat-order flag.
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        Intent intent = new Intent(getActivity(), OndemandBookingDetailActivity.class);
        Gson gson = new Gson();
        String data = gson.toJson(mCreateBookingRequest);
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", "精准上分");
        intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", data);
        intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", coachUserId);
        intent.putExtra("IS_ONE_MORE_ORDER", isFromMoreBooking);
        startActivity(intent);
    }

    @OnClick(R.id.floatingActionButtonTargetRank)
    void OnClickTarget() {
        // Records the rank and star the target wheels currently show. The star list is read from
        // tempMap when OnClickMine has filled it, which matches what the star wheel displays.
        resultMap.put("target_rank", targetRankList.get(wpTargetRank.getCurrentItemPosition()));
        if (tempMap.size() != 0) {
            resultMap.put("target_star", tempMap.get(targetRankList.get(wpTargetRank.getCurrentItemPosition())).get(wpTargetRankStar.getCurrentItemPosition()));
        } else {
            resultMap.put("target_star", targetMap.get(targetRankList.get(wpTargetRank.getCurrentItemPosition())).get(wpTargetRankStar.getCurrentItemPosition()));
        }
        calculatePrice();
        // Stays disabled until a target wheel change re-enables it.
        mTargetRankBtn.setEnabled(false);
    }

    @OnClick(R.id.floatingActionButtonMyRank)
    void OnClickMine() {
        // tempMap restarts from the untrimmed targetMap, so trims from an earlier confirm do not
        // pile up.
        tempMap.clear();
        tempMap.putAll(targetMap);

        myRankStarPosition = wpMyRankStar.getCurrentItemPosition();
        myRankPosition = wpMyRank.getCurrentItemPosition();
        // Removing the target keys leaves resultMap incomplete, so a target has to be confirmed
        // again before calculatePrice requests a price and re-enables ordering.
        resultMap.remove("target_rank");
        resultMap.remove("target_star");
        mTargetRankBtn.setEnabled(true);
        btnMakeOrder.setEnabled(false);
        resultMap.put("my_rank", myRankList.get(myRankPosition));
        resultMap.put("star", ranksMap.get(myRankList.get(myRankPosition)).get(myRankStarPosition));

        // If the chosen star is the last one of its rank, myRankPosition is left as it is and the
        // star index becomes -1. Otherwise myRankPosition moves to targetRankList's index for the
        // same rank, and that rank's target stars are cut to start at the chosen star. For keys
        // [A, B, C], myRankList is [B, C]. Picking B (position 0) with star 1 of three makes
        // myRankPosition 1 and cuts B's target stars to sublist(1, size). Picking star 2 of three
        // keeps position 0, so the target wheel shows only [A].
        if (ranksMap.get(myRankList.get(myRankPosition)).size() == myRankStarPosition + 1) {
            myRankStarPosition = -1;
        } else {
            myRankPosition += 1;
            tempMap.remove(targetRankList.get(myRankPosition));
            tempMap.put(targetRankList.get(myRankPosition), targetMap.get(targetRankList.get(myRankPosition)).subList(myRankStarPosition, targetMap.get(targetRankList.get(myRankPosition)).size()));
        }
        // The target rank wheel is cut to entries 0 through myRankPosition and set to its last
        // entry.
        wpTargetRank.setData(targetRankList.subList(0, myRankPosition + 1));
        wpTargetRank.setSelectedItemPosition(myRankPosition);
        wpTargetRankStar.setData(tempMap.get(targetRankList.get(myRankPosition)));

        calculatePrice();
        mMyRankBtn.setEnabled(false);
    }

    /**
     * Acts only when resultMap holds all four keys, and then enables ordering and hands the
     * choices to the presenter.
     */
    public void calculatePrice() {
        if (resultMap.size() == 4) {
            btnMakeOrder.setEnabled(true);
            mPresenter.getOndemandBookingType(resultMap);
        }
    }

    @Override
    public void afterGetUserRank(UserGame userGame) {
        // Every rank collection is cleared first, so a repeated response rebuilds them instead of
        // appending.
        ranksMap.clear();
        targetMap.clear();
        myRankList.clear();
        targetRankList.clear();
        tempMap.clear();
        int i = 0;
        for (GameRank rank : rankInfo.getRanks()) {
            Gson gson = new Gson();
            // Each tier field is wrapped as {stars:...} so that Gson, which parses leniently and
            // accepts the unquoted key, can read it into a Stars list.
            Stars stars = gson.fromJson("{stars:" + rank.getStart_tiers() + "}", Stars.class);
            ranksMap.put(rank.getName(), stars.getStars());
            Stars targetStars = gson.fromJson("{stars:" + rank.getTier() + "}", Stars.class);
            targetMap.put(rank.getName(), targetStars.getStars());
            // startPOsition records the index of the rank whose name equals the user's current
            // rank, if there is one.
            if (userGame.getRank() != null && TextUtils.equals(rank.getName(), userGame.getRank().getName())) {
                startPOsition = i;
            }
            i++;
        }

        //king glory end with 王者
        ranksMap.put("王者", emptyList);
        // Both maps get emptyList under "王者". If the server list already contains that name,
        // LinkedHashMap keeps its earlier position; otherwise the key is appended last.
        targetMap.put("王者", emptyList);
        myRankList.addAll(ranksMap.keySet());
        // Dropping the first key lets the first rank be chosen as a target but not as a current
        // rank.
        myRankList.remove(0);
        wpMyRank.setData(myRankList);
        targetRankList.addAll(ranksMap.keySet());
        wpTargetRank.setData(targetRankList);
        // Both rank wheels start on their last entry, each with its matching star list.
        wpMyRank.setSelectedItemPosition(myRankList.size() - 1);
        wpMyRankStar.setData(ranksMap.get(myRankList.get(myRankList.size() - 1)));
        wpTargetRank.setSelectedItemPosition(targetRankList.size() - 1);
        wpTargetRankStar.setData(targetMap.get(targetRankList.get(targetRankList.size() - 1)));
        mTargetRankBtn.setEnabled(true);
        mMyRankBtn.setEnabled(true);
        // Set last, so the wheel listeners start reacting only after every list is filled.
        isInit = true;

    }

    @Override
    public void afterGetOndemandCopy(List<OndemandBookingCategory> categoryList) {
        // Expects at least one category. Only the first category's desc lines become HomeFillBlank
        // rows, and the list is made visible only when there are lines; it is never hidden here.
        items.clear();
        if (categoryList.get(0).getDesc() != null && categoryList.get(0).getDesc().size() != 0) {
            mRvDesc.setVisibility(View.VISIBLE);
            for (String str : categoryList.get(0).getDesc()) {
                items.add(new HomeFillBlank(str));
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and clears the bound view fields, because the view is gone while
        // the fragment itself may remain.
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
