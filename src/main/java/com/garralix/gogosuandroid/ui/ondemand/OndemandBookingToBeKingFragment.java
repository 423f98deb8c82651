/*
 * Lets the user pick a current rank and a target rank, each with stars, on two wheel pickers, asks
 * the presenter for the matching package price, and then opens a booking detail screen.
 * onCreateView sends two presenter requests. The rank list comes back through
 * afterGetKingGloryRanks, which builds the rank-to-stars map and wires up the rank layouts and the
 * wheel, while booking types arrive through afterGetOndemandBooking. Tapping a rank layout calls
 * chooseRank to fill the pickers, and the floating button confirms the choice into stringMap
 * through setText. Once stringMap holds four keys, a price is requested, and afterGetPackagePrice
 * stores the result in bookings for lodgeBooking to send.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.clans.fab.FloatingActionButton;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.Stars;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.xdj.view.SimpleMultiStateView;

public class OndemandBookingToBeKingFragment extends Fragment implements OndemandBookingMvpView {

    private static final String BUNDLE_ONDEMAND_BOOKING_ICON = "BUNDLE_ONDEMAND_BOOKING_ICON";
    private static final String BUNDLE_ONDEMAND_BOOKING_TYPE = "BUNDLE_ONDEMAND_BOOKING_TYPE";
    @Bind(R.id.sdv_ondemand_icon)
    SimpleDraweeView sdvOndemandIcon;
    @Bind(R.id.tv_ondemand_info)
    TextView tvOndemandInfo;
    @Bind(R.id.current_rank)
    TextView currentRank;
    @Bind(R.id.current_rank_layout)
    LinearLayout currentRankLayout;
    @Bind(R.id.target_rank)
    TextView targetRank;
    @Bind(R.id.target_rank_layout)
    LinearLayout targetRankLayout;
    @Bind(R.id.kg_rank)
    WheelPicker kgRank;
    @Bind(R.id.kg_rank_stars)
    WheelPicker kgRankStars;
    @Bind(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @Bind(R.id.ll_booking_wp)
    RelativeLayout llBookingWp;
    @Bind(R.id.tv_booking_price_title)
    TextView tvBookingPriceTitle;
    @Bind(R.id.tv_booking_price_symbol)
    TextView tvBookingPriceSymbol;
    @Bind(R.id.tv_booking_price)
    TextView tvBookingPrice;
    @Bind(R.id.tv_deduction)
    TextView tvDeduction;
    @Bind(R.id.button_lodge_booking)
    Button buttonLodgeBooking;
    @Bind(R.id.rl_pay_layout)
    LinearLayout payLayout;
    @Bind(R.id.current_rank_star)
    TextView currentRankStars;
    @Bind(R.id.target_rank_star)
    TextView targetRankStars;
    /**
     * Holds at most one booking, because afterGetPackagePrice clears it before adding;
     * lodgeBooking turns that booking into the request.
     */
    OndemandBookingData bookings = new OndemandBookingData();
    List<OndemandBookingType> bookingTypes = new ArrayList<>();

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Rank names in the order the rank response gave them, rebuilt by afterGetKingGloryRanks. A
     * target at index 0 is shown with zero stars.
     */
    List<String> list;
    /**
     * Maps each rank name to its star values. Its insertion order decides the order of list.
     */
    LinkedHashMap<String, List<String>> listMap;
    /**
     * Holds a single blank entry, so a wheel still has one item to show when there are no ranks or
     * stars for it.
     */
    List<String> emptyList;
    /**
     * list without its first entry, used by the current-rank wheel; index i here is the same rank
     * as index i + 1 in list.
     */
    List<String> withoutKingList;
    List<String> tempList;
    /**
     * Selections stored under the keys my_rank, star, target_rank and target_star. A price is
     * requested only when all four keys are present.
     */
    Map<String, String> stringMap;
    OndemandBookingPresenter mPresenter;
    boolean isTarget;
    Button button;
    CreateBookingRequest mCreateBookingRequest;
    String mType;
    String mIcon;

    /**
     * Index into withoutKingList of the confirmed current rank. It is set to
     * withoutKingList.size() when ranks arrive, so the target wheel starts out offering every
     * rank.
     */
    int MyRankPosition;
    /**
     * Index into the target wheel's data of the confirmed target rank; it starts at 0.
     */
    int TargetRankPosition;
    int MyRankStarPosition;

    public OndemandBookingToBeKingFragment() {
    }

    /**
     * Stores type and icon as fragment arguments, so onCreate can read them back, including after
     * the framework recreates the fragment.
     */
    public static OndemandBookingToBeKingFragment newInstance(String type, String icon) {
        OndemandBookingToBeKingFragment fragment = new OndemandBookingToBeKingFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_TYPE, type);
        args.putString(BUNDLE_ONDEMAND_BOOKING_ICON, icon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_TYPE);
            mIcon = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_ICON);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ondemand_to_king, container, false);

        ButterKnife.bind(this, view);
        list = new ArrayList<>();
        listMap = new LinkedHashMap<>();

        emptyList = new ArrayList<>();
        emptyList.add(" ");
        stringMap = new HashMap<>();
        withoutKingList = new ArrayList<>();
        tempList = new ArrayList<>();

        mPresenter = new OndemandBookingPresenter();
        // Both wheels show the single blank item until the rank list loads.
        kgRank.setData(emptyList);
        kgRankStars.setData(emptyList);
        // The presenter is attached before the requests below are made; their results come back
        // through this class's afterGet methods, onError and onLoadFail.
        mPresenter.attachView(this);

        // The game id is read from the user saved in shared preferences. It is used by both
        // requests and again by the retry button.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext());
        int gameId = user.getGame_id();

        mPresenter.getKingGloryRank(gameId);

        sdvOndemandIcon.setImageURI(URLUtil.getImageCDNURI(mIcon));

        mPresenter.loadOndemandBookingType(gameId);

        // The failure state's retry button reloads the booking types
        simpleMultiStateView.setOnInflateListener((stateId, inflatedView) -> {
            // Only the view for the state that onLoadFail sets receives the button. The lambda
            // captures gameId, so a retry asks for the same game.
            if (stateId == 10004) {
                button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener((v) -> mPresenter.loadOndemandBookingType(gameId));
            }
        });

        return view;

    }

    /**
     * Fills the wheels for the layout that was tapped and records in isTarget which rank the
     * floating button will confirm.
     */
    public void chooseRank(boolean isTarget) {
        this.isTarget = isTarget;
        if (isTarget) {
            // Only ranks before the current rank in list are offered. For example, with list [K,
            // A, B, C] and current rank B confirmed at withoutKingList index 1, subList(0, 2)
            // gives [K, A].
            tempList = list.subList(0, MyRankPosition + 1);
            kgRank.setData(tempList);
            // Wheel position 0, or a rank with no star list, shows the blank entry, which matches
            // the zero-star case that setText uses for the first target rank.
            if (kgRank.getCurrentItemPosition() == 0
                    || listMap.get(tempList.get(kgRank.getCurrentItemPosition())) == null)
                kgRankStars.setData(emptyList);
            else
                kgRankStars.setData(listMap.get(tempList.get(kgRank.getCurrentItemPosition())));
        } else {
            kgRank.setData(withoutKingList);
            kgRankStars.setData(listMap.get(withoutKingList.get(kgRank.getCurrentItemPosition())));
        }
    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {

    }

    public void recalculateBookingPrice() {
        updateGoToPayButtonDisplay();
    }

    private void updateGoToPayButtonDisplay() {
    }

    /**
     * Confirms what the wheels show into whichever rank the last chooseRank call selected, then
     * adjusts the target and hides the picker.
     */
    @OnClick(R.id.floatingActionButton)
    void ClickFloattingActionBar(){
        if (isTarget) {
            setText(targetRank, targetRankStars, "target_rank", "target_star");
            TargetRankPosition = kgRank.getCurrentItemPosition();
        }else {
            setText(currentRank, currentRankStars, "my_rank", "star");
            MyRankPosition = kgRank.getCurrentItemPosition();
            MyRankStarPosition = kgRankStars.getCurrentItemPosition();
        }

        // A target at or past the current rank is replaced by the rank just above the current one.
        // For example, with list [K, A, B, C], confirming current rank A (MyRankPosition 0) while
        // TargetRankPosition is still 0 sets the target to list.get(0), which is K.
        if (MyRankPosition <= TargetRankPosition)
        {
            targetRank.setText(list.get(MyRankPosition));
            stringMap.put("target_rank", list.get(MyRankPosition));
        }
        // The rank matching this literal is given zero stars and an empty target_star, the same as
        // the index-0 case in setText.
        if (TextUtils.equals(targetRank.getText().toString(), "王者")) {
            targetRankStars.setText("0");
            stringMap.put("target_star", "");
        }
        // All of my_rank, star, target_rank and target_star are set, so the button is enabled, the
        // price is requested, and the payment area is shown.
        if (stringMap.size() == 4) {
            buttonLodgeBooking.setEnabled(true);
            mPresenter.getOndemandBookingType(stringMap);
            payLayout.setVisibility(View.VISIBLE);
        }
        llBookingWp.setVisibility(View.GONE);
    }

    /**
     * Reads the wheel positions, writes the rank name and star into the given views, and stores
     * them in stringMap under the given keys.
     */
    public void setText(TextView rank, TextView star, String rankName, String rankStar) {
        String ranks;
        String stars;
        if (isTarget) {
            ranks = list.get(kgRank.getCurrentItemPosition());
        } else {
            ranks = withoutKingList.get(kgRank.getCurrentItemPosition());
        }
        stringMap.put(rankName, ranks);
        rank.setText(ranks);

        if (kgRank.getCurrentItemPosition() == 0 && isTarget) {
            star.setText("0");
            stringMap.put(rankStar, "");
        } else {
            String currentStar = listMap.get(ranks).get(kgRankStars.getCurrentItemPosition());
            // The displayed star count is one-based, while stringMap keeps the star value itself.
            // Star wheel position 2 shows "3" and stores the third entry of that rank's star list.
            stars = String.valueOf(kgRankStars.getCurrentItemPosition() + 1);
            star.setText(stars);
            stringMap.put(rankStar, currentStar);
        }
    }

    @OnClick(R.id.button_lodge_booking)
    void lodgeBooking() {
        // Converts the one booking kept by afterGetPackagePrice.
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        OndemandBookingDetailFragment fragment = new OndemandBookingDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("CreateBookingRequest", mCreateBookingRequest);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager;
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adding the detail fragment and hiding this one, rather than replacing it, keeps this
        // fragment's picks. Because the transaction is on the back stack, Back undoes it and shows
        // this fragment again.
        fragmentTransaction.add(R.id.fragment_container, fragment, OndemandBookingDetailFragment.class.getName());
        fragmentTransaction.addToBackStack(null)
                .hide(OndemandBookingToBeKingFragment.this)
                .show(fragment)
                .commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields before the presenter attached in onCreateView is detached.
        ButterKnife.unbind(this);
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
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // Switching to this state is what triggers the retry wiring in onCreateView's inflate
        // listener.
        simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> response) {
        // Leaves the loading or failure state. Types are appended to bookingTypes, so every load
        // adds to whatever earlier loads stored.
        simpleMultiStateView.setViewState(10001);
        for (OndemandBookingType ondemandBookingType : response) {
            bookingTypes.add(ondemandBookingType);
        }
    }

    @Override
    public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {
        tvOndemandInfo.setText(gameRanks.getInfo());
        for (GameRank gameRank : gameRanks.getRanks()) {
            //获取星级
            Gson gson = new Gson();
            // Each tier is wrapped as the stars field of a small JSON object and parsed into
            // Stars. For example, a tier of ["I","II"] becomes {stars:["I","II"]} and yields the
            // list I, II. Gson reads strings leniently, so the unquoted key parses.
            Stars star = gson.fromJson("{stars:" + gameRank.getTier() + "}", Stars.class);
            listMap.put(gameRank.getName(), star.getStars());
        }
        // For example, five ranks give a list of size 5 and a withoutKingList of size 4, so
        // MyRankPosition is 4 and chooseRank's subList(0, 5) offers all five ranks as targets.
        list = new ArrayList<>(listMap.keySet());
        withoutKingList.addAll(list);
        withoutKingList.remove(0);
        MyRankPosition = withoutKingList.size();

        // The rank layouts only start opening the picker once the ranks have loaded, because the
        // listeners are set here.
        currentRankLayout.setOnClickListener(view -> {
            chooseRank(false);
            llBookingWp.setVisibility(View.VISIBLE);
        });

        targetRankLayout.setOnClickListener(view -> {
            chooseRank(true);
            llBookingWp.setVisibility(View.VISIBLE);
        });

        kgRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrolled(int offset) {
            }

            @Override
            public void onWheelSelected(int position) {
                if (isTarget) {
                    if (listMap.get(list.get(kgRank.getCurrentItemPosition())) == null) {
                        kgRankStars.setData(emptyList);
                    } else {
                        kgRankStars.setData(listMap.get(list.get(kgRank.getCurrentItemPosition())));
                    }
                } else {
                    // The current-rank wheel shows withoutKingList, so its position p is the rank
                    // at p + 1 in list.
                    kgRankStars.setData(listMap.get(list.get(kgRank.getCurrentItemPosition() + 1)));
                }
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void afterGetPackagePrice(OndemandBookingType ondemandBookingType) {
        tvBookingPrice.setText(String.valueOf(ondemandBookingType.getPrice()));
        // The booking window runs from now, in epoch seconds, to one hour (3600 seconds) later.
        Long start = System.currentTimeMillis() / 1000;
        Long end = start + 3600;
        // Each price response replaces the booking, so lodgeBooking sends only the latest one.
        bookings.getBookings().clear();
        bookings.getBookings().add(new OndemandBookingData.OndemandBookingBean(ondemandBookingType.getId(), start, end, ondemandBookingType));
    }
}
