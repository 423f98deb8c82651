/*
 * Shows a discovery feed that mixes videos, articles, a horizontal topic strip and recommended
 * coaches with voice clips in one RecyclerView. The presenter fetches data using a shared
 * DiscoveryOption that holds the game, page, topic type and sort settings. Results come back
 * through the DiscoveryMvpView callbacks, and afterGetMixInfo rebuilds or extends the item list
 * there. Pull-to-refresh, endless scrolling, game-change events from RxBus and the error-state
 * retry button all go through refreshData or the presenter. The topic and coach callbacks must
 * fill topicList and recommondCoachList before page 1 of the mix arrives, because afterGetMixInfo
 * reads both. Voice playback keeps one MediaPlayer and one one-second timer at a time, and
 * onDestroyView tears down both.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FilterAction;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Discover.AllTopicData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.Discover.TopicData;
import com.garralix.gogosuandroid.model.Discover.TopicList;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.directory.ManWithVoiceBinder;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlankProvider;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;
import com.garralix.gogosuandroid.ui.search.VideoInfoProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoveryNewFragment extends BaseAbsFragment implements DiscoveryMvpView {

    @Bind(R.id.srl_discovery)
    SwipeRefreshLayout mSwipe;
    @Bind(R.id.rv_discovery)
    RecyclerView mixRecyler;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Retry button inside the error state view. It is looked up only when that state is inflated.
     */
    Button button;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    DiscoveryFragmentPresenter mPresenter;
    LinearLayoutManager linearLayoutManager;
    DiscoveryOption mDiscoveryOption;
    /**
     * Page of the feed last requested. It is reset to 1 on any refresh and raised by the endless
     * scroll listener.
     */
    private String lastSortField = "publish";
    /**
     * Gate for loadData. It is cleared after the first mix result and set again by game-change
     * events.
     */
    boolean isFirst = true;
    AllTopicData allTopicData = new AllTopicData();
    private int currentPage = 1;
    /**
     * Chooses the fetch: true uses getDiscoverData, false uses getAllDiscoveryData.
     */
    boolean isRecommend = true;
    /**
     * Set at the end of onCreateView so that loadData does not fetch before the views and options
     * exist.
     */
    boolean isPrepared = false;
    boolean isInit = false;
    int gameId = 0;
    MediaPlayer mPlayer;
    EndlessRecyclerViewScrollListener listener;
    Subscription mSubscription;
    /**
     * Screen width in pixels, used to derive topicWidth.
     */
    int widowWidth;
    int topicWidth;
    int lastPosition = -1;
    /**
     * Animation view and play icon of the coach clip that played last. They are swapped back when
     * a new clip starts or the timer runs out.
     */
    SimpleDraweeView preDraweeView;
    ImageView preImageview;
    /**
     * Clip length in whole seconds, compared against elapsed time by the playback timer.
     */
    int voiceLength;
    /**
     * Single adapter item that carries the topic list for the horizontal strip. It is added at the
     * top of page 1.
     */
    TopicList topicList = new TopicList();
    PopupWindow popupWindow;
    /**
     * Per-second timer for the current voice clip. It is separate from mSubscription, which
     * listens to the event bus.
     */
    Subscription subscription;
    List<DirectoryRankData> recommondCoachList;

    public static DiscoveryNewFragment newInstance() {
        DiscoveryNewFragment fragment =
                new DiscoveryNewFragment();
        return fragment;
    }

    /**
     * An empty topic type together with isRecommend switches refreshData to getDiscoverData.
     */
    public void sortAll() {
        mDiscoveryOption.setTopic_type("");
        isRecommend = true;
        refreshData(gameId);

    }

    /**
     * The "original" topic type uses getAllDiscoveryData. The type is also passed to
     * VideoTopicListActivity when a topic is tapped.
     */
    public void sortOriginal() {
        mDiscoveryOption.setTopic_type("original");
        isRecommend = false;
        refreshData(gameId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.item_discovery_new, container, false);
        ButterKnife.bind(this, view);

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        widowWidth = metric.widthPixels;
        // Five topic tiles share the width minus 100 px. For example, a width of 1080 gives (1080
        // - 100) / 5 = 196 px per tile.
        topicWidth = (widowWidth - 100) / 5;

        items = new Items();

        multiTypeAdapter = new MultiTypeAdapter(items);
        // These default options are sent on every request. Only the page, game, topic type and
        // sort field change later.
        mDiscoveryOption = new DiscoveryOption();
        mDiscoveryOption.setTopic_id(0);
        mDiscoveryOption.setPlay_mode("all");
        mDiscoveryOption.setSort_field("publish");
        mDiscoveryOption.setSortOrder("desc");
        mDiscoveryOption.setType("document,video");
        mPresenter = new DiscoveryFragmentPresenter();
        mPresenter.attachView(this);
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(getActivity().getApplicationContext());
        isInit = true;
        gameId = currentUser.getGame_id();
        mDiscoveryOption.setGameId(currentUser.getGame_id());
        // Each model class is mapped to the binder that draws it. Data items must be one of these
        // registered classes.
        multiTypeAdapter.register(VideoInfo.class, new VideoInfoProvider(getActivity()));
        multiTypeAdapter.register(DocumentData.class, new ArticleProvider(getActivity()));
        multiTypeAdapter.register(TopicList.class, new HorizontalTopicVideoViewBinder());
        TopicItemViewBinder itemViewBinder = new TopicItemViewBinder(getActivity(), topicWidth);
        itemViewBinder.setItemClick(new TopicItemViewBinder.OnItemClick() {
            @Override
            public void onClick(int topicId, String toolBarName) {
                Intent intent = new Intent(getActivity(), VideoTopicListActivity.class);
                intent.putExtra("TOPIC_ID", topicId);
                intent.putExtra("TOPIC_TOOLBAR_TITLE", toolBarName);
                intent.putExtra("TOPIC_TYPE", mDiscoveryOption.getTopic_type());
                startActivity(intent);
            }
        });
        multiTypeAdapter.register(TopicData.class, itemViewBinder);
        multiTypeAdapter.register(HomeFillBlank.class, new HomeFillBlankProvider());
        // The res-scheme URI points Fresco at the bundled voice animation drawable. The same
        // controller is shared by every coach row.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.voicegif)).build();

        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        ManWithVoiceBinder binder = new ManWithVoiceBinder(controller);
        multiTypeAdapter.register(RecommendCoachData.class, binder);
        binder.setOnVoicePlayClick(new ManWithVoiceBinder.OnVoicePlayClick() {
            @Override
            public void playVoice(String path, String length, SimpleDraweeView draweeView, ImageView imageView) {
                // Starting a new clip first restores the play icon of the clip that played before.
                if (preImageview != null) {
                    if (preImageview.getVisibility() == View.GONE) {
                        preImageview.setVisibility(View.VISIBLE);

                    }
                }

                // The old timer and player are stopped before a new player is created. Otherwise a
                // stale timer would hide views of the new clip, and two players would sound at
                // once.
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
                // If the data source cannot be set, the new player is released and the row goes
                // back to showing its play icon.
                try {
                    playAudio(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    mPlayer.release();
                    mPlayer = null;
                    draweeView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                preDraweeView = draweeView;
                preImageview = imageView;
                // An empty length keeps the previous voiceLength.
                if (!TextUtils.isEmpty(length))
                    voiceLength = Integer.valueOf(length);
            }
        });

        AllTopicDataViewBinder dataViewBinder = new AllTopicDataViewBinder(topicWidth);
        dataViewBinder.setOnItmCLick(new AllTopicDataViewBinder.OnItmCLick() {
            @Override
            public void onCLick(View view) {
                Intent intent = new Intent(getActivity(), TopicActivity.class);
                Gson gson = new Gson();
                intent.putExtra("TOPIC_DATA", gson.toJson(allTopicData));
                startActivity(intent);
            }
        });
        multiTypeAdapter.register(AllTopicData.class, dataViewBinder);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Loading more always requests the next page through getDiscoverData, whatever isRecommend
        // is. It is skipped while a pull-to-refresh is in progress.
        listener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!mSwipe.isRefreshing()) {
                    currentPage++;
                    mDiscoveryOption.setPage(currentPage);
                    mPresenter.getDiscoverData(mDiscoveryOption);
                }

            }
        };
        mixRecyler.addOnScrollListener(listener);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes afterGetMixInfo clear the list. Unlike
                // refreshData, it does not reset the game id.
                currentPage = 1;
                mDiscoveryOption.setPage(1);
                if (isRecommend)
                    mPresenter.getDiscoverData(mDiscoveryOption);
                else
                    mPresenter.getAllDiscoveryData(mDiscoveryOption);
            }
        });
        mixRecyler.setLayoutManager(linearLayoutManager);
        mixRecyler.setAdapter(multiTypeAdapter);

        /**
         * 监听选择的游戏变化
         */
        mSubscription =
                RxBus.getDefault().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Subscriber<Object>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // Both game-change events reopen the isFirst gate, so
                                        // loadData fetches again for the new game if the fragment
                                        // is visible.
                                        if (o instanceof NotifiyGameChanged) {
                                            gameId = ((NotifiyGameChanged) o).getGameId();
                                            isFirst = true;
                                            loadData();
                                        } else if (o instanceof OndemandChangeGameIdAction) {
                                            gameId = ((OndemandChangeGameIdAction) o).getGameId();
                                            isFirst = true;
                                            loadData();
                                        } else if (o instanceof FilterAction) {
                                            switch (((FilterAction) o).getFilterType()) {
                                                case "video":
                                                    mDiscoveryOption.setSort_field("publish");
                                                    break;
                                                case "document":
                                                    mDiscoveryOption.setSort_field("publish");
                                                    break;
                                            }
                                        }
                                    }
                                }
                        );
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int i, View stateView) {
                // 10004: error state
                if (i == 10004) {
                    // The button is searched for in the fragment's root view. The retry then
                    // reloads with the current gameId and the current topic type.
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData(gameId);
                        }
                    });
                }
            }
        });

        // The first load uses the "original" topic type, and so getAllDiscoveryData.
        mDiscoveryOption.setTopic_type("original");
        isRecommend = false;
        isPrepared = true;
        loadData();
        Log.e("EEEEEE", isFirst + "----ONCREATE---");

        return view;

    }

    @Override
    protected void loadData() {
        Log.e("EEEEEE", isFirst + "----notify---");
        // After the first result, loadData does nothing until isFirst is set again. It also waits
        // until onCreateView has finished and the base class reports the fragment as visible.
        if (!isFirst) {
            return;
        }
        if (isPrepared && isVisiable) {
            refreshData(gameId);
        }
    }

    /**
     * Always restarts at page 1 for the given game and picks the presenter call from isRecommend.
     */
    public void refreshData(int gameId) {
        currentPage = 1;
        mDiscoveryOption.setGameId(gameId);
        mDiscoveryOption.setPage(1);
        if (isRecommend)
            mPresenter.getDiscoverData(mDiscoveryOption);
        else
            mPresenter.getAllDiscoveryData(mDiscoveryOption);
    }

    public void playAudio(String filePath) throws IOException {
        // The new player replaces the field right away, so the caller can release it if
        // setDataSource throws.
        mPlayer = new MediaPlayer();
        final long currentTime = System.currentTimeMillis();
        // 让mediaPlayer对象与音频文件相关联
        mPlayer.setDataSource(filePath);
        // Playback starts only once asynchronous preparation finishes.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer arg0) {
                // 开始播放音频
                mPlayer.start();
            }
        });
        // The timer starts counting before preparation, so the animation ends when voiceLength
        // seconds have passed since the request. It does not wait for the player to finish.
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
                        // Compares whole elapsed seconds with the clip length, e.g. with
                        // voiceLength 5 the animation is swapped back for the play icon at the
                        // first tick where 5 full seconds have passed.
                        if ((System.currentTimeMillis() - currentTime) / 1000 >= voiceLength) {
                            preDraweeView.setVisibility(View.GONE);
                            preImageview.setVisibility(View.VISIBLE);
                            unsubscribe();
                        }
                    }
                });

        // 音频文件播放完成时间的监听器
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion frees the player. The timer keeps running until its own elapsed-time
                // check stops it.
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
            }
        });
        // 开始执行异步的播放
        mPlayer.prepareAsync();
    }

    @Override
    public void afterGetMixInfo(DiscoverData discoverData) {
        // If the views were already unbound in onDestroyView, results that arrive late are
        // dropped.
        if (mSwipe == null) {
            return;
        }
        // On page 1 the list is replaced rather than extended, and the scroll listener's loading
        // flag is reset.
        if (currentPage == 1) {
            items.clear();
            listener.loading = false;
        }
        mSwipe.setRefreshing(false);
        // The topic strip and a blank spacer lead the list only when it is empty at this point,
        // which happens after a page-1 clear.
        if (items.size() == 0 && topicList.getTopicDataList().size() != 0) {
            items.add(topicList);
            items.add(new HomeFillBlank());
        }

        // Mix entries of type "video" become VideoInfo items. Any other type becomes a
        // DocumentData item.
        for (DiscoverData.MixBean mixBean : discoverData.getMix()) {
            if (TextUtils.equals("video", mixBean.getType())) {
                items.add(new VideoInfo(mixBean));
            } else {
                items.add(new DocumentData(mixBean));
            }

        }
        // Coaches are inserted only on page 1. Random.nextInt() can be negative, so the remainder
        // lies in -2..2 and coach i lands at an index from 3i to 3i + 4. For example, i = 1 gives
        // index 3 to 7. A coach whose index falls past the end of the list is skipped.
        if (currentPage == 1 && recommondCoachList.size() != 0) {
            Random random = new Random();
            for (int i = 0; i < recommondCoachList.size(); i++) {
                int insertIndex = i * 3 + random.nextInt() % 3 + 2;
                if (insertIndex < items.size()) {
                    DirectoryRankData directoryRankData = recommondCoachList.get(i);
                    directoryRankData.getUserprofile().setShouldShowRecommondTag(true);
                    items.add(insertIndex, directoryRankData.getUserprofile());
                }
            }
        }
        // A single item is treated as empty. For example, the topic strip plus its spacer (two
        // items) still counts as content with no mix results.
        if (items.size() > 1) {
            // 10001: content state
            simpleMultiStateView.setViewState(10001);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        } else
            // 10003: empty state
            simpleMultiStateView.setViewState(10003);
        // Closes the loadData gate after the first response has been handled.
        isFirst = false;
    }

    @Override
    public void afterGetTopicData(List<TopicData> topicDatas) {
        // The same list feeds both the serialized AllTopicData sent to TopicActivity and the strip
        // that is shown.
        allTopicData.setData(topicDatas);
        topicList.clear();
        topicList.setTopicDataList(topicDatas);
    }

    @Override
    public void afterGetRecommondCoachData(List<DirectoryRankData> coachDatas) {
        recommondCoachList = new ArrayList<>();
        recommondCoachList = coachDatas;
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

    /**
     * Only a failed first page switches to the error state. A failed load-more leaves the current
     * list on screen.
     */
    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null && currentPage == 1)
            simpleMultiStateView.setViewState(10004);
    }


    /**
     * The voice timer and player are stopped here because they hold the rows' views. Unbinding
     * then nulls mSwipe, which afterGetMixInfo checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * The presenter and the bus listener outlive the view and are released only when the fragment
     * itself is destroyed.
     */
    @Override
    public void onDestroy() {
        mPresenter.detachView();
        RxBus.getDefault().unSubscribe(mSubscription);
        super.onDestroy();
    }
}
