/*
 * Shows one topic's forum posts in a paged list with pull-to-refresh, loading more on scroll, and
 * a retry button on failure. Creation reads the forum kind and topic id from the arguments and
 * maps the kind to a sort field. Every request goes to the presenter with the current page, and
 * the presenter answers through afterGetCommonPost or onLoadFail. The page counter mPage is shared
 * by all request paths: refresh and loadData reset it to 1, and each successful response advances
 * it. A bus event for a sent post triggers a delayed reload while the fragment is visible.
 */
package com.garralix.gogosuandroid.ui.forum.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.SendPostSuccessEvent;
import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.ResultsBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.forum.ggcomposite.CompositeItemViewProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.RxBus;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonForumFragment extends BaseAbsFragment implements CommonForumFragmentMvpView {

    @Bind(R.id.sr_common_forum)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.rl_common_forum)
    RecyclerView common_forum;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    MaterialDialog dialog;
    LinearLayoutManager mLinearLayoutManager;

    MultiTypeAdapter multiTypeAdapter;
    Items items;
    EndlessRecyclerViewScrollListener listener;
    private String sort_field;

    /**
     * Page to request next. It starts at 1, refresh and loadData reset it to 1, and each
     * successful response advances it, so once the first page arrives it holds 2 and a scroll to
     * the end requests page 2.
     */
    private int mPage = 1;
    CommonForumFragmentPresenter mPresenter;
    Button button;
    Subscription mSubscription;
    Subscription subscription;
    private int forumKind;

    private int topicId;


    /**
     * @param tag forum kind: 1 sorts posts by last reply, 2 by popularity, 3 by publish time
     * @param topicId topic whose posts are listed
     */
    public static CommonForumFragment newInstance(int tag,int topicId) {
        CommonForumFragment commonForumFragment = new CommonForumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("COMMON_FORUM_KIND", tag);
        bundle.putInt("POSTS_TOPIC_ID",topicId);
        commonForumFragment.setArguments(bundle);
        return commonForumFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay 0, so the switch below leaves sort_field unset.
        if (getArguments() != null) {
            forumKind = getArguments().getInt("COMMON_FORUM_KIND");
            topicId = getArguments().getInt("POSTS_TOPIC_ID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_common_forum, container, false);
        ButterKnife.bind(this, view);
        mPresenter = new CommonForumFragmentPresenter();
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(ResultsBean.class, new CompositeItemViewProvider(true,getActivity()));
        mLinearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        common_forum.setLayoutManager(mLinearLayoutManager);
        common_forum.setAdapter(multiTypeAdapter);

        // Kinds outside 1 to 3 leave sort_field null, and that null is still passed to every
        // request; kind 2, for example, sends "popularity".
        switch (forumKind) {
            case 1:
                sort_field = "last_reply";
                break;
            case 2:
                sort_field = "popularity";
                break;
            case 3:
                sort_field = "publish";
                break;
        }

        // The page number supplied by the listener is ignored; requests always use mPage, which
        // only a successful response moves forward.
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                mPresenter.getCommonPost(mPage, "", "post", sort_field,topicId);
            }
        };
        // Refresh resets the listener's loading flag and sets the page to 1; because mPage is 1,
        // the response then clears the list before adding to it.
        mRefreshLayout.setOnRefreshListener(() -> {
            listener.loading = false;
            mPage = 1;
            mPresenter.getCommonPost(mPage, "", "post", sort_field,topicId);
        });
        common_forum.addOnScrollListener(listener);

        // the error state (10004) offers a retry button
        simpleMultiStateView.setOnInflateListener((viewState, view1) -> {
            if (viewState == 10004) {
                button = (Button) view1.findViewById(R.id.getData);
                // Retry requests the same page that failed, since a failure does not advance
                // mPage.
                button.setOnClickListener(v -> mPresenter.getCommonPost(mPage, "", "post", sort_field,topicId));
            }
        });

        // Listens on the app-wide RxBus for a sent post; only while the fragment is visible does
        // an event mark the list for a fresh load.
        subscription = RxBus.getDefault().toObservable().subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                if (isVisiable && o instanceof SendPostSuccessEvent) {
                    listener.loading = false;
                    // Setting isFirst lets loadData pass its guard; the timer then waits one
                    // second and reloads on the main thread.
                    isFirst = true;
                    mSubscription = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            loadData();
                        }
                    });

                }

            }
        });

        // isPrepared becomes true only after the views, adapter and listeners exist, so loadData
        // cannot touch them earlier. The call right after it performs the first load if the
        // fragment is already visible.
        isPrepared = true;

        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        //the forum is visible to user.
        if (isFirst && isVisiable && isPrepared) {
            // All three inherited flags must hold: the views are ready, the fragment is visible,
            // and a load is still pending. The list is then emptied and page 1 requested.
            items.clear();
            multiTypeAdapter.notifyDataSetChanged();
            mPage = 1;
            mPresenter.getCommonPost(mPage, "", "post", sort_field,topicId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void afterGetCommonPost(GGSPost ggsPosts) {
        // Sets the state view to 10001 and replaces the list on page 1 or appends to it otherwise.
        // It then advances mPage and clears isFirst, so loadData does nothing until a bus event
        // sets it again.
        simpleMultiStateView.setViewState(10001);
        if (mPage == 1) {
            items.clear();
        }

        items.addAll(ggsPosts.getResults());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        //request succeed ,modify the page
        mPage++;
        mRefreshLayout.setRefreshing(false);
        isFirst = false;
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

    @Override
    public void onLoadFail() {
        // The null checks cover calls made after ButterKnife.unbind has cleared the view fields.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // The bus subscription, the delayed reload and the page request are released before the
        // fragment goes away.
        RxBus.getDefault().unSubscribe(mSubscription);
        RxBus.getDefault().unSubscribe(subscription);
        mPresenter.detachView();
        super.onDestroy();
        // Unbinding clears the bound view fields; it runs after detachView has cancelled the
        // presenter's latest request.
        ButterKnife.unbind(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
