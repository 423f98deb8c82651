/*
 * Drives a rank-to-rank booking screen. The user picks a current rank and star and a target rank
 * and star on two shared wheel pickers; once all four are set, the presenter is asked for a price
 * and the booking can be lodged. onCreateView binds views, attaches the presenter and requests
 * rank and booking-type data. afterGetKingGloryRanks stores rank info, which afterGetUserRank
 * expands into star maps and rank lists before wiring the picker listeners, so it must arrive
 * first. chooseRank fills the wheels for either side, ClickFloattingActionBar commits a selection
 * into stringMap and trims the target choices, and afterGetPackagePrice stores the priced entry
 * that lodgeBooking hands to the detail fragment.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.Stars;
import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class OndemandTargetBookingFragment extends Fragment implements OndemandBookingMvpView {

    private static final String BUNDLE_ONDEMAND_BOOKING_ICON = "BUNDLE_ONDEMAND_BOOKING_ICON";
    private static final String BUNDLE_ONDEMAND_BOOKING_TYPE = "BUNDLE_ONDEMAND_BOOKING_TYPE";
    /**
     * The coach id key is also reused in the Bundle passed to the detail fragment.
     */
    private static final String BUNDLE_ONDEMAND_BOOKING_COACHID = "BUNDLE_ONDEMAND_BOOKING_COACHID";

    /**
     * Fields are package-private so the view binder can assign them. They are null before
     * onCreateView binds and after onDestroyView unbinds.
     */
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
    /**
     * kgRank and kgRankStars are shared by the current and target selections; isTarget decides
     * which lists they show.
     */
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
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    // data
    OndemandBookingData bookings = new OndemandBookingData();
    List<OndemandBookingType> bookingTypes = new ArrayList<>();
    /**
     * Maps rank name to its full list of star labels, in server order, plus a final key holding
     * emptyList. Insertion order matters because keySet order becomes the wheel positions.
     */
    LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
    /**
     * Holds targetRankList minus its first entry, so myRankList index i is targetRankList index
     * i+1.
     */
    List<String> myRankList = new ArrayList<>();
    List<String> targetRankList = new ArrayList<>();
    CreateBookingRequest mCreateBookingRequest;
    /**
     * A copy of listMap in which the confirmed current rank's star list is cut to the stars after
     * the chosen one. The target star wheel reads from it.
     */
    LinkedHashMap<String, List<String>> tempMap = new LinkedHashMap<>();
    /**
     * Maps rank name to its start-tier star labels, used for the current-rank star wheel.
     */
    LinkedHashMap<String, List<String>> currentMap = new LinkedHashMap<>();

    String mIcon;
    String mType;
    String coachUserId;

    OndemandBookingPresenter mPresenter;

    /**
     * targetRankPosition indexes targetRankList while myRankPosition indexes myRankList, and the
     * two differ by one.
     */
    int targetRankPosition;
    int targetRankStarPosition;
    int myRankPosition;
    int myRankStarPosition;

    boolean isTarget;  //false为当前段位
    /**
     * True from the moment rank data loads until the current-rank picker is first opened. While it
     * is true, the target wheel lists every rank and star labels come from listMap.
     */
    boolean isFirstTime;
    /**
     * Index into myRankList of the user's stored rank; it stays 0 if no rank matches.
     */
    int startPOsition=0;
    /**
     * A one-entry placeholder list used as the star list for ranks without stars.
     */
    List<String> emptyList=new ArrayList<>();
    /**
     * Collects the keys my_rank, star, target_rank and target_star. A price is requested only when
     * all four are present.
     */
    Map<String,String> stringMap =new HashMap<>();
    TargetRankInfo gameRanks;
    Button button;

    public static OndemandTargetBookingFragment newInstance(String type, String icon,String coachUserId) {
        OndemandTargetBookingFragment fragment = new OndemandTargetBookingFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_TYPE, type);
        args.putString(BUNDLE_ONDEMAND_BOOKING_ICON, icon);
        args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType, mIcon and coachUserId stay null.
        if (getArguments() != null) {
            mType = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_TYPE);
            mIcon = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_ICON);
            coachUserId = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_COACHID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ondemand_to_king, container, false);
        ButterKnife.bind(this, view);
        emptyList.add(" ");
        mPresenter = new OndemandBookingPresenter();
        mPresenter.attachView(this);
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext());
        // Declared final so the retry listener below can reuse it. That retry reloads only booking
        // types, not ranks.
        final int gameId =currentUser.getGame_id();
        int userId=SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getUser_id();
        mPresenter.getKingGloryRank(String.valueOf(userId),gameId);
        sdvOndemandIcon.setImageURI(URLUtil.getImageCDNURI(mIcon));
        mPresenter.loadOndemandBookingType(gameId);
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View inflatedView) {
                // 10004: error state with a retry button
                if (state == 10004){
                    button =(Button)inflatedView.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.loadOndemandBookingType(gameId);
                        }
                    });
                }
            }
        });
        return view;
    }

    @OnClick(R.id.floatingActionButton)
    void ClickFloattingActionBar (){
        // On the target side, the wheel positions are recorded for the later check against the
        // current rank.
        if(isTarget) {
            setText(targetRank,targetRankStars,"target_rank","target_star",targetRankList);
            targetRankPosition = kgRank.getCurrentItemPosition();
            targetRankStarPosition = kgRankStars.getCurrentItemPosition();

            } else {
                // tempMap is reset to the full listMap before trimming, so only the latest current
                // rank's list is ever cut.
                tempMap.clear();
                tempMap.putAll(listMap);
            setText(currentRank,currentRankStars,"my_rank","star",myRankList);
                myRankPosition = kgRank.getCurrentItemPosition();
                // Stored as wheel index minus one. For example, wheel index 2 gives 1, and the
                // trim below keeps subList(2, size).
                myRankStarPosition = kgRankStars.getCurrentItemPosition()-1;
                // The -1 aligns myRankList with targetRankList. For example, targetRankPosition 3
                // names the same rank as myRankPosition 2; in that case a star position at or
                // above the target's clears the target.
                if((myRankPosition <targetRankPosition-1) ||(myRankPosition==targetRankPosition-1 &&myRankStarPosition>=targetRankStarPosition)) {
                    targetRank.setText("选择");
                    targetRankStars.setText("0");
                    // Removing the target keys drops stringMap below four entries, so no price
                    // request is made until a new target is chosen.
                    stringMap.remove("target_rank");
                    stringMap.remove("target_star");
                    payLayout.setVisibility(View.GONE);
                    // When the star index plus one equals the rank's star count, no star of that
                    // rank is left above it, so the position steps back one rank; chooseRank shows
                    // only the first target entry once it reaches -1.
                    if(myRankStarPosition +1 ==listMap.get(myRankList.get(myRankPosition)).size()) {
                            myRankPosition--;
                    } else {
                            List<String> list = tempMap.get(myRankList.get(myRankPosition));
                            tempMap.put(myRankList.get(myRankPosition),list.subList(myRankStarPosition+1,list.size()));
                    }
                }
               else {
                    if (myRankStarPosition + 1 == listMap.get(myRankList.get(myRankPosition)).size()) {
                        myRankPosition--;
                    } else {
                        List<String> list = tempMap.get(myRankList.get(myRankPosition));
                        tempMap.put(myRankList.get(myRankPosition),list.subList(myRankStarPosition+1,list.size()));
                    }
                }

            }
            // A price request is sent only when both sides are fully chosen.
            if (stringMap.size()==4){
                buttonLodgeBooking.setEnabled(true);
                mPresenter.getOndemandBookingType(stringMap);
                payLayout.setVisibility(View.VISIBLE);
            }
        llBookingWp.setVisibility(View.GONE);

    }

    /**
     * Writes the rank name into stringMap and the TextView. For the star, stringMap gets the full
     * label while the TextView shows only the digit from getStarNum.
     */
    public void setText(TextView rank,TextView star,String rankName,String rankStar ,List<String> list) {
        String ranks = list.get(kgRank.getCurrentItemPosition());
        stringMap.put(rankName,ranks);
        rank.setText(ranks);
        // Index 0 of targetRankList is the first rank, whose star wheel holds the placeholder, so
        // its star is stored as empty.
        if (kgRank.getCurrentItemPosition()==0&&isTarget) {
            star.setText("0");
           stringMap.put(rankStar,"");
        }
        else {
            String currentStar;
            // The star list read here must be the one the star wheel was filled from, or the
            // position points into a different list.
            if(isFirstTime) {
              currentStar = listMap.get(ranks).get(kgRankStars.getCurrentItemPosition());
              star.setText(getStarNum(listMap.get(ranks).get(kgRankStars.getCurrentItemPosition())));
            } else{if (isTarget) {
                currentStar = tempMap.get(ranks).get(kgRankStars.getCurrentItemPosition());
              star.setText(getStarNum(tempMap.get(ranks).get(kgRankStars.getCurrentItemPosition())))
                ; }
                else {
                    currentStar = currentMap.get(ranks).get(kgRankStars.getCurrentItemPosition());
                  star.setText(getStarNum(currentMap.get(ranks).get(kgRankStars.getCurrentItemPosition())));
                }
            }
            stringMap.put(rankStar,currentStar);
        }
    }

    /**
     * Maps only the first character through the listed cases to a digit string; for example, a
     * label starting with "三" gives "3". Any other first character returns null, and an empty
     * string throws from substring.
     */
    public String getStarNum(String star ) {
        String num =null;
        switch (star.substring(0,1)) {
            case "零":
                num ="0";break;
            case "一":
                num ="1";break;
            case "二":
                num ="2";break;
            case "三":
                num ="3";break;
            case "四":
                num ="4";break;
            case "五":
                num ="5";break;
        }
        return num ;
    }
    @OnClick(R.id.button_lodge_booking)
    void lodgeBooking() {
        // Records an analytics event before navigating.
        MobclickAgent.onEvent(getActivity().getApplicationContext() , "GGSWinPointNextStep");

        // bookings holds at most the entry stored by the last afterGetPackagePrice.
        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        OndemandBookingDetailFragment ondemandBookingDetailFragment = OndemandBookingDetailFragment.newInstance();
        Bundle args = new Bundle();
        args.putString(BUNDLE_ONDEMAND_BOOKING_COACHID, coachUserId);
        args.putParcelable("CreateBookingRequest", mCreateBookingRequest);
        ondemandBookingDetailFragment.setArguments(args);

        // Adds the detail fragment over this one and hides this one. The back stack entry lets
        // back navigation return here with its state intact.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, ondemandBookingDetailFragment, OndemandBookingDetailFragment.class.getName())
                .addToBackStack(null).hide(this).show(ondemandBookingDetailFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are null after this, which is why onLoadFail checks simpleMultiStateView before
        // using it.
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
        Toast.makeText(getActivity() , errorMsg , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        if(simpleMultiStateView!=null) {
            simpleMultiStateView.setViewState(10004);
        }
    }
    @Override
    public void afterGetOndemandCategory(List<OndemandBookingCategory> categoryList) {

    }

    @Override
    public void afterGetOndemandCopy(List<OndemandBookingCategory> bookingCopyList) {

    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> response) {
        // Any setViewState replaces the error state set by onLoadFail. Types are appended without
        // clearing, so each reload adds to the list again.
        simpleMultiStateView.setViewState(10001);
        for(OndemandBookingType ondemandBookingType : response) {
             bookingTypes.add(ondemandBookingType);
        }
    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {

    }
    /**
     * The target wheel is limited to the ranks up to the confirmed current rank. For example, with
     * myRankPosition 2 and stars still left, it gets the first four entries and selects index 3,
     * the same rank as myRankList[2].
     */
    public void chooseRank (boolean isTarget) {
        this.isTarget = isTarget;
        if(isTarget) {
            if(isFirstTime) {
                kgRank.setData(targetRankList);
            } else {
                    if(myRankPosition==-1) {
                        kgRank.setData(targetRankList.subList(0,1));
                    } else {
                                    if (myRankStarPosition == listMap.get(myRankList.get(myRankPosition)).size()) {
                                        kgRank.setData(targetRankList.subList(0,myRankPosition+1));
                                        kgRank.setSelectedItemPosition(myRankPosition);
                                    }
                                    else {
                                            kgRank.setData(targetRankList.subList(0, myRankPosition + 2));
                                            kgRank.setSelectedItemPosition(myRankPosition + 1);
                                        }
                             }
            }
            // Index 0 gets the placeholder star list. Other ranks prefer the trimmed tempMap list
            // and fall back to listMap.
            if(kgRank.getCurrentItemPosition()==0) {
                kgRankStars.setData(emptyList);
            } else{
                kgRankStars.setData(tempMap.get(targetRankList.get(kgRank.getCurrentItemPosition())) != null
                        ? tempMap.get(targetRankList.get(kgRank.getCurrentItemPosition()))
                        : listMap.get(targetRankList.get(kgRank.getCurrentItemPosition())));
            kgRankStars.setSelectedItemPosition(0);}
        } else {
            // Opening the current-rank picker ends the first-time mode for later target picks.
            isFirstTime= false;
            kgRank.setData(myRankList);
            kgRank.setSelectedItemPosition(startPOsition);
            kgRankStars.setData(currentMap.get(myRankList.get(kgRank.getCurrentItemPosition())));
            kgRankStars.setSelectedItemPosition(0);
        }

    }

    @Override
    public void afterGetKingGloryRanks(TargetRankInfo gameRanks) {
        // Must arrive before afterGetUserRank, which reads this field right away.
        this.gameRanks  = gameRanks;
    }
    @Override
    public void afterGetPackagePrice(OndemandBookingType price) {
        // Clearing before adding keeps exactly one entry. parseLong throws if the start timestamp
        // is not numeric, and the end is the start plus 3600.
        bookings.getBookings().clear();
        tvBookingPrice.setText(String.valueOf(price.getPrice()));
        long start = Long.parseLong(price.getStart_timestamp());
        bookings.getBookings().add(new OndemandBookingData.OndemandBookingBean(price.getId(),start,start+3600,price));
    }
    @Override
    public void afterGetUserRank(UserGame userGame) {
        int i=0;
        tvOndemandInfo.setText(gameRanks.getInfo());
        for(GameRank gameRank :gameRanks.getRanks()) {
            Gson gson = new Gson();
            // The tier text is inserted as the value of a stars key, so it must be valid JSON for
            // that value.
            Stars stars = gson.fromJson("{stars:" + gameRank.getTier()  +"}",Stars.class);
            listMap.put(gameRank.getName(),stars.getStars());
            Stars star = gson.fromJson("{stars:" + gameRank.getStart_tiers()  +"}",Stars.class);
            currentMap.put(gameRank.getName(),star.getStars());
            if(userGame.getRank()!=null&&TextUtils.equals(gameRank.getName(),userGame.getRank().getName())){
                // Subtracts one because myRankList drops the first rank. For example, a match at
                // i=2 gives startPOsition 1, and a match on the first rank gives -1.
                startPOsition = i-1;
            }
            i++;
        }
        // The extra key is appended after the server ranks, so it is the last entry in both rank
        // lists.
        listMap.put("王者",emptyList);
        targetRankList.addAll(listMap.keySet());
        myRankList.addAll(targetRankList);
        myRankList.remove(0);
        isFirstTime=true;
        // Tap listeners are set only here, after the lists exist, so tapping the rank rows earlier
        // does nothing.
        currentRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseRank(false);
                llBookingWp.setVisibility(View.VISIBLE);
            }
        });
        targetRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseRank(true);
                llBookingWp.setVisibility(View.VISIBLE);
            }
        });
        kgRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {
            }
            @Override
            public void onWheelSelected(int i) {
                if(isTarget) {
                    if(tempMap.get(targetRankList.get(kgRank.getCurrentItemPosition()))!=null) {
                        kgRankStars.setData(tempMap.get(targetRankList.get(kgRank.getCurrentItemPosition())));
                    } else {
                        kgRankStars.setData(listMap.get(targetRankList.get(kgRank.getCurrentItemPosition())));
                    }
                } else {
                    kgRankStars.setData(currentMap.get(myRankList.get(kgRank.getCurrentItemPosition())));
                }
            }
            @Override
            public void onWheelScrollStateChanged(int i) {
            }
        });
    }
}
