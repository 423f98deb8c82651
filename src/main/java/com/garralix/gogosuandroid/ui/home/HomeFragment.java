/*
 * Shows the home feed as a two-column grid whose rows come from the presenter's response for the
 * current game id. onCreateView binds the views, attaches a HomePresenter, registers a binder per
 * item class with one MultiTypeAdapter, listens on RxBus for game-change, refresh, visibility and
 * questionnaire events, and requests data. afterGetNewHomeData then rebuilds the shared items
 * list: the banner, navigation and ranking rows, an optional promote block, paired coach cards in
 * a game-dependent order, and capped video and document lists. Voice previews share one
 * MediaPlayer, one timer and the last clicked pair of views, so only one clip plays at a time.
 * onDestroyView releases the bus subscription, the timer and the player, and onDestroy detaches
 * the presenter.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.BannerSwitchGameAction;
import com.garralix.gogosuandroid.event.ChangeServerRefreshEvent;
import com.garralix.gogosuandroid.event.FilterAction;
import com.garralix.gogosuandroid.event.FragmentIsVisiableEvent;
import com.garralix.gogosuandroid.event.HideHomeToolBar;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Coupon.RewardCoupon;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachListData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;
import com.garralix.gogosuandroid.ui.directory.GirlWithVoiceBinder;
import com.garralix.gogosuandroid.ui.directory.ProfessionalActivity;
import com.garralix.gogosuandroid.ui.directory.VoiceActorBinder;
import com.garralix.gogosuandroid.ui.discovery.homeRecommendCoach.HomeRecommendCoachListBinder;
import com.garralix.gogosuandroid.ui.home.HomeBanner.HomeBannerViewProvider;
import com.garralix.gogosuandroid.ui.home.SlideBanner.JumpUtils;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.home.homeNavigate.HomeNavigation;
import com.garralix.gogosuandroid.ui.home.homeNavigate.HomeNavigationViewProvider;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.soulmate.SoulmateMatchActivity;
import com.garralix.gogosuandroid.ui.soulmate.SoulmateQuestionActivity;
import com.garralix.gogosuandroid.ui.video.getvideoplaylist.GetVideoPlayListViewProvider;
import com.garralix.gogosuandroid.util.GuideUtils.ScreenUtils;
import com.garralix.gogosuandroid.util.HomeItemDecoration;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter calls back through HomeMvpView between attachView in onCreateView and detachView
 * in onDestroy.
 */
public class HomeFragment extends Fragment implements HomeMvpView {

    private static final Object lock = new Object();

    /**
     * These three fields are assigned by ButterKnife.bind in onCreateView and stay null before
     * that call.
     */
    @Bind(R.id.view_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.sdv_first_order)
    SimpleDraweeView mFirstOrder;

    DraweeController controller;
    /**
     * Timer for the clip now playing, created by playAudio. It is cancelled when another clip
     * starts, on FragmentIsVisiableEvent and in onDestroyView.
     */
    Subscription subscription;
    /**
     * RxBus subscription made in onCreateView and handed back to the bus in onDestroyView.
     */
    Subscription mSubscription;
    /**
     * Loading dialog, shown by onShowProgress and on SoulmateQuestion events; onShowProgress needs
     * it already built.
     */
    MaterialDialog dialog;
    MaterialDialog materialDialog;

    /**
     * Backing list of the adapter, rebuilt in full by afterGetNewHomeData. The span lookup reads
     * it by position, so it must match what the adapter shows.
     */
    Items items;
    GridLayoutManager gridLayoutManager;
    MultiTypeAdapter multiTypeAdapter;
    HideHomeToolBar hideHomeToolBar;
    /**
     * One spacer instance, added many times as the gap after each section.
     */
    HomeFillBlank homeFillBlank;
    HomeItemDecoration itemDecoration;

    /**
     * Last response, kept so the hot-recommend click can pass it to the directory screen as JSON.
     */
    NewHomeData homeData;

    /**
     * Playback state shared by both voice click handlers, the playAudio timer, the visibility
     * event and onDestroyView. The ImageView is the play icon, hidden while a clip plays, and the
     * drawee is the animated voice view of the same card.
     */
    MediaPlayer mPlayer;
    SimpleDraweeView preDraweeView;
    ImageView preImageview;

