/*
 * Lets the user set up an on-demand booking: pick a category tab, pick a type or rank on a wheel,
 * choose a quantity, and see a price before confirming. onCreateView binds views, creates the
 * presenter and subscribes to an event bus. loadData asks the presenter for categories, servers
 * and the coach count, and the after* callbacks fill the tabs and wheels. Two pricing paths share
 * the count, wheel and price fields: caculateMoney for the target mode chosen by category id 10,
 * and caculateNormalClassPrice for ordinary types. On confirm, a start time is fetched, and
 * afterGetStartTime turns the selection into a CreateBookingRequest sent as JSON to
 * OndemandBookingDetailActivity.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ChangeAMSROndemandBookingTypeEvent;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.Game.TargetRankData;
import com.garralix.gogosuandroid.model.Game.TargetRankStars;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.CommonNavigator;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.CommonNavigatorAdapter;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.FragmentContainerHelper;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.IPagerIndicator;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.IPagerTitleView;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.LinePagerIndicator;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.MagicIndicator;
import com.garralix.gogosuandroid.util.MagicIndicatorUtils.SimplePagerTitleView;
import com.garralix.gogosuandroid.util.RxBus;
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
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * loadData runs only when the inherited flags isFirst, isPrepared and isVisiable allow it. This
 * class sets isPrepared at the end of onCreateView and switches isFirst around category loads.
 */
