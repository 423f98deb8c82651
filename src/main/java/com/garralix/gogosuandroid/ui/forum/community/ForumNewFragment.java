/*
 * Shows a paged list of forum posts for one game in a single-column RecyclerView, fetched through
 * CommonForumFragmentPresenter, which calls back afterGetCommonPost or onLoadFail. Every fetch
 * uses the shared mPage, sort_field and gameId. Pull-to-refresh and RxBus events reset mPage to 1,
 * scrolling to the end increments it, and afterGetCommonPost replaces the list on page 1 and
 * appends otherwise. The send-post button slides off screen while the list scrolls and comes back
 * when it stops. onCreateView enables loadData through isPrepared, and onDestroyView unbinds the
 * views and drops the bus subscription.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ForumFilterEvent;
import com.garralix.gogosuandroid.event.NotifiyGameChanged;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.event.SendPostSuccessEvent;
import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.ResultsBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.forum.fragments.CommonForumFragmentMvpView;
import com.garralix.gogosuandroid.ui.forum.fragments.CommonForumFragmentPresenter;
import com.garralix.gogosuandroid.ui.forum.sendPost.SendPostsActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForumNewFragment extends BaseAbsFragment implements CommonForumFragmentMvpView {
    @Bind(R.id.rl_content)
    RecyclerView rlContent;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView mainSimpleMultistate;
    Subscription mSubscription;
    @Bind(R.id.iv_send_post)
    Button mSendPost;
    /**
     * Page number sent with every fetch; for example three load-more calls starting from 1 request
     * pages 2, 3 and 4, and any reset sets it back to 1 so the next result clears the list.
     */
    private int mPage = 1;
    /**
     * Sort key sent with every fetch; a ForumFilterEvent replaces it and the new key stays for
     * later pages and refreshes.
     */
    private String sort_field = "last_reply";

    CommonForumFragmentPresenter mPresenter;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    EndlessRecyclerViewScrollListener listener;
    StaggeredGridLayoutManager mLayoutManger;
    ObjectAnimator iconIn;
    ObjectAnimator iconOut;

    /**
     * Game whose posts are fetched; read from the saved user in onCreateView and replaced by
     * game-change events.
     */
    int gameId;
    /**
     * True while the send-post button is slid out, so a burst of scroll steps starts the out
     * animation only once.
     */
    boolean isHidden = false;

    public static ForumNewFragment newInstance() {
        ForumNewFragment fragment = new ForumNewFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_forum_new, container, false);
        ButterKnife.bind(this, root);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        mPresenter = new CommonForumFragmentPresenter();
        mPresenter.attachView(this);

        // Each ResultsBean added to items is drawn by ForumBinder.
        multiTypeAdapter.register(ResultsBean.class, new ForumBinder());
        rlContent.setAdapter(multiTypeAdapter);
        // One span in vertical orientation gives a plain single-column list.
        mLayoutManger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rlContent.setLayoutManager(mLayoutManger);
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
        // The out animation moves the button 300 pixels right of its place and the in animation
        // moves it back, each over 300 ms.
        iconOut = ObjectAnimator.ofFloat(mSendPost, "translationX", 0, 300);
        iconIn = ObjectAnimator.ofFloat(mSendPost, "translationX", 300, 0);
        iconOut.setDuration(300);
        iconIn.setDuration(300);
        rlContent.setHasFixedSize(false);

        // Listens for app-wide events that force a fresh first-page fetch; results are handled on
        // the main thread, where the views and listener are touched.
        mSubscription = RxBus.getDefault().toObservable()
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
                        // Resets the scroll listener's loading flag before any reset fetch, as
                        // pull-to-refresh does.
                        listener.loading = false;
                        if (o instanceof SendPostSuccessEvent) {
                            mPage = 1;
                            // Looks the state view up again in this fragment's own root before
                            // fetching.
                            mainSimpleMultistate=(SimpleMultiStateView)root.findViewById(R.id.main_simple_multistate);
                            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
                        } else if (o instanceof NotifiyGameChanged) {
                            gameId = ((NotifiyGameChanged) o).getGameId();
                            mPage = 1;
                            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
                        } else if (o instanceof OndemandChangeGameIdAction) {
                            gameId = ((OndemandChangeGameIdAction) o).getGameId();
                            mPage = 1;
                            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
                        } else if (o instanceof ForumFilterEvent) {
                            mPage = 1;
                            sort_field = ((ForumFilterEvent) o).getSort_field();
                            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
                        }
                    }
                });
        // Drives both paging and the send-post button animation from scroll events.
        listener = new EndlessRecyclerViewScrollListener(mLayoutManger) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // While a pull-to-refresh is running, reaching the end does not fetch, so mPage is
                // not moved past the page 1 that the refresh is loading.
                if (!swipeLayout.isRefreshing()) {
                    mPage++;
                    mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops the button slides back in, and the next scroll may hide it
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isHidden = false;
                    iconIn.start();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // onScrolled fires for every scroll step, so isHidden limits the out animation to
                // one start per scroll.
                if (!isHidden){
                    isHidden = true;
                    iconOut.start();
                }
            }


        };
        // Pull-to-refresh reloads page 1; the spinner is stopped in afterGetCommonPost.
        swipeLayout.setOnRefreshListener(() -> {
            mPage = 1;
            listener.loading = false;
            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
        });
        rlContent.addOnScrollListener(listener);
        mSendPost.setOnClickListener(v -> startActivity(new Intent(getActivity(), SendPostsActivity.class)));
        // Marks the views as ready, one of the conditions loadData checks.
        isPrepared=true;
        return root;
    }

    @Override
    protected void loadData() {
        // Fetches only when isFirst, isPrepared and isVisiable are all set; afterGetCommonPost
        // clears isFirst, so this fetches only until the first response arrives.
        if (isFirst&&isPrepared&&isVisiable) {
            mPresenter.getCommonPost(mPage, "", "post", sort_field, gameId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mLayoutManger = null;
        // Dropping the subscription stops bus events from calling the presenter after the views
        // are gone.
        RxBus.getDefault().unSubscribe(mSubscription);
        // Both animators are created together in onCreateView, so checking one covers both.
        if (iconOut != null) {
            iconOut.cancel();
            iconIn.cancel();
        }
    }

    @Override
    public void afterGetCommonPost(GGSPost ggsPosts) {
        // Views are unbound after onDestroyView, so a late response is dropped.
        if (mainSimpleMultistate == null) {
            return;
        }
        // Page 1 means a fresh load or a reset, so the old posts are replaced instead of appended.
        if (mPage == 1) {
            items.clear();
        }
        items.addAll(ggsPosts.getResults());
        if (items.size() == 0) {
            // no posts to show
            mainSimpleMultistate.setViewState(10003);
        } else {
            mainSimpleMultistate.setViewState(10001);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
            // A first page brings the send-post button back into view, since a reset may have left
            // it slid out.
            if (mPage == 1) {
                isHidden = false;
                iconIn.start();
            }
        }
        // Stops the pull-to-refresh spinner on any successful response, and clearing isFirst keeps
        // loadData from fetching again.
        swipeLayout.setRefreshing(false);
        isFirst=false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is detached only when the fragment itself is
        // destroyed.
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
        // The views may already be unbound when a failure arrives, in which case the state change
        // is skipped.
        if (mainSimpleMultistate != null) {
            mainSimpleMultistate.setViewState(10004);
        }
    }
}