    Button button;

    VoiceActorBinder voiceActorBinder;
    GirlWithVoiceBinder girlWithVoiceBinder;
    HomePageVipBannerBinder vipBannerBinder;

    /**
     * Length in seconds of the current clip, compared with elapsed whole seconds by the playAudio
     * timer. It keeps its old value when a click passes an empty length.
     */
    int voiceLength;
    int prevGameId;
    /**
     * Current game id. It selects the request in getData, the order of sections and the binder
     * chosen for coach cards.
     */
    int gameId;
    /**
     * Screen width in pixels, measured in onCreate and used for the card width in onCreateView.
     */
    int windowsWight;

    /**
     * Navigation icons whose app is non-null, in response order. onClickNavigate indexes this
     * list, so positions are counted after the filtering.
     */
    List<NewHomeData.BannerBean> iconsBean = new ArrayList<>();

    /**
     * True for odd user ids. The promote block is shown only when this is true, and it stays false
     * when the stored id is 0.
     */
    boolean isOddNumber;

    private HomePresenter mPresenter;

    /**
     * A null callback makes the scroll listener skip the top-bar colour change.
     */
    public void setmScrollCallBack(scrollCallBack mScrollCallBack) {
        this.mScrollCallBack = mScrollCallBack;
    }

    /**
     * The scroll listener calls one of these two methods on every onScrolled event, not only when
     * the side of the threshold changes.
     */
    public interface scrollCallBack {
        void changeTopBarColorBlack();
        void changeTopBarColorTransparent();
    }

    /**
     * Scroll distance in pixels past which the top bar turns black, set to 40 dp in onCreateView.
     */
    float scrollThreshold = 0;

    /**
     * For dp units applyDimension multiplies by the display density; at density 3.0, 40 dp gives
     * 120 px.
     */
    private float dpToPx(float valueInDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    HomeFragment.scrollCallBack mScrollCallBack = null;

    /**
     * The flag goes into the arguments Bundle, so onCreate can read it again when the system
     * recreates the fragment.
     */
    public static HomeFragment newInstance(boolean hasMadeFirstOrder) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("HAS_MADE_FIRST_ORDER", hasMadeFirstOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the argument written by newInstance and treats a missing key as true. The width is
     * measured here because onCreateView needs it to size the cards.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasMadeFirstOrder = getArguments().getBoolean("HAS_MADE_FIRST_ORDER", true);
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        windowsWight = metric.widthPixels;
    }

    /**
     * Looked up in the host activity's layout, not this fragment's, so the video and document
     * titles can switch the host pager to page 0.
     */
    NonScrollableViewPager mViewPager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Parity of the stored user id decides whether the promote block appears, for example id 7
        // gives true and id 8 gives false.
        int userId = SharedPreferenceUtil.getUserFromSharedPreference(getContext()).getUser_id();
        if (userId != 0) {
            if (userId % 2 == 0) {
                isOddNumber = false;
            } else {
                isOddNumber = true;
            }
        }
        // Needs resources, so it is computed here rather than in the field initialiser, and it
        // runs before the scroll listener that reads it is added.
        scrollThreshold = dpToPx(40);
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);