public class OndemandNewFragment extends BaseAbsFragment implements OndemandNewMvpView {
    @Bind(R.id.guideline_h)
    Guideline guidelineH;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.iv_add)
    ImageButton ivAdd;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.iv_minus)
    ImageButton ivMinus;
    @Bind(R.id.csl_star_layout)
    ConstraintLayout cslStarLayout;
    @Bind(R.id.wp_rank)
    WheelPicker wpRank;
    @Bind(R.id.ll_rank)
    RelativeLayout llRank;
    @Bind(R.id.wp_rank_star)
    WheelPicker wpRankStar;
    @Bind(R.id.ll_star)
    RelativeLayout llStar;
    @Bind(R.id.csl_rank)
    ConstraintLayout cslRank;
    @Bind(R.id.iv_server)
    ImageView ivServer;
    @Bind(R.id.csl_user_info)
    ConstraintLayout cslUserInfo;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.tv_server)
    TextView mServer;
    @Bind(R.id.tv_tag)
    TextView mTag;
    @Bind(R.id.tv_price)
    TextView mPrice;
    @Bind(R.id.csl_target_layout)
    ConstraintLayout mTargetLayout;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_start_count)
    TextView mTvStarCount;
    @Bind(R.id.tv_coach_count)
    TextView mCoachCount;
    @Bind(R.id.iv_back)
    ImageView mBack;
    @Bind(R.id.iv_price)
    ImageView mPriceStatement;
    /**
     * Attached to this fragment in onCreateView before the first loadData, which calls it at once.
     */
    OndemandNewPresenter mPresenter;
    private FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper();
    /**
     * allTypes holds the labels shown on wpRank in normal mode, and wheelOndemandBookingTypes
     * their types, so a wheel position indexes into both.
     */
    List<String> ranks;
    List<String> allTypes;
    /**
     * Rank names for target mode, in the same order as targetRankData, so one wpRank position
     * indexes both lists. These names are also the keys of targetMap.
     */
    List<String> targetRanks;
    List<String> stars;
    /**
     * The quantity shown in tvCount. The add and minus buttons keep it within minValue..maxValue,
     * and setData resets it to 1 on each category switch.
     */
    int count = 1;
    /**
     * Maps a rank name to its star labels. Insertion order matches targetRanks.
     */
    LinkedHashMap<String, List<String>> targetMap = new LinkedHashMap<>();
    ChangeServerDialogFragment serverDialogFragment;
    Gson gson;
    User user;
    /**
     * Chooses which pricing method the buttons and wheels call. It becomes true only when setData
     * picks category id 10.
     */
    boolean isTarget = false;
    /**
     * Price table set by afterGetTargetRankList: one entry per rank, with its star total and
     * per-star price. caculateMoney walks it upward from the selected rank.
     */
    List<TargetRankData> targetRankData = new ArrayList<>();
    MaterialDialog dialog;
    /**
     * Every type returned for the category, including those not shown on the wheel. The non-hourly
     * price lookup filters this list by label and quantity.
     */
    List<OndemandBookingType> allOndemandBookingTypes = new ArrayList<>();
    List<OndemandBookingType> wheelOndemandBookingTypes = new ArrayList<>();
    /**
     * Booking window in the same units as the server's start_timestamp. afterGetStartTime
     * overwrites start before it builds the request.
     */
    long start, end;
    ServerData serverData;
    /**
     * Unit of the last type added to the wheel. "hour" switches pricing to count times the unit
     * price; any other value switches it to a lookup by quantity name.
     */
    String unit;
    Realm realm;
    RealmList<String> reamlStars;
    private int gameId;
    int userId;
    OndemandBookingData.OndemandBookingBean newBooking;
    /**
     * Defaults that apply until setData copies the selected category's bounds.
     */
    int minValue = 1;
    int maxValue = 8;
    String courseName;
    int categoryId;
    CreateBookingRequest mCreateBookingRequest;
    /**
     * The type found by the asynchronous non-hourly lookup. It is null while the lookup runs, when
     * nothing matches, or in hourly mode; in those cases afterGetStartTime falls back to the
     * wheel's type.
     */
    OndemandBookingType ondemandBookingType;
    OndemandBookingData bookings;
    /**
     * A booking type label that arrived over the bus before the wheel had data.
     * afterGetOndemandBooking selects it and then clears it.
     */
    String targetBookingType = null;
    /**
     * Holds the latest category or price query. Only that latest one is cancelled in
     * onDestroyView.
     */
    Subscription subscription;
    Subscription busSubscription;
    /**
     * Category id delivered by QuickOndemandBookingData. When it is nonzero, category loading
     * opens that tab instead of the first.
     */
    int quickOndemandCategoryId;
    /**
     * Forces the tab to be selected again even when categoryId already equals
     * quickOndemandCategoryId. It is set on a game change or a different quick category, and
     * cleared once the tabs are built.
     */
    boolean exsitChangeGameHandle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static OndemandNewFragment newInstance() {
        OndemandNewFragment fragment = new OndemandNewFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_ondemand_new, container, false);
        // Views must be bound before initListener and the wheel setup below, because both
        // dereference the bound fields.
        ButterKnife.bind(this, rootView);
        mPresenter = new OndemandNewPresenter();
        mPresenter.attachView(this);
        initListener();
        // Opened here and closed in onDestroyView. setData reads star labels through it.
        realm = Realm.getDefaultInstance();
        ranks = new ArrayList<>();
        // The wheel gets an empty list until afterGetOndemandBooking or setData supplies real
        // entries.
        wpRank.setData(ranks);
        gson = new Gson();
        userId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getUser_id();
        // An indeterminate progress dialog, built once per view and shared by onShowProgress and
        // onHideProgress.
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
        // Seed the star lists (1 to 10 stars) for the target ranks only once
        if (!SharedPreferenceUtil.hasInitTargetStars(getActivity())) {
            // The same list keeps growing, so the record built at step i holds labels for 1
            // through i stars; for example, i=3 holds three labels. setData later queries
            // TargetRankStars by "id" equal to a rank's star count.
            reamlStars = new RealmList<>();
            for (int i = 1; i <= 10; i++) {
                reamlStars.add(i + "星");
                final TargetRankStars targetRankStars = new TargetRankStars(i, reamlStars);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealm(targetRankStars);
                    }
                });
            }
            // The saved flag stops later views from adding the ten records again.
            SharedPreferenceUtil.saveInitTargetStars(getActivity(), true);
        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Opens StrategyActivity with a fixed page address. This icon is visible only for game 4,
        // as set in loadData.
        mPriceStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), StrategyActivity.class);
                mIntent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.pricing-host.example/pricing");
                startActivity(mIntent);
            }
        });
        // Taken from the stored user. A NotifiyGameChanged event replaces it later.
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
        // Events are delivered on the main thread because every handler touches views. The
        // subscription is cancelled in onDestroyView.
        busSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                        if (o instanceof ChangeAMSROndemandBookingTypeEvent) {
                            // Before the first category load (isFirst still true) or before any types
                            // arrive, the wheel has no matching data, so the type is parked in
                            // targetBookingType.
                            if (!isFirst && allTypes != null && allTypes.size() > 0)
                                wpRank.setSelectedItemPosition(allTypes.indexOf((((ChangeAMSROndemandBookingTypeEvent) o).getBookingType())));
                            else {
                                targetBookingType = ((ChangeAMSROndemandBookingTypeEvent) o).getBookingType();
                            }
                        } else if (o instanceof QuickOndemandBookingData) {
                            // Only the id is recorded here. The tab switch happens the next time
                            // afterGetOndemadBookingCategory runs.
                            quickOndemandCategoryId = ((QuickOndemandBookingData) o).getCategory_id();
                            // If a different category is already chosen, that next run is forced
                            // to select again. A categoryId of 0 means no tab has been picked yet.
                            if (categoryId != 0 && categoryId != quickOndemandCategoryId)
                                exsitChangeGameHandle = true;
                        } else if (o instanceof NotifiyGameChanged) {
                            // Resetting isFirst reopens the gate in loadData, so categories,
                            // servers and the coach count reload for the new game. The indicator
                            // moves back to the first tab.
                            gameId = ((NotifiyGameChanged) o).gameId;
                            isFirst = true;
                            exsitChangeGameHandle = true;
                            fragmentContainerHelper.handlePageSelected(0);
                            loadData();
                        }
                    }
                });
        // Set before loadData so its gate can pass. Visibility is decided by the base class.
        isPrepared = true;
        loadData();
        return rootView;
    }

    public void initListener() {

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at maxValue: with a maximum of 8 and a count of 8, it shows 8 without
                // incrementing. Each change reprices through whichever mode is active.
                tvCount.setText(String.valueOf(count == maxValue ? maxValue : ++count));
                if (isTarget)
                    caculateMoney();
                else
                    caculateNormalClassPrice();
            }
        });
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At or below minValue the count is clamped to minValue; otherwise it is
                // decremented. So count never drops below the category minimum.
                tvCount.setText(String.valueOf(count <= minValue ? (count = minValue) : --count));
                if (isTarget)
                    caculateMoney();
                else
                    caculateNormalClassPrice();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShowProgress();
                // The start time is requested 300 ms after the dialog is shown. afterGetStartTime
                // reads the wheels and count as they stand when it runs, not as they were at the
                // tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getStartTime(gameId, categoryId);
                    }
                }, 300);
            }
        });
        // Placeholder listener. afterGetAllServerData replaces it with one that opens the server
        // picker.
        cslUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Passes once per game: isFirst is cleared when categories arrive, and set again by
        // NotifiyGameChanged.
        if (!isFirst || !isPrepared || !isVisiable)
            return;
        // Game 4 uses its own category request, shows the pricing icon and gives the star wheel an
        // empty list to start with.
        if (gameId == 4) {
            mPresenter.getKingGloryOndemandBookingCategory(gameId);
            mPriceStatement.setVisibility(View.VISIBLE);
            stars = new ArrayList<>();
            wpRankStar.setData(stars);
        } else {
            mPriceStatement.setVisibility(View.GONE);
            mPresenter.getOndemadBookingCategory(gameId);
        }

        // Games 4 and 2 need a server, so the full list is fetched for the picker and the label
        // shows the prompt until a server is known. Game 10 shows no server text; every other game
        // shows a fixed label.
        if (gameId == 4 || gameId == 2) {
            mPresenter.getAllServers(gameId);
            mServer.setText("请选择游戏大区");
        } else if (gameId == 10) {
            mServer.setText("");
        } else {
            mServer.setText("全区");
        }
        // Confirm stays disabled until a price calculation enables it and the server label is no
        // longer the prompt.
        tvConfirm.setEnabled(false);
        if (gameId == 4) {
            // A saved server skips the lookup and posts the user's account and rank for that
            // server right away. Without one, the presenter is asked for the user's server data.
            if (SharedPreferenceUtil.getKingGloryServer(getActivity()) != null) {
                mServer.setText(SharedPreferenceUtil.getKingGloryServer(getActivity()).getName());
                serverData = SharedPreferenceUtil.getKingGloryServer(getActivity());
                mPresenter.postUserGameInfo(serverData.getId(), gameId, user.getGameAccount(), user.getRankId());
            } else {
                mPresenter.getServerData(gameId, String.valueOf(userId));
            }

        } else if (gameId == 2) {
            if (SharedPreferenceUtil.getLOLServer(getActivity()) != null) {
                mServer.setText(SharedPreferenceUtil.getLOLServer(getActivity()).getName());
                serverData = SharedPreferenceUtil.getLOLServer(getActivity());
                mPresenter.postUserGameInfo(serverData.getId(), gameId, user.getGameAccount(), user.getRankId());
            } else {
                mPresenter.getServerData(gameId, String.valueOf(userId));
            }
        }
        // Requested for every game, whichever branch ran above.
        mPresenter.getCoachCount(gameId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing after this may touch them. Realm and both
        // subscriptions are released so pending Rx results are not delivered to the destroyed
        // view.
        ButterKnife.unbind(this);
        fragmentContainerHelper = null;
        realm.close();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        if (dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onShowProgress() {
        if (!dialog.isShowing() && dialog != null)
            dialog.show();
    }

    @Override
    public void onHideProgress() {
        // dismiss is called whether or not the dialog is showing.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetTargetRankList(TargetBookingPrice targetRankData) {
        // end is set one hour (3600) after the start, here and again in afterGetStartTime. Only
        // target bookings read it.
        start = targetRankData.getStart_timestamp();
        end=targetRankData.getStart_timestamp()+3600;
        this.targetRankData.clear();
        // The list is replaced wholesale so no rank from an earlier call remains. setData builds
        // the rank wheel from this list, so it must be filled before category 10 is chosen.
        this.targetRankData.addAll(targetRankData.getPrice_table());
    }

    @Override
    public void afterGetAllRankdata(List<UserGame.RankBean> rankBeans) {

    }

    @Override
    public void afterGetAllServerData(final List<ServerData> serverData) {
        // The server list reaches the dialog as a JSON string built with Gson.
        String s = gson.toJson(serverData);
        serverDialogFragment = ChangeServerDialogFragment.newIntance(gameId, s);
        serverDialogFragment.setOnServerChanged(new ChangeServerDialogFragment.onServerChanged() {
            @Override
            public void onClicked(ServerData server) {
                // The choice is saved per game, so the next loadData can skip the lookup. Game 4
                // also stores the name on its own.
                if (gameId == 4) {
                    SharedPreferenceUtil.saveKgServerName(getActivity(), server.getName());
                    SharedPreferenceUtil.saveKingGloryServers(getActivity(), server);
                } else if (gameId == 2) {
                    SharedPreferenceUtil.saveLOLServers(getActivity(), server);
                }

                mServer.setText(server.getName());
                mPresenter.postUserGameInfo(server.getId(), gameId, user.getGameAccount(), user.getRankId());
                serverDialogFragment.dismiss();
            }
        });

        // Tapping the user info area opens the picker only for the two games that have servers.
        cslUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameId == 4 || gameId == 2)
                    serverDialogFragment.show(getFragmentManager(), "missile");
            }
        });
    }

    /**
     * Prices a climb of count stars, starting from the selected rank and star. The current rank's
     * price covers its remaining stars; each higher rank in targetRankData is then charged per
     * star until the climb is used up, and the rank and star where it ends are shown. Example,
     * with every rank at 5 stars priced 10, 20 and 30, star position 1 (2 stars) and count 5: 3
     * stars at 10 make 30 and need is 2. The next rank turns need into -3, remain into 2 and the
     * price into 30+40=70, ending on that rank at 2 stars.
     */
    public void caculateMoney() {
        if (!isTarget)
            return;
        // Star is the selected rank's star total. stars is the current star, which is the wheel
        // position plus one.
        int Star = targetRankData.get(wpRank.getCurrentItemPosition()).getStars();
        int stars = wpRankStar.getCurrentItemPosition() + 1;
        int price;
        // The climb leaves this rank only when count plus the current stars exceeds the rank's
        // total. Equality stays in the single-rank branch below.
        if (count + stars > Star) {
            price = (Star - stars) * targetRankData.get(wpRank.getCurrentItemPosition()).getPrice();
            int need = count + stars - Star;
            // A climb past the top rank is refused, and the shown price is left unchanged.
            if ((wpRank.getCurrentItemPosition() + 1 == targetRankData.size()) && (need >= 0)) {
                tvConfirm.setEnabled(false);
                Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            // Walk up through the following ranks until the remaining stars are used up
            for (int i = wpRank.getCurrentItemPosition() + 1; i < targetRankData.size(); i++) {
                need -= targetRankData.get(i).getStars();
                // A negative need means the climb ends inside rank i. remain is the number of
                // stars bought there, and that rank's stars plus need is the star reached.
                if (need < 0) {
                    int remain = need + targetRankData.get(i).getStars();
                    price += remain * (targetRankData.get(i).getPrice());
                    tvRank.setText(String.format(getActivity().getResources().getString(R.string.target_raqnk), targetRanks.get(i)));
                    mTvStarCount.setText(String.format(getActivity().getResources().getString(R.string.target_star), String.valueOf(targetRankData.get(i).getStars() + need)));
                    tvConfirm.setEnabled(true);
                    break;
                } else {
                    // The last rank has been fully used and stars are still left over, so the
                    // climb is rejected as above.
                    if ((i == targetRankData.size() - 1) && need > 0) {
                        tvConfirm.setEnabled(false);
                        Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int singlePrice = targetRankData.get(i).getPrice();
                    price += targetRankData.get(i).getStars() * singlePrice;
                    tvConfirm.setEnabled(true);
                    // A need of exactly zero ends the climb on rank i's last star, so that rank is
                    // shown full.
                    if (need == 0) {
                        if (i + 1 > targetRanks.size()) {
                            tvConfirm.setEnabled(false);
                            Toast.makeText(getActivity(), "超出段位限制,请重新选择", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            tvRank.setText(String.format(getActivity().getResources().getString(R.string.target_raqnk), targetRanks.get(i)));
                            mTvStarCount.setText(String.format(getActivity().getResources().getString(R.string.target_star), String.valueOf(targetRankData.get(i).getStars())));
                            tvConfirm.setEnabled(true);
                            break;
                        }
                    }
                }

            }
        } else {
            // Within one rank: a count of 2 from star 2 of a 5-star rank priced 10 costs 20 and
            // ends on star 4.
            price = count * targetRankData.get(wpRank.getCurrentItemPosition()).getPrice();
            tvRank.setText(String.format(getActivity().getResources().getString(R.string.target_raqnk), targetRanks.get(wpRank.getCurrentItemPosition())));
            mTvStarCount.setText(String.format(getActivity().getResources().getString(R.string.target_star), String.valueOf(count + stars)));

        }
        mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(price)));
        // This final enable depends only on the server label, and replaces whatever the steps
        // above set once a price is shown.
        tvConfirm.setEnabled(!TextUtils.equals(mServer.getText(), "请选择游戏大区"));
    }

    @Override
    public void afterGetOndemadBookingCategory(final List<OndemandBookingCategory> mDataList) {
        // Cleared first, so loadData ignores further calls until a game change.
        isFirst = false;
        // Drops the category with that fixed name, collects the rest on an io thread and builds
        // the tabs on the main thread.
        subscription = Observable.from(mDataList)
                .filter(new Func1<OndemandBookingCategory, Boolean>() {
                    @Override
                    public Boolean call(OndemandBookingCategory response) {
                        return !TextUtils.equals(response.getName(), "精准上分");
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OndemandBookingCategory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final List<OndemandBookingCategory> ondemandBookingCategories) {
                        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return mDataList == null ? 0 : ondemandBookingCategories.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                                // courseName is overwritten as each title is built, and again in
                                // setData. It therefore names the selected tab only after setData
                                // runs.
                                courseName = ondemandBookingCategories.get(index).getName();
                                simplePagerTitleView.setText(courseName);
                                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.primary));
                                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.little_text));
                                simplePagerTitleView.setPadding(10, 10, 10, 10);
                                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tab click moves the indicator and reloads the
                                        // wheels for that category.
                                        fragmentContainerHelper.handlePageSelected(index);
                                        setData(ondemandBookingCategories, index);
                                    }
                                });
                                return simplePagerTitleView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                LinePagerIndicator indicator = new LinePagerIndicator(context);
                                indicator.setColors(Color.parseColor("#ffffff"));
                                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                                indicator.setLineWidth(60);
                                return indicator;
                            }
                        });
                        magicIndicator.setNavigator(commonNavigator);
                        fragmentContainerHelper.attachMagicIndicator(magicIndicator);
                        // A pending quick category selects its tab. If its id is not in the list,
                        // index 0 is used.
                        if (quickOndemandCategoryId != 0) {
                            int selectedIndex = 0;
                            for (int i = 0; i < ondemandBookingCategories.size(); i++) {
                                OndemandBookingCategory category = ondemandBookingCategories.get(i);
                                if (category.getId() == quickOndemandCategoryId) {
                                    selectedIndex = i;
                                    break;
                                }
                            }
                            // When the requested category is already current and no game change is
                            // pending, this returns before reselecting and before exsitChangeGameHandle is cleared.
                            if (categoryId == quickOndemandCategoryId && !exsitChangeGameHandle)
                                return;
                            fragmentContainerHelper.handlePageSelected(selectedIndex);
                            setData(ondemandBookingCategories, selectedIndex);
                        } else {
                            fragmentContainerHelper.handlePageSelected(0);
                            setData(ondemandBookingCategories, 0);
                        }
                        // Reached only when a tab was selected by this method.
                        exsitChangeGameHandle = false;
                    }
                });
        // The star wheel affects only target pricing.
        wpRankStar.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                caculateMoney();
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
        wpRank.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int i) {

            }

            @Override
            public void onWheelSelected(int i) {
                // In target mode, the star wheel is refilled with the new rank's labels and reset
                // to its first star.
                if (isTarget) {
                    caculateMoney();
                    wpRankStar.setData(targetMap.get(targetRanks.get(i)));
                    wpRankStar.setSelectedItemPosition(0);
                } else {
                    caculateNormalClassPrice();
                }
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Prices an ordinary booking. With unit "hour", the price is count times the selected wheel
     * type's price, for example 3 × 20 = 60, and it is shown at once. Otherwise an asynchronous
     * search runs over allOndemandBookingTypes for a type whose descr equals the selected wheel
     * label and whose name contains the numeral for count. The first match becomes
     * ondemandBookingType and supplies the price; no match disables confirm.
     */
    public void caculateNormalClassPrice() {
        // Cleared first, so an earlier match cannot be booked while the new lookup is pending or
        // after it finds nothing.
        ondemandBookingType = null;
        if (TextUtils.equals(unit, "hour"))
            mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(count * wheelOndemandBookingTypes.get(wpRank.getCurrentItemPosition()).getPrice())));
        else {
            subscription = Observable.from(allOndemandBookingTypes)
                    .filter(new Func1<OndemandBookingType, Boolean>() {
                        @Override
                        public Boolean call(OndemandBookingType reponse) {
                            return TextUtils.equals(allTypes.get(wpRank.getCurrentItemPosition()), reponse.getDescr());
                        }
                    })
                    .filter(new Func1<OndemandBookingType, Boolean>() {
                        @Override
                        public Boolean call(OndemandBookingType reponse) {
                            return reponse.getName().contains(numToString(count));
                        }
                    })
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
                                tvConfirm.setEnabled(false);
                                return;
                            }
                            ondemandBookingType = ondemandBookingTypes.get(0);
                            mPrice.setText(String.format(getActivity().getResources().getString(R.string.price), String.valueOf(ondemandBookingTypes.get(0).getPrice())));
                        }
                    });
        }
        // Runs before the asynchronous lookup finishes, so an empty result arriving later still
        // disables the button.
        if (!TextUtils.equals(mServer.getText(), "请选择游戏大区"))
            tvConfirm.setEnabled(true);
    }

    /**
     * Returns the Chinese numeral for 1 to 10, the form used inside type names. Any other value,
     * including 0 or more than 10, returns the numeral for 1, so such counts match the one-unit
     * type.
     */
    public String numToString(int value) {
        String s;
        switch (value) {
            case 1:
                s = "一";
                break;
            case 2:
                s = "二";
                break;
            case 3:
                s = "三";
                break;
            case 4:
                s = "四";
                break;
            case 5:
                s = "五";
                break;
            case 6:
                s = "六";
                break;
            case 7:
                s = "七";
                break;
            case 8:
                s = "八";
                break;

            case 9:
                s = "九";
                break;

            case 10:
                s = "十";
                break;
            default:
                s = "一";
        }
        return s;
    }


    /**
     * Switches the form to the category at index. Category id 10 enters target mode: each rank in
     * targetRankData is paired with the Realm star labels for its star total, the wheels show
     * ranks and stars, and a price is computed at once. Any other category leaves target mode and
     * asks the presenter for its types. Both paths reset count to 1, and the category's bounds are
     * copied last.
     */
    public void setData(List<OndemandBookingCategory> mDataList, int index) {
        categoryId = mDataList.get(index).getId();
        if (mDataList.get(index).getId() == 10) {
            targetRanks = new ArrayList<>();
            for (TargetRankData rankData : targetRankData) {
                // Needs the seeded TargetRankStars record for this star count.
                RealmResults realmResults = realm.where(TargetRankStars.class).equalTo("id", rankData.getStars()).findAll();
                targetMap.put(rankData.getName(), ((TargetRankStars) realmResults.get(0)).getStrings());
                targetRanks.add(rankData.getName());
            }
            llStar.setVisibility(View.VISIBLE);
            isTarget = true;
            wpRank.setData(targetRanks);
            wpRank.setSelectedItemPosition(0);
            wpRankStar.setData(targetMap.get(targetRanks.get(0)));
            wpRankStar.setSelectedItemPosition(0);
            mTag.setText("数量(*星)");
            mTargetLayout.setVisibility(View.VISIBLE);
            tvRank.setText(" ?  ");
            mTvStarCount.setText(" X? )");
            mPrice.setText("");
            count = 1;
            tvCount.setText("1");
            caculateMoney();
        } else {
            llStar.setVisibility(View.GONE);
            isTarget = false;
            mPresenter.getOndemandBookingType(gameId, mDataList.get(index).getId());
            mTargetLayout.setVisibility(View.GONE);
            count = 1;
            tvCount.setText("1");

        }
        courseName = mDataList.get(index).getName();
        // These bounds drive the add and minus clamps from now on.
        maxValue = mDataList.get(index).getMax_value();
        minValue = mDataList.get(index).getMin_value();
    }


    @Override
    public void afterGetOndemandBooking(final List<OndemandBookingType> response) {
        // The full list is kept for the quantity lookup even when the wheel shows fewer entries.
        allOndemandBookingTypes.clear();
        allOndemandBookingTypes.addAll(response);
        wheelOndemandBookingTypes.clear();
        allTypes = new ArrayList<>();
        TextPaint tp = new TextPaint();
        tp.setTextSize(getResources().getDimensionPixelSize(R.dimen.wheel_pick_text));
        // Outside game 10, only types that share the first entry's name go on the wheel, so the
        // count is resolved later by caculateNormalClassPrice. In game 10, every type is shown.
        String name = response.get(0).getName();
        for (int i = 0; i < response.size(); i++) {
            if (gameId == 10) {
                long time = Long.parseLong(response.get(i).getStart_timestamp());
                allTypes.add(response.get(i).getDescr() + "");
                wheelOndemandBookingTypes.add(response.get(i));
                unit = response.get(i).getUnit();
            } else {
                if (TextUtils.equals(response.get(i).getName(), name)) {
                    String info = TextUtils.isEmpty(response.get(i).getInfo()) ? "" : response.get(i).getInfo();
                    long time = Long.parseLong(response.get(i).getStart_timestamp());
                    allTypes.add(response.get(i).getDescr() + "");
                    wheelOndemandBookingTypes.add(response.get(i));
                    // unit ends up holding the value from the last entry added.
                    unit = response.get(i).getUnit();
                }
            }
        }
        wpRank.setData(allTypes);
        // A label parked by a bus event wins over the first position, and is consumed here.
        if (!TextUtils.isEmpty(targetBookingType)) {
            wpRank.setSelectedItemPosition(allTypes.indexOf(targetBookingType));
            targetBookingType = null;
        } else {
            wpRank.setSelectedItemPosition(0);
        }
        caculateNormalClassPrice();
        // The quantity label follows the unit only in normal mode.
        if (!isTarget) {
            if (TextUtils.equals(unit, "hour")) {
                mTag.setText("数量(*小时)");
            } else {
                mTag.setText("数量(*局)");
            }
        }

    }

    @Override
    public void afterGetUserGameInfo(UserGame response) {
        // Takes the first server, if it has a name, as the current one, and saves it per game the
        // same way a manual pick does.
        if (response.getServers() != null && response.getServers().size() > 0) {
            if (!TextUtils.isEmpty(response.getServers().get(0).getName())) {
                mServer.setText(response.getServers().get(0).getName());
                if (gameId == 4) {
                    SharedPreferenceUtil.saveKingGloryServers(getActivity(), response.getServers().get(0));
                } else if (gameId == 2) {
                    SharedPreferenceUtil.saveLOLServers(getActivity(), response.getServers().get(0));
                }

                mServer.setText(response.getServers().get(0).getName());
                serverData = response.getServers().get(0);
            }
        }
    }

    @Override
    public void afterGetCoachCount(int count) {
        // Fills the coach count text from a format resource.
        mCoachCount.setText(getActivity().getResources().getString(R.string.ondemand_coach_count_desc, count));
    }

    @Override
    public void afterPostGameInfo() {

    }

    @Override
    public void afterGetStartTime(List<OndemandBookingType> response) {
        // Only the first entry's start is used.
        start = Long.parseLong(response.get(0).getStart_timestamp());
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "kOndemandCourseComfirm");
        // Target bookings carry the rank name, the star (wheel position plus one) and count, in a
        // one-hour window.
        if (isTarget) {
            bookings = new OndemandBookingData();
            bookings.setBooking_type("target");
            end = start + 3600;
            newBooking = new OndemandBookingData.OndemandBookingBean(start, end, 0, wpRankStar.getCurrentItemPosition() + 1, count, targetRanks.get(wpRank.getCurrentItemPosition()));
            bookings.getBookings().add(newBooking);
            mCreateBookingRequest = bookings.targteConvertToCreateBookingRequest();
        } else {
            bookings = new OndemandBookingData();
            // A matched quantity type books one hour. The wheel's type books count hours; for
            // example, a count of 3 ends 10800 after start.
            if (ondemandBookingType != null) {
                newBooking = new OndemandBookingData.OndemandBookingBean(ondemandBookingType.getId(), start, start + 3600, ondemandBookingType);
            } else {
                OndemandBookingType type = wheelOndemandBookingTypes.get(wpRank.getCurrentItemPosition());
                newBooking = new OndemandBookingData.OndemandBookingBean(type.getId(), start, start + 3600L * count, type);
            }
            bookings.getBookings().add(newBooking);
            mCreateBookingRequest = bookings.convertToCreateBookingRequest();
        }
        Intent intent = new Intent(getActivity(), OndemandBookingDetailActivity.class);
        Gson gson = new Gson();
        // The request travels as JSON under INTENT_PSAA_PARCELABLE_DATA, together with the course
        // name and a fixed deposit coach id of 0.
        String data = gson.toJson(mCreateBookingRequest);
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", courseName);
        intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", 0);
        intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", data);
        intent.putExtra("IS_ONE_MORE_ORDER", false);
        startActivity(intent);
    }
}
