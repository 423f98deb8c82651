/*
 * A bottom-anchored dialog that lets the user set up and place an order for a coach's class. It
 * reads the game id, the class JSON and the coach name from its arguments, chooses a mode from the
 * class data, and fills two wheel pickers when presenter callbacks arrive. In target mode,
 * afterGetTargetRankList lists rank tiers and star positions, and caculateMoney prices a climb of
 * count stars across tiers. In on-demand mode, afterGetOndemandBooking lists booking types that
 * caculateNormalClassPrice prices, while fixed and custom classes hide the pickers. Every wheel or
 * count change reprices, and the order button turns the selection into a CreateBookingRequest
 * passed as JSON to OndemandBookingDetailActivity.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.Game.TargetRankData;
import com.garralix.gogosuandroid.model.Game.TargetRankStars;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequestData;
import com.garralix.gogosuandroid.ui.ondemand.ChangeServerDialogFragment;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements DialogDetailMvpView, so DialogDetailPresenter delivers server lists, rank tables and
 * booking types through the callbacks near the end of the class.
 */
public class DialogDeatilNormalFragment extends DialogFragment implements DialogDetailMvpView {

    @Bind(R.id.wp_choose_rank)
    WheelPicker wpChooseRank;
    @Bind(R.id.wp_choose_rank_extra)
    WheelPicker wpChooseRankExtra;
    @Bind(R.id.guide)
    Guideline guide;
    @Bind(R.id.tv_star)
    TextView tvStar;
    @Bind(R.id.iv_minus)
    ImageView mMinus;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.guideline)
    Guideline guideline;
    @Bind(R.id.ll_price_layout)
    LinearLayout llPriceLayout;
    @Bind(R.id.tv_make_order)
    TextView tvMakeOrder;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_server)
    TextView mTvServer;
    @Bind(R.id.iv_add)
    ImageView mAdd;
    @Bind(R.id.csl_server)
    ConstraintLayout cslServer;
    @Bind(R.id.ll_star_layout)
    LinearLayout mStarLayout;
    @Bind(R.id.ll_rank_layout)
    LinearLayout mRankLayout;
    @Bind(R.id.tv_price)
    TextView mPrice;
    @Bind(R.id.csl_target_layout)
    ConstraintLayout mTargetLayout;
    @Bind(R.id.ll_picker_layout)
    LinearLayout llPickerLayout;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_target_star)
    TextView mTvTargetStar;

    /**
     * Created and attached in onCreateView and detached in onDestroyView. Every data request goes
     * out through it, and the results come back through the view callbacks.
     */
    DialogDetailPresenter mPresenter;

    /**
     * Initial server label. checkServerData replaces it with the saved server's name, or with an
     * empty string when no server is saved.
     */
    String serverName = "全区";
    /**
     * Number of units being ordered: stars to climb in target mode, otherwise hours or a session
     * count. It starts at 1, the minus button never takes it below 1, and the plus button has no
     * upper bound.
     */
    int count = 1;

    Realm realm;
    /**
     * Star-label list reused across the seeding loop in onCreateView; it grows by one label on
     * each pass.
     */
    RealmList<String> reamlStars;
    String gameId;
    ClassAdapterData adapterData;
    ServerData serverData;
    ChangeServerDialogFragment serverDialogFragment;
    Gson gson;
    CreateBookingRequest mCreateBookingRequest;
    boolean isOndemandType = false;
    /**
     * isDiyCourse disables the count buttons and selects the one-hour booking path. isTarget makes
     * each listener call caculateMoney instead of caculateNormalClassPrice.
     */
    boolean isDiyCourse;
    boolean isTarget;
    /**
     * Price table of the target ladder, in the order the server sent it. Index i gives tier i's
     * star count and per-star price, and matches position i of targetRanks and of the main wheel.
     */
    List<TargetRankData> targetRankData = new ArrayList<>();
    /**
     * Tier names shown on the main wheel. targetMap maps each name to the star labels the extra
     * wheel shows for that tier.
     */
    List<String> targetRanks;
    LinkedHashMap<String, List<String>> targetMap = new LinkedHashMap<>();//变为Map,取对应的Id;

    Subscription subscription;
    /**
     * start and end bound the booking window sent in target and on-demand requests;
     * afterGetTargetRankList sets both, and afterGetOndemandBooking sets only start. unit is the
     * pricing unit of the on-demand types on the wheel, and the value "hour" makes
     * caculateNormalClassPrice multiply count by the wheel type's price.
     */
    long start;
    long end;
    String unit;

    /**
     * Holds every type returned for the class and is searched for per-session prices by
     * description and count. wheelOndemandBookingTypes and allTypes hold only the subset sharing
     * the first type's name, in the same order as the main wheel.
     */
    List<OndemandBookingType> allOndemandBookingTypes = new ArrayList<>();
    List<String> allTypes;
    List<OndemandBookingType> wheelOndemandBookingTypes = new ArrayList<>();
    /**
     * Set only by a successful per-session lookup and reset to null at the start of every
     * caculateNormalClassPrice. When no matching type has been found yet, the order button
     * therefore falls back to the type under the wheel.
     */
    OndemandBookingType ondemandBookingType;
    String coachName;
    OndemandBookingData bookings;
    OndemandBookingData.OndemandBookingBean newBooking;

    //newInstance constructor for creating fragment with arguments
    public static DialogDeatilNormalFragment newInstance(String gameID, String classData, String coachName) {
        // Stores the three values under the keys onCreate reads. classData must be JSON for a
        // ClassAdapterData, because onCreate parses it with Gson.
        DialogDeatilNormalFragment dialogFragment = new DialogDeatilNormalFragment();
        Bundle args = new Bundle();
        args.putString("GAME_ID", gameID);
        args.putString("CLASS_INFO", classData);
        args.putString("COACH_NAME", coachName);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gson, gameId and the parsed class data are set only when arguments were supplied.
        // onCreateView and getAllServers use them without null checks, so a fragment created
        // without newInstance arguments fails in those methods.
        if (getArguments() != null) {
            gson = new Gson();
            gameId = getArguments().getString("GAME_ID");
            adapterData = gson.fromJson(getArguments().getString("CLASS_INFO"), ClassAdapterData.class);
            coachName = getArguments().getString("COACH_NAME");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits a removal of this fragment before showing it again. Any exception from the
        // removal or from super.show is printed and swallowed, so a failure leaves the dialog
        // hidden instead of crashing the caller.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //大小
        Window window = getDialog().getWindow();
        // Anchors the dialog window to the bottom edge at full screen width. This happens in
        // onStart because getDialog returns the created dialog and its window by then.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        //dialog背景透明
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the layout is inflated and bound. Once bound,
        // every @Bind field is non-null until onDestroyView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_order_detail, container, false);
        ButterKnife.bind(this, view);
        mPresenter = new DialogDetailPresenter();
        mPresenter.attachView(this);
        mStarLayout.setVisibility(View.GONE);
        // Opened here and closed in onDestroyView. afterGetTargetRankList queries it, so rank data
        // has to arrive while the view exists.
        realm = Realm.getDefaultInstance();
        // Only game id 4 loads the saved server and shows the star section; checkServerData also
        // starts the server-list request. A gameId that is not numeric throws here.
        switch (Integer.valueOf(gameId)) {
            case 4:
                serverData = SharedPreferenceUtil.getKingGloryServer(getActivity());
                checkServerData(serverData);
                mStarLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        //准备realm星级数据
        if (!SharedPreferenceUtil.hasInitTargetStars(getActivity())) {
            //星级的realm存储
            reamlStars = new RealmList<>();
            // Seeds Realm once per install, guarded by a preference flag. Each pass appends one
            // label and copies a TargetRankStars with id i, and copyToRealm copies the list as it
            // stands, so record i holds labels 1 through i; for example, id 3 holds three labels.
            // afterGetTargetRankList looks these records up by a tier's star count.
            for (int i = 1; i <= 10; i++) {
                reamlStars.add(i + "星");
                TargetRankStars targetRankStars = new TargetRankStars(i, reamlStars);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealm(targetRankStars);
                    }
                });
            }
            SharedPreferenceUtil.saveInitTargetStars(getActivity(), true);
        }
        // Shows the class's base price until a pricing method overwrites it. For fixed server
        // classes, caculateNormalClassPrice later parses this same value as an integer.
        mPrice.setText(adapterData.getPrice());

        //区分 固定时间定制课程(DIYCourse)
        if (adapterData.getBookingProfileId() == 0) {
            // A booking profile id of 0 marks a class ordered by picking options, so the server
            // row and the wheels are shown. A class whose name equals the fixed target-class
            // string takes the target path, and any other class takes the on-demand path; each
            // path fills the wheels when its presenter callback arrives.
            isDiyCourse = false;
            cslServer.setVisibility(View.VISIBLE);
            llPickerLayout.setVisibility(View.VISIBLE);
            //如果是包胜
            if (TextUtils.equals(adapterData.getName(), "包赢教学")) {
                isTarget = true;
                mStarLayout.setVisibility(View.VISIBLE);
                mPresenter.getTargetRankData();
            } else {
                mStarLayout.setVisibility(View.GONE);
                mPresenter.getOndemandBookingType(Integer.valueOf(gameId), adapterData.getCategory_id());
            }
        } else {
            // A nonzero profile id hides both rows. isFix nonzero together with category 1 marks a
            // fixed server class booked for count hours; anything else is a custom course booked
            // as one hour, and only the custom course locks the count.
            if (adapterData.isFix() !=0 && adapterData.getCategory() ==1){
                //固定教学，代表为server DIYCourse
                isDiyCourse = false;
                cslServer.setVisibility(View.GONE);
                llPickerLayout.setVisibility(View.GONE);
            }else {
                //真正的定制课
                isDiyCourse = true;
                cslServer.setVisibility(View.GONE);
                llPickerLayout.setVisibility(View.GONE);
            }

        }
        // Plus and minus do nothing for a custom course. Otherwise they update count and its
        // label, then reprice with the method for the current mode. Minus at 1 leaves count at 1,
        // so the label never shows 0.
        mAdd.setOnClickListener(v -> {
            if (!isDiyCourse){
                tvCount.setText(String.valueOf(++count));
                if (isTarget) {
                    caculateMoney();
                } else {
                    caculateNormalClassPrice();
                }
            }
        });
        mMinus.setOnClickListener(v -> {
            if (!isDiyCourse){
                tvCount.setText(String.valueOf(count == 1 ? 1 : --count));
                if (isTarget) {
                    caculateMoney();
                } else {
                    caculateNormalClassPrice();
                }
            }

        });

        //扩展滚轮
        wpChooseRankExtra.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            // Selecting a starting star only reprices the target climb; this wheel is filled only
            // in target mode.
            @Override
            public void onWheelSelected(int i) {
                //TargetPrice
                caculateMoney();
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });

        wpChooseRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                // In target mode the price is computed before the extra wheel is refilled; the
                // extra wheel then gets tier i's star labels and is reset to its first star. The
                // targetMap lookup by name depends on each tier name being unique.
                if (isTarget) {
                    caculateMoney();
                    //联动滚轮
                    wpChooseRankExtra.setData(targetMap.get(targetRanks.get(i)));
                    wpChooseRankExtra.setSelectedItemPosition(0);
                } else {
                    //ondemand联动滚轮逻辑
                    caculateNormalClassPrice();
                }

            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
        tvMakeOrder.setOnClickListener(v -> {
            // Logs an analytics event, then builds one CreateBookingRequest for the current mode
            // and forwards it as JSON to OndemandBookingDetailActivity.
            MobclickAgent.onEvent(getActivity().getApplicationContext(), "kCoachInfoBookingComfirm");
            if (isTarget) {
                // Target request: the start star is the extra wheel position plus one, count is
                // the number of stars, and the tier name comes from the main wheel. For example,
                // main position 0 with extra position 1 gives start star 2 in the first tier.
                bookings = new OndemandBookingData();
                bookings.setBooking_type("target");
                newBooking = new OndemandBookingData.OndemandBookingBean(start, end, 0, wpChooseRankExtra.getCurrentItemPosition() + 1, count, targetRanks.get(wpChooseRank.getCurrentItemPosition()));
                bookings.getBookings().add(newBooking);
                mCreateBookingRequest = bookings.targteConvertToCreateBookingRequest();
            } else {
                bookings = new OndemandBookingData();
                if (isDiyCourse){
                    // DIYCourse只有1小时
                    long start = adapterData.getBooking_start() * 1000L;
                    long end = start + 1000L * 3600;
                    CreateBookingRequestData newBooking = new CreateBookingRequestData(start ,end,0,adapterData.getBookingProfileId());
                    mCreateBookingRequest = new CreateBookingRequest(adapterData.getBookingProfileId(),newBooking);

                }else {
                    if ( adapterData.isFix() != 0 && adapterData.getCategory() == 1){
                        //服务器定制课
                        //毫秒时间戳
                        long start = adapterData.getBooking_start() * 1000L;
                        // Same as the custom course, but the window lasts count hours; for
                        // example, count 3 adds 10,800,000 to start.
                        long end = start + 1000L * 3600 * count;
                        CreateBookingRequestData newBooking = new CreateBookingRequestData(start ,end,0,adapterData.getBookingProfileId());
                        mCreateBookingRequest = new CreateBookingRequest(adapterData.getBookingProfileId(),newBooking);
                    }else {
                        // A per-session type found by caculateNormalClassPrice already stands for
                        // the chosen count, so it books a single 3600 window. Otherwise the type
                        // under the main wheel is booked for count times 3600; for example, count
                        // 2 gives start + 7200.
                        if (ondemandBookingType != null) {
                            newBooking = new OndemandBookingData.OndemandBookingBean(ondemandBookingType.getId(),
                                    start, start + 3600, ondemandBookingType);
                        } else {
                            OndemandBookingType bookingType = wheelOndemandBookingTypes.get(wpChooseRank.getCurrentItemPosition());
                            newBooking = new OndemandBookingData.OndemandBookingBean(
                                    bookingType.getId(),
                                    start,
                                    start + 3600L * count,
                                    bookingType);
                        }
                        bookings.getBookings().add(newBooking);
                        mCreateBookingRequest = bookings.convertToCreateBookingRequest();
                    }

                }

            }
            // Every mode ends here. The extras carry the class name, the coach user id as a
            // string, the JSON request and the coach name, plus a false flag for
            // IS_ONE_MORE_ORDER.
            Intent intent = new Intent(getActivity(), OndemandBookingDetailActivity.class);
            Gson gson = new Gson();
            String bookingInfo = gson.toJson(mCreateBookingRequest);
            intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", adapterData.getName());
            intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", String.valueOf(adapterData.getUserId()));
            intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", bookingInfo);
            intent.putExtra("COACH_NAME", coachName);
            intent.putExtra("IS_ONE_MORE_ORDER", false);
            startActivity(intent);
        });
        return view;
    }

    public void checkServerData(ServerData serverData) {
        // A saved server fills the label. Without one, serverName becomes empty and the label is
        // left unchanged; the pricing methods compare that label with the server prompt text to
        // decide whether ordering is allowed.
        if (serverData != null) {
            serverName = serverData.getName();
            mTvServer.setText(serverName);
        } else {
            serverName = "";
        }
        // show all server
        mPresenter.getServersData(gameId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding, closing Realm and detaching the presenter undo the three setups made in
        // onCreateView.
        ButterKnife.unbind(this);
        realm.close();
        mPresenter.detachView();
    }


    @Override
    public void getAllServers(List<ServerData> serverData) {
        // Called by the presenter with every server for the game. It builds the picker dialog and
        // wires the server label to open it, but the label opens the picker only for game 4.
        // Picking a server saves it to preferences for game 4, shows its name in the label and
        // closes the picker.
        String json = gson.toJson(serverData);
        serverDialogFragment = ChangeServerDialogFragment.newIntance(Integer.valueOf(gameId), json);
        serverDialogFragment.setOnServerChanged(selectedServer -> {
            if (Integer.valueOf(gameId) == 4) {
                SharedPreferenceUtil.saveKingGloryServers(getActivity(), selectedServer);
            }
            mTvServer.setText(selectedServer.getName());
            serverDialogFragment.dismiss();
        });
        mTvServer.setOnClickListener(view -> {
            if (Integer.valueOf(gameId) == 4) {
                serverDialogFragment.show(getFragmentManager(), "missile");
            }
        });
    }

    /**
     * Prices a climb of count stars that starts at the extra wheel's star inside the main wheel's
     * tier; each tier has a star count and a per-star price. If the climb fits in the tier, the
     * price is count times that tier's price. Otherwise it pays for the rest of the tier and walks
     * the later tiers, paying whole tiers until the remaining stars fall inside one. Running past
     * the last tier disables ordering, shows a toast and returns without updating the price.
     */
    public void caculateMoney() {
        if (isTarget) {
            int price = 0;
            //当前目标的最大值
            int maxStars = targetRankData.get(wpChooseRank.getCurrentItemPosition()).getStars();
            //当前的目标最小值
            int minStars = wpChooseRankExtra.getCurrentItemPosition() + 1;
            // Example with tier A (3 stars, 10 each) and tier B (4 stars, 20 each), starting at A
            // star 2 with count 3. Since 5 > 3, price = (3-2)*10 = 10 and lastStars = 2. At B, 2 -
            // 4 = -2 < 0, so starsRemain = 2, price becomes 10 + 2*20 = 50, and the target shown
            // is B, star 2.
            if (count + minStars > maxStars) {
                price = (maxStars - minStars) * targetRankData.get(wpChooseRank.getCurrentItemPosition()).getPrice();//前面几个的价格
                int lastStars = count + minStars - maxStars;
                //在最后一位超限制
                if (wpChooseRank.getCurrentItemPosition() + 1 == targetRankData.size() && lastStars >= 0) {
                    tvMakeOrder.setEnabled(false);
                    Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                // lastStars counts the stars still to climb. Subtracting each tier's full star
                // count makes it negative inside the tier where the climb ends, or exactly 0 when
                // the climb ends on that tier's top star.
                for (int i = wpChooseRank.getCurrentItemPosition() + 1; i < targetRankData.size(); i++) {
                    lastStars -= targetRankData.get(i).getStars();
                    if (lastStars < 0) {
                        //计算完毕， 剩下的星里的价格+加上去
                        int starsRemain = lastStars + targetRankData.get(i).getStars();
                        int perPrice = targetRankData.get(i).getPrice();
                        price += perPrice * starsRemain;
                        mTvRank.setText(String.format(getActivity().getResources().
                                getString(R.string.target_raqnk), targetRanks.get(i)));
                        mTvTargetStar.setText(String.format(getActivity().getResources().
                                getString(R.string.target_star), String.valueOf(targetRankData.get(i).getStars() + lastStars)));
                        tvMakeOrder.setEnabled(true);
                        break;
                    } else {
                        // 一个阶段的价格加上
                        if (i == targetRankData.size() - 1 && lastStars > 0) {
                            tvMakeOrder.setEnabled(false);
                            Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        int perStarPrice = targetRankData.get(i).getPrice();
                        price += targetRankData.get(i).getStars() * perStarPrice;
                        tvMakeOrder.setEnabled(true);
                        // Exactly 0 means the climb ends on this tier's last star, so the target
                        // is this tier at its full star count.
                        if (lastStars == 0) {
                            if ((i + 1) > targetRanks.size()) {
                                tvMakeOrder.setEnabled(false);
                                Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mTvRank.setText(String.format(getActivity().getResources().
                                    getString(R.string.target_raqnk), targetRanks.get(i)));
                            mTvTargetStar.setText(String.format(getActivity().getResources().
                                    getString(R.string.target_star), String.valueOf(targetRankData.get(i).getStars())));
                            tvMakeOrder.setEnabled(true);
                            break;
                        }
                    }
                }
            } else {
                // Example: tier price 10, start star 1 and count 1 give price 10 and target star 2
                // in the same tier.
                price = count * targetRankData.get(wpChooseRank.getCurrentItemPosition()).getPrice();
                mTvRank.setText(String.format(getActivity().getResources().
                        getString(R.string.target_raqnk), targetRanks.get(wpChooseRank.getCurrentItemPosition())));
                mTvTargetStar.setText(String.format(getActivity().getResources().
                        getString(R.string.target_star), String.valueOf(count + minStars)));
            }
            // Reached only when no limit was hit; the formatted price replaces what the previous
            // selection showed.
            mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(price)));
            // Only reached when the climb fits the ladder. Ordering is then enabled only while a
            // server other than the placeholder is shown.
            //能走到这里，说明没超限制,再把游戏大区纳入触发条件,就能刷新;
            tvMakeOrder.setEnabled(!TextUtils.equals(mTvServer.getText(), "请选择游戏大区"));
        }
    }


    /**
     * Prices the on-demand selection in one of three ways. Per hour, it uses count times the wheel
     * type's price; for a fixed server class, count times the class base price; per session, it
     * finds the type whose description matches the wheel label and whose name contains the numeral
     * for count.
     */
    public void caculateNormalClassPrice() {
        //控制价格
        //按时间算的根据count算价格
        ondemandBookingType = null;
        if (TextUtils.equals(unit, "hour")) {
            // Example: count 3 with a wheel type priced 50 shows 150.
            int price = count * wheelOndemandBookingTypes.get(wpChooseRank.getCurrentItemPosition()).getPrice();
            mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(price)));
        } else {
            if (adapterData.isFix() != 0 && adapterData.getCategory() == 1){
                //如果是服务器返回的OndemandBooking课程那就按照小时乘以基础价格
                int price = count * Integer.valueOf(adapterData.getPrice());
                mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(price)));
            }else {
                // 按次计费从对应的的list里面取price
                subscription = Observable.from(allOndemandBookingTypes)
                        //过滤出首选名称
                        .filter(ondemandBookingTypes -> TextUtils.equals(allTypes.get(wpChooseRank.getCurrentItemPosition()), ondemandBookingTypes.getDescr()))
                        //过滤出次数
                        .filter(ondemandBookingTypes -> ondemandBookingTypes.getName().contains(numToString(count)))
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<OndemandBookingType>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();

                            }

                            @Override
                            public void onNext(List<OndemandBookingType> ondemandBookingTypes) {
                                if (ondemandBookingTypes.isEmpty()) {
                                    tvMakeOrder.setEnabled(false);
                                    return;
                                }
                                //设置Booking的ID:
                                ondemandBookingType = ondemandBookingTypes.get(0);
                                mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(ondemandBookingTypes.get(0).getPrice())));
                            }
                        });
            }

        }
        // Enables ordering whenever a real server is shown, even if an earlier selection had
        // disabled it. A per-session lookup that finds no type disables it again afterwards.
        if (!TextUtils.equals(mTvServer.getText(), "请选择游戏大区")) {
            tvMakeOrder.setEnabled(true);
        }
    }

    /**
     * Maps 1 to 10 to the Chinese numeral characters that the per-session lookup searches for in
     * type names. Any other value, including counts above 10, falls back to the numeral returned
     * for 1.
     */
    public String numToString(int i) {
        switch (i) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            default:
                return "一";

        }
    }

    /**
     * The progress, load-failure and error callbacks from the presenter do nothing, so the dialog
     * shows no feedback for them.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void afterGetTargetRankList(TargetBookingPrice targetPrice) {
        // The booking window is the server's start timestamp plus 3600. The price table is copied
        // in server order, and that order fixes the tier order used by the climb walk in
        // caculateMoney.
        start = targetPrice.getStart_timestamp();
        end = targetPrice.getStart_timestamp() + 3600;
        targetRankData.clear();
        //把对应游戏的顺序塞入rankdata
        targetRankData.addAll(targetPrice.getPrice_table());
        targetRanks = new ArrayList<>();
        for (TargetRankData rank : targetRankData) {
            // Each tier's star labels come from the Realm record whose id equals the tier's star
            // count. A count outside the seeded range 1 to 10 finds no record, and get(0) then
            // throws. Tiers that share a name overwrite each other's map entry.
            RealmResults<TargetRankStars> findRank = realm.where(TargetRankStars.class).equalTo("id", rank.getStars()).findAll();
            targetMap.put(rank.getName(), findRank.get(0).getStrings());
            targetRanks.add(rank.getName());
        }
        // The wheels start at the first tier and its first star, with placeholder target text, and
        // caculateMoney immediately prices count stars from there.
        isTarget = true;
        mTargetLayout.setVisibility(View.VISIBLE);
        wpChooseRank.setData(targetRanks);
        wpChooseRank.setSelectedItemPosition(0);
        wpChooseRankExtra.setData(targetMap.get(targetRanks.get(0)));
        wpChooseRankExtra.setSelectedItemPosition(0);
        tvStar.setText("数量(*星)");
        //默认值
        mTargetLayout.setVisibility(View.VISIBLE);
        mTvRank.setText(" ?  ");
        mTvTargetStar.setText(" X? )");
        caculateMoney();
    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> ondemandResponse) {
        // Expects at least one type, because the first type's name becomes the filter: only types
        // sharing that name go on the wheel, labelled by their description. start and unit are
        // overwritten by each kept type, so the last kept type wins.
        allOndemandBookingTypes.clear();
        allOndemandBookingTypes.addAll(ondemandResponse);
        wheelOndemandBookingTypes.clear();
        allTypes = new ArrayList<>();
        TextPaint textPaint = new TextPaint();
        //此控件字号
        int testSize = getResources().getDimensionPixelSize(R.dimen.wheel_pick_text);
        textPaint.setTextSize(testSize);
        String tag = ondemandResponse.get(0).getName();
        for (int i = 0; i < ondemandResponse.size(); i++) {
            if (TextUtils.equals(ondemandResponse.get(i).getName(), tag)) {
                start = Long.parseLong(ondemandResponse.get(i).getStart_timestamp());
                wheelOndemandBookingTypes.add(ondemandResponse.get(i));
                String descr = ondemandResponse.get(i).getDescr();
                allTypes.add(descr + "");
                unit = ondemandResponse.get(i).getUnit();
            }
        }
        // Resetting to position 0 keeps the wheel in step with wheelOndemandBookingTypes before
        // the first price is computed.
        wpChooseRank.setData(allTypes);
        wpChooseRank.setSelectedItemPosition(0);
        caculateNormalClassPrice();
    }
}