        // getY has no meaningful value until the first layout pass, so the position is read in a
        // global-layout callback that runs once and then unregisters itself.
        ViewTreeObserver treeObserver = mRecyclerView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取某个View相对于父控件的Y轴位置
                SharedPreferenceUtil.setChangeGameArrowYPosition(getActivity(), (int)mRecyclerView.getY());
                // 移除视图树监听
                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Built before onShowProgress is called below, because that method reads the dialog's
        // custom view.
        dialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.item_loading, true)
                .build();

        // The presenter must be attached before the first getData call and before any bus event,
        // since both call into it.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        items = new Items();
        homeFillBlank = new HomeFillBlank();
        // The adapter wraps the same items list that afterGetNewHomeData clears and refills.
        multiTypeAdapter = new MultiTypeAdapter(items);

        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getContext()).getGame_id();
        // Fresco loads the drawable through a local resource URI whose path is the resource id,
        // and auto-play runs its animation.
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.first_order_coupon))
                .build();
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        mFirstOrder.setController(controller);
        // Ranking row binder with three click actions: the rank page, the directory with the last
        // response, and the VIP course list for the current game id.
        HomeCoachRankingBinder rankBinder = new HomeCoachRankingBinder();
        rankBinder.setRankAction(new HomeCoachRankingBinder.OnRankClickedAction() {
            @Override
            public void onClicked() {
                Intent intent = new Intent(getActivity(), ProfessionalActivity.class);
                intent.putExtra("FROM_DIRECTORY_RANK_PAGE", true);
                startActivity(intent);
            }
        });
        rankBinder.setHotRecommondAction(new HomeCoachRankingBinder.OnHotRecommondClickedAction() {
            @Override
            public void onClicked() {
                Gson gson = new Gson();
                Intent mDirectoryIntent = new Intent(getActivity(), DirectoryActivity.class);
                mDirectoryIntent.putExtra("DIRECTORY_CURRENT_ITEM", 0);
                // Gson serialises the whole last response. Before the first response arrives,
                // homeData is null and the extra holds the JSON text null.
                mDirectoryIntent.putExtra("DIRECTORY_COACHLIST", gson.toJson(homeData));
                startActivity(mDirectoryIntent);
            }
        });
        rankBinder.setVipCourseAction(new HomeCoachRankingBinder.OnVipCourseClickedAction() {
            @Override
            public void onClicked() {
                Intent intent = new Intent(getActivity(), VipCourseListActivity.class);
                intent.putExtra("GAME_ID", gameId);
                startActivity(intent);
            }
        });
        multiTypeAdapter.register(NewHomeData.HomeRankingData.class, rankBinder);
        multiTypeAdapter.register(RecommendCoachListData.class, new HomeRecommendCoachListBinder());
        multiTypeAdapter.register(GetPlayListData.PlaylistBean.class, new GetVideoPlayListViewProvider(getActivity()));
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(getActivity()));
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(getActivity()));

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        mViewPager = (NonScrollableViewPager) getActivity().findViewById(R.id.fl_container);

        HomeBannerViewProvider bannerViewProvider = new HomeBannerViewProvider(getActivity());

        // The loading dialog is shown before the first request, so it covers the wait for
        // afterGetNewHomeData or onLoadFail.
        onShowProgress();

        // Bus events are delivered on the main thread, so the handlers below can touch views and
        // the shared playback fields directly.
        mSubscription = RxBus.getDefault()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The banner event carries the game id as a string. Nothing happens when
                        // it equals the stored id. Otherwise the id is saved to the stored user
                        // and the fields, the feed is refetched and the presenter is told.
                        if (o instanceof BannerSwitchGameAction) {
                            // This local shadows the gameId field, which is why the field is
                            // written through HomeFragment.this below.
                            String gameId = ((BannerSwitchGameAction) o).getGameId();
                            if (!TextUtils.equals(gameId, String.valueOf(SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id()))) {
                                User user = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
                                user.setGame_id(Integer.valueOf(gameId));
                                prevGameId = Integer.valueOf(gameId);
                                HomeFragment.this.gameId = Integer.valueOf(gameId);
                                SharedPreferenceUtil.saveUserToSharedPreference(user, getActivity());
                                getData(Integer.valueOf(gameId));
                                mPresenter.changeGameId(gameId);
                            }
                        } else if(o instanceof NotifiyGameChanged){
                            getData(((NotifiyGameChanged) o).getGameId());
                            gameId = ((NotifiyGameChanged) o).getGameId();
                        } else if(o instanceof OndemandChangeGameIdAction){
                            gameId = ((OndemandChangeGameIdAction) o).getGameId();
                            User changedUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity());
                            changedUser.setGame_id(gameId);
                            SharedPreferenceUtil.saveUserToSharedPreference(changedUser, getActivity());
                            getData(gameId);
                        } else if (o instanceof ChangeServerRefreshEvent) {
                            items.clear();
                            getData(gameId);
                        } else if (o instanceof FragmentIsVisiableEvent) {
                            if (mPlayer != null) {
                                preDraweeView.setVisibility(View.GONE);
                                preImageview.setVisibility(View.VISIBLE);
                                subscription.unsubscribe();

                                // stop throws IllegalStateException in player states that do not
                                // allow it, and catching it lets release still run.
                                try {
                                    mPlayer.stop();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                                mPlayer.release();
                                mPlayer = null;
                            }
                        } else if (o instanceof SoulmateQuestion) {
                            dialog.show();
                            mPresenter.checkSoulmateQuestions();
                        }
                    }
                });

        // First request for the game id read from the stored user.
        getData(gameId);


        // Animated voice indicator; both voice binders receive the same controller.
        Uri uriVoice = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.voicegif))
                .build();
        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uriVoice)
                .setAutoPlayAnimations(true)
                .build();
        multiTypeAdapter.register(NewHomeData.class, bannerViewProvider);
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        // Title ids come from afterGetNewHomeData: 0 coaches, 1 girls, 2 new coaches, 3 videos, 4
        // documents and 7 promotes. The analytics event below fires for every click, before the
        // switch.
        multiTypeAdapter.register(TitleView.class, new TitleViewProvider(getActivity(), new TitleViewProvider.OnItemClickListener() {
            @Override
            public void OnItemCLick(TitleView titleView) {
                Intent mDirectoryIntent = new Intent(getActivity(), DirectoryActivity.class);
                MobclickAgent.onEvent(getActivity(), "GGSHomePageScanAllCoach");

                switch (titleView.getId()) {
                    case 0:
                        //高手
                        MobclickAgent.onEvent(getActivity().getApplicationContext(), "kHomePageRecommondClicked", "高手");
                        mDirectoryIntent.putExtra("DIRECTORY_CURRENT_ITEM", 0);
                        startActivity(mDirectoryIntent);
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity().getApplicationContext(), "kHomePageRecommondClicked", "女神");
                        mDirectoryIntent.putExtra("DIRECTORY_CURRENT_ITEM", 1);
                        startActivity(mDirectoryIntent);
                        break;

                    // These ids open the new-coach list through a separate intent, so the
                    // DIRECTORY_CURRENT_ITEM extra is not set.
                    case 2:
                    case 6:
                        Intent intent = new Intent(getActivity(), DirectoryActivity.class);
                        intent.putExtra("TOOL_BAR_TITLE", "新秀列表");
                        intent.putExtra("DIRECTORY_TYPE", "new_coach");
                        intent.putExtra("IS_SALE", true);
                        startActivity(intent);
                        break;

                    // Video and document titles switch the host pager to page 0 and post a
                    // FilterAction on the bus with the matching type.
                    case 3:
                        MobclickAgent.onEvent(getActivity().getApplicationContext(), "kHomePageRecommondClicked", "视频");
                        mViewPager.setCurrentItem(0);
                        RxBus.getDefault().send(new FilterAction("video"));
                        break;

                    case 4:
                        MobclickAgent.onEvent(getActivity().getApplicationContext(), "kHomePageRecommondClicked", "资讯");
                        mViewPager.setCurrentItem(0);
                        RxBus.getDefault().send(new FilterAction("document"));
                        break;

                    case 5:
                        jumpToVoiceActorList();
                        break;

                    // Opens page 1 of the directory with the all_coach type.
                    case 7:
                        mDirectoryIntent.putExtra("DIRECTORY_CURRENT_ITEM", 1);
                        mDirectoryIntent.putExtra("DIRECTORY_TYPE", "all_coach");
                        startActivity(mDirectoryIntent);
                        break;
                }
            }
        }));

        // Card width for one of two columns: 30 dp of spacing is removed from the screen width and
        // the rest is halved. With a 1080 px screen and 90 px of spacing, (1080 - 90) / 2 = 495
        // px.
        int mViewWidth = (windowsWight - ScreenUtils.dp2px(getContext(), 30))/2;
        girlWithVoiceBinder = new GirlWithVoiceBinder(mViewWidth, gameId, controller, getActivity().getApplicationContext());
        voiceActorBinder = new VoiceActorBinder(mViewWidth, gameId, controller, getActivity().getApplicationContext());
        // Restores the previous card's play icon, cancels its timer and releases its player, then
        // hides the clicked card's icon and starts the new clip. If setDataSource fails, the icon
        // is shown again. The clicked views are stored even when playback fails.
        girlWithVoiceBinder.setOnVoicePlayClick((path, length, draweeView, imageView) -> {
            if(preImageview != null) {
                if(preImageview.getVisibility() == View.GONE) {
                    preImageview.setVisibility(View.VISIBLE);
                }
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
            if (mPlayer != null) {
                try {
                    mPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mPlayer.release();
                mPlayer = null;
            }
            imageView.setVisibility(View.GONE);

            try {
                playAudio(path);
            } catch (IOException e) {
                e.printStackTrace();
                imageView.setVisibility(View.VISIBLE);
            }
            // These are assigned only after the previous card has been restored, because the code
            // above reads the old values.
            preDraweeView = draweeView;
            preImageview = imageView;
            if(!TextUtils.isEmpty(length)) {
                voiceLength = Integer.valueOf(length);
            }

        });

        // Same steps as the other voice binder's handler, for voice-actor cards.
        voiceActorBinder.setOnVoicePlayClick(new VoiceActorBinder.OnVoicePlayClick() {
            @Override
            public void playVoice(String path, String length, SimpleDraweeView draweeView, ImageView imageView) {
                if(preImageview != null) {
                    if(preImageview.getVisibility() == View.GONE) {
                        preImageview.setVisibility(View.VISIBLE);
                    }
                }
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                if (mPlayer != null) {
                    try {
                        mPlayer.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    mPlayer.release();
                    mPlayer = null;
                }
                imageView.setVisibility(View.GONE);

                try {
                    playAudio(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    imageView.setVisibility(View.VISIBLE);
                }
                preDraweeView = draweeView;
                preImageview = imageView;
                if(!TextUtils.isEmpty(length)) {
                    voiceLength = Integer.valueOf(length);
                }
            }
        });
        // Both binders handle RecommendCoachData, and the linker returns the index into the to()
        // list: 0 for the girl-with-voice card for any game but 10, and 1 for the voice-actor card
        // for game 10. It reads the field at bind time, so a game change takes effect on the next
        // bind.
        multiTypeAdapter.register(RecommendCoachData.class)
                .to(
                        girlWithVoiceBinder,
                        voiceActorBinder
                ).withLinker((position, item) -> {
                    if(gameId != 10) {
                        return 0;
                    } else {
                        return 1;
                    }
                });

        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(getActivity()));
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Coach cards take one of the two columns, so they pair up side by side, and every other
        // row spans both columns. afterGetNewHomeData trims odd coach counts so that no card is
        // left alone on a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof RecommendCoachData ? 1 : 2;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(multiTypeAdapter);
        prevGameId = gameId;

        materialDialog = new MaterialDialog.Builder(getContext())
                .content("登入PLAYHUB官网playhub.example，到右上角“我的PLAYHUB”点击“申请成为教练完成申请步骤等待审核通过后即可成为高手电竞教练")
                .canceledOnTouchOutside(true)
                .positiveText("确认")
                .onPositive((dialog1, which) -> dialog1.dismiss())
                .positiveColorRes(R.color.color_primary)
                .build();

        hideHomeToolBar = new HideHomeToolBar(false);
        // The network-error view is inflated lazily, so its retry button is wired up when that
        // state inflates. The button refetches whatever gameId holds at click time.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: network error view
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener((v) -> {
                    getData(gameId);
                });
            }
        });

        // Casts the host to MainActivity, so this fragment expects to be hosted there.
        mFirstOrder.setOnClickListener((v)-> {
            ((MainActivity)getActivity()).changeToOndemandBookingTab();
        });

        // scrollDy adds up every dy since the listener was added, which gives the list's offset.
        // With a 120 px threshold, scrolling 150 px down turns the bar black, and scrolling back
        // to 100 px makes it transparent again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int scrollDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDy += dy;
                if (scrollDy > scrollThreshold) {
                    if (mScrollCallBack != null) {
                        mScrollCallBack.changeTopBarColorBlack();
                    }
                } else {
                    if (mScrollCallBack != null) {
                        mScrollCallBack.changeTopBarColorTransparent();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        return rootView;
    }

    /**
     * Opens page 1 of the directory with the voice-actor list type.
     */
    public void jumpToVoiceActorList() {
        Intent intent = new Intent(getActivity(), DirectoryActivity.class);
        intent.putExtra("TOOL_BAR_TITLE", "声优列表");
        intent.putExtra("DIRECTORY_TYPE", "voice_actor");
        intent.putExtra("DIRECTORY_CURRENT_ITEM", 1);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Game 8 also sends the server name stored in preferences, and every other game sends an empty
     * string. The last argument is always 2.
     */
    public void getData(int gameId) {
        if(gameId == 8) {
            mPresenter.getNewHomeData(gameId, SharedPreferenceUtil.getMobilePubgServerName(getActivity()), 2);
        } else {
            mPresenter.getNewHomeData(gameId, "", 2);
        }
    }

    /**
     * Callers release the previous player first, because this method replaces mPlayer. If
     * setDataSource fails, the new player is released and the IOException is rethrown so the
     * caller can restore the icon. prepareAsync runs last, after all listeners are set, and the
     * prepared listener starts playback.
     */
    public void playAudio(String filePath) throws IOException {
        mPlayer = new MediaPlayer();
        long currentTime = System.currentTimeMillis();

        try {
            mPlayer.setDataSource(filePath);
        } catch (IOException e) {
            mPlayer.release();
            mPlayer = null;
            throw e;
        }
        mPlayer.setOnPreparedListener((mp)-> {
            mPlayer.start();
        });

        // Ticks every second starting at 0. Once whole elapsed seconds reach voiceLength, the
        // previous item's icon is restored. For example, voiceLength 5 restores it at the tick
        // about 5 s after the call. currentTime is taken before preparation, so preparation time
        // is counted.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Integer division counts whole seconds only, so 4999 ms gives 4 and does
                        // not yet reach a length of 5. A voiceLength of 0 restores the icon on the
                        // first tick.
                        if((System.currentTimeMillis() - currentTime)/1000 >= voiceLength) {
                            // The first tick is posted to the main thread while the click handler
                            // is still running there, so it arrives after the handler has set
                            // preDraweeView and preImageview.
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            this.unsubscribe();
                        }
                    }
                });
        // Completion releases the player only. The timer still restores the icon once the length
        // has elapsed.
        mPlayer.setOnCompletionListener((mp) -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });
        mPlayer.prepareAsync();
    }

    /**
     * Does nothing while the dialog is already showing; otherwise it gives the loading view a new
     * animated controller on each show.
     */
    @Override
    public void onShowProgress() {
        if (!dialog.isShowing()) {
            Uri loading_gif = new Uri.Builder()
                    .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                    .path(String.valueOf(R.drawable.loading))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(loading_gif)
                    .setAutoPlayAnimations(true)
                    .build();
            SimpleDraweeView loading_section = (SimpleDraweeView) dialog.getCustomView().findViewById(R.id.loading_gif);
            loading_section.setController(controller);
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

    /**
     * Dismisses the loading dialog and switches to the network-error state, whose inflate listener
     * adds the retry button.
     */
    @Override
    public void onLoadFail() {
        dialog.dismiss();
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void getHomeData(GetHomeData data) {

    }

    /**
     * Shows the reward dialog through the child fragment manager, so it is tied to this fragment.
     */
    @Override
    public void getRewardCouponList(RewardCoupon rewardCoupon) {
        RedPackageDialogFragment fragment = RedPackageDialogFragment.newInstance(rewardCoupon);
        fragment.show(getChildFragmentManager(), "missile");
    }

    /**
     * Saves the current time in milliseconds as a string.
     */
    @Override
    public void saveTime() {
        SharedPreferenceUtil.saveGetCouponTime(getActivity(), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * hasMadeFirstOrder is replaced by the argument in onCreate. hasShowBefore limits the coupon
     * dialog to one showing per fragment instance.
     */
    boolean hasMadeFirstOrder = false;
    boolean hasShowBefore = false;

    NewHomeData.BannerBean bannerData;
    NewHomeData.BannerBean removeBean;

    /**
     * Rebuilds the whole feed from one response. The old decoration is removed first, so
     * decorations do not pile up across refreshes.
     */
    @Override
    public void afterGetNewHomeData(NewHomeData data) {
        homeData = data;
        simpleMultiStateView.setViewState(10001);
        mRecyclerView.removeAllViews();
        mRecyclerView.removeItemDecoration(itemDecoration);
        items.clear();
        iconsBean.clear();
        // An odd card count loses its last card, so the cards fill rows of two; for example, 5
        // coaches become 4. The same rule applies to girls and new coaches below.
        if(data.getLanding_data().getCoaches().size() % 2 != 0 && data.getLanding_data().getCoaches().size() != 0) {
            data.getLanding_data().getCoaches().remove(data.getLanding_data().getCoaches().size() - 1);
        }

        if(data.getLanding_data().getGirls().size() % 2 != 0  && data.getLanding_data().getGirls().size() != 0) {
            data.getLanding_data().getGirls().remove(data.getLanding_data().getGirls().size() - 1);
        }

        if(data.getLanding_data().getNoobs().size() % 2 != 0 && data.getLanding_data().getNoobs().size() != 0) {
            data.getLanding_data().getNoobs().remove(data.getLanding_data().getNoobs().size() - 1);
        }

        // Banners without an app are collected first and removed afterwards, because removing
        // inside the for-each loop would throw ConcurrentModificationException.
        List<NewHomeData.BannerBean> removeBeans = new ArrayList<>();
        for(NewHomeData.BannerBean bannerBean : data.getBanners()) {
            if (bannerBean.getApp() == null) {
                removeBean = bannerBean;
                removeBeans.add(bannerBean);
            }
        }
        if(removeBean != null) {
            data.getBanners().removeAll(removeBeans);
        }

        // Once a first order exists, the flag is saved and the coupon icon hidden. Otherwise the
        // coupon banner goes in front of the other banners and the coupon dialog is offered.
        if (hasMadeFirstOrder) {
            startJump();
        } else {
            data.getBanners().add(0, data.getFirst_booking_coupon_data());
            bannerData = data.getFirst_booking_coupon_data();
            aftercheckFirstOrder();
        }
        // The response itself is the banner row, drawn by the provider registered for NewHomeData.
        items.add(data);

        for(NewHomeData.BannerBean mIconsBean : data.getIcons()) {
            if( mIconsBean.getApp() != null) {
                iconsBean.add(mIconsBean);
            }
        }
        // Registered again on every response with the iconsBean list just refilled above, so the
        // navigation row and onClickNavigate see the same icons in the same order.
        multiTypeAdapter.register(HomeNavigation.class, new HomeNavigationViewProvider(this, getActivity(), iconsBean));
        items.add(new HomeNavigation());

        NewHomeData.HomeRankingData rankingData = new NewHomeData.HomeRankingData();
        rankingData.setRanking_data(data.getRanking_data());
        items.add(rankingData);
        // The promote block needs a non-null, non-empty promote list and an odd user id.
        if(data.getLanding_data().getPromotes() != null) {
            if(data.getLanding_data().getPromotes().size() > 0 && isOddNumber) {
                items.add(new TitleView(7, "热门推荐"));
                items.add(new RecommendCoachListData(data.getLanding_data().getPromotes()));
                items.add(homeFillBlank);
            }
        }
        // items.size() is taken before any section is added, so it counts only the header rows: 3
        // for banner, navigation and ranking, or 6 with the promote block. The decoration also
        // receives the trimmed card counts.
        itemDecoration = new HomeItemDecoration(30,
                items.size(),
                data.getLanding_data().getCoaches().size(),
                data.getLanding_data().getGirls().size(),
                data.getLanding_data().getNoobs().size());
        mRecyclerView.addItemDecoration(itemDecoration);
        // Game 4 lists coaches before girls, and every other game lists girls first.
        if (gameId == 4) {
            items.add(new TitleView(0, "高手推荐"));
            items.addAll(data.getLanding_data().getCoaches());
            items.add(homeFillBlank);
            items.add(new TitleView(1, "女神推荐"));
            items.addAll(data.getLanding_data().getGirls());
            items.add(homeFillBlank);
        } else {
            items.add(new TitleView(1, "女神推荐"));
            items.addAll(data.getLanding_data().getGirls());
            items.add(homeFillBlank);
            items.add(new TitleView(0, "高手推荐"));
            items.addAll(data.getLanding_data().getCoaches());
            items.add(homeFillBlank);
        }

        // The new-coach section is added only when at least one card is left after trimming.
        if (data.getLanding_data().getNoobs().size() != 0) {
            items.add(new TitleView(2, "新秀列表"));
            items.addAll(data.getLanding_data().getNoobs());
            items.add(homeFillBlank);
        }

        // At most six videos are shown, for example the first 6 of 9; documents below use the same
        // cap and end without a spacer.
        if(data.getLanding_data().getVideos().size() != 0) {
            items.add(new TitleView(3, "精彩视频"));
            if(data.getLanding_data().getVideos().size() > 6) {
                items.addAll(data.getLanding_data().getVideos().subList(0, 6));
            } else {
                items.addAll(data.getLanding_data().getVideos());
            }
            items.add(homeFillBlank);
        }
        if(data.getLanding_data().getDocuments().size() != 0) {
            items.add(new TitleView(4, "综合资讯"));
            if(data.getLanding_data().getDocuments().size() > 6) {
                items.addAll(data.getLanding_data().getDocuments().subList(0, 6));
            } else {
                items.addAll(data.getLanding_data().getDocuments());
            }
        }


        // Hands over the same list instance again and redraws every row.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty record opens the match screen; otherwise the questionnaire opens.
     */
    @Override
    public void afterCheckSoulmateQuestions(GarralixResourceApiResponse<SoulmateQuestionResult> response) {
        if (!response.getData().getRecord().isEmpty()) {
            Intent intent = new Intent(getActivity(), SoulmateMatchActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), SoulmateQuestionActivity.class);
            getActivity().startActivity(intent);
        }
    }

    FirstOrderCouponDialog fragment;

    /**
     * Shows the coupon dialog only if it has not been shown by this instance and no earlier dialog
     * is visible. The dialog cannot be cancelled, and the floating coupon icon becomes visible
     * with it.
     */
    @Override
    public void aftercheckFirstOrder() {
        if (!hasShowBefore) {
            if(fragment == null || !fragment.isVisible()) {
                fragment = FirstOrderCouponDialog.newInstance(bannerData);
                fragment.show(getChildFragmentManager(), "missile");
                fragment.setCancelable(false);
                mFirstOrder.setVisibility(View.VISIBLE);
                hasShowBefore = true;
            }
        }
    }

    /**
     * Saves the first-order flag and hides the floating coupon icon.
     */
    @Override
    public void startJump() {
        SharedPreferenceUtil.saveHasMadeFirstOrder(getActivity(), true);
        mFirstOrder.setVisibility(View.GONE);
    }

    @Override
    public void saveState() {
        SharedPreferenceUtil.saveFirstOrderCouponState(getActivity(), true);
    }

    /**
     * Opens the coach's profile on tab 1, using the username as the title when the name is null.
     */
    public void onClickPriceLayout(GetHomeData.CoachesBean.UsersDataBean item) {
        // 教练详情
        Intent mIntent = new Intent(getActivity(), UserIntroActicity.class);
        mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 1);
        mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
        mIntent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getUsername());
        mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
        startActivity(mIntent);
    }


    /**
     * Ignores positions beyond the filtered icon list. The local variable shadows the field of the
     * same name.
     */
    public void onClickNavigate(int position){
        if(position < iconsBean.size()){
            NewHomeData.BannerBean iconsBean = this.iconsBean.get(position);
            JumpUtils.jump(getActivity(), iconsBean);
        }

    }

    /**
     * Gives the bus subscription back, cancels the clip timer and stops and releases the player,
     * so no callback touches the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unSubscribe(mSubscription);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Detaches the presenter last, so callbacks are accepted until the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
