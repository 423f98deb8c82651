/*
 * Drives the community screen as the view side of CommunityPresenter. It builds the list and the
 * tiles, asks the presenter for topics and post pages, and renders what comes back through
 * afterSuccessLoadTopics, afterGetContent and onLoadFail. Paging state is shared between the
 * scroll, refresh and retry listeners and the result callback: mPage names the page to ask for
 * next, and only the callback advances it. Callbacks check for unbound views first because results
 * can land after onDestroyView.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.ResultsBean;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.forum.ggcomposite.CompositeItemViewProvider;
import com.garralix.gogosuandroid.ui.forum.ggcomposite.GGCompositeActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

/**
 * Community tab: three topic tiles on top and a paged list of recommended posts below. The first
 * page is requested in onCreateView, and again by loadData only once that request has ended
 * without a page. loadData stops once a page has arrived.
 */
public class CommunityFragment extends BaseAbsFragment implements CommunityMvpView {

    /**
     * Created and attached in onCreateView and detached in onDestroy, so it can outlive a
     * destroyed view; the callbacks guard against that.
     */
    CommunityPresenter mPresenter;
    @Bind(R.id.iv_ggs)
    SimpleDraweeView ivGgs;
    @Bind(R.id.tv_ggs)
    TextView tvGgs;
    @Bind(R.id.tv_ggs_post_count)
    TextView tvGgsPostCount;
    @Bind(R.id.iv_dota)
    SimpleDraweeView ivDota;
    @Bind(R.id.tv_dota)
    TextView tvDota;
    @Bind(R.id.tv_dota_post_count)
    TextView tvDotaPostCount;
    @Bind(R.id.iv_friends)
    SimpleDraweeView ivFriends;
    @Bind(R.id.tv_friends)
    TextView tvFriends;
    @Bind(R.id.tv_friends_post_count)
    TextView tvFriendsPostCount;

    @Bind(R.id.rv_composite)
    RecyclerView rvComposite;
    /**
     * items is the single list the adapter shows; afterGetContent appends to it and clears it only
     * when mPage is 1.
     */
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    /**
     * Retry button found inside the error-state view once that view is inflated.
     */
    Button button;
    @Bind(R.id.sr_community)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.ggs_layout)
    RelativeLayout mGgsLayout;

    @Bind(R.id.dota_layout)
    RelativeLayout mDotaLayout;

    @Bind(R.id.friends_layout)
    RelativeLayout mFriendsLayout;

    LinearLayoutManager mLinearLayoutManager;
    /**
     * Game id of the stored user, read in onCreateView and passed with every post and topic
     * request.
     */
    int gameId;

    /**
     * Next page to request. Each delivered page increments it; refresh, onCreateView and loadData
     * reset it to 1. Example: after pages 1 and 2 arrive it is 3, so a scroll to the end asks for
     * page 3.
     */
    int mPage = 1;
    EndlessRecyclerViewScrollListener listener;
    MaterialDialog dialog;
    boolean hasinit = false;
    /**
     * True from the first-page request in onCreateView until a page or a failure comes back, so
     * loadData does not send that request a second time meanwhile.
     */
    boolean firstPageLoading = false;


    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        return fragment;
    }

    /**
     * Fills up to three tiles from the first three topics in list order and hides each tile that
     * has no topic; an INVISIBLE tile keeps its space. Example: two topics fill the first two
     * tiles and hide the third. Each tap writes FORUM_KIND 1, 2 or 3 and that tile's topic id into
     * one shared Intent before starting it, so both extras are overwritten on every tap.
     */
    @Override
    public void afterSuccessLoadTopics(List<Topics> topicses) {
        // ivGgs is null once the views are unbound, so a result arriving after onDestroyView is
        // dropped.
        if (ivGgs == null) {
            return;
        }

        final List<Topics> topicList = topicses;

        if(topicses.size() >= 1){
            ivGgs.setImageURI(URLUtil.getImageCDNURI(topicses.get(0).getImg()));
            tvGgs.setText(topicses.get(0).getName());
            tvGgsPostCount.setText(("(" + topicses.get(0).getDoc_count() + ")"));
        }else {
            mGgsLayout.setVisibility(View.INVISIBLE);
        }

        if(topicses.size() > 1) {
            ivDota.setImageURI(URLUtil.getImageCDNURI(topicses.get(1).getImg()));
            tvDota.setText(topicses.get(1).getName());
            tvDotaPostCount.setText("(" + topicses.get(1).getDoc_count() + ")");
        }else {
            mDotaLayout.setVisibility(View.INVISIBLE);
        }

        if(topicses.size() > 2) {
            ivFriends.setImageURI(URLUtil.getImageCDNURI(topicses.get(2).getImg()));
            tvFriends.setText(topicses.get(2).getName());
            tvFriendsPostCount.setText("(" + topicses.get(2).getDoc_count() + ")");
        }else {
            mFriendsLayout.setVisibility(View.INVISIBLE);
        }

        final Intent intent = new Intent();
        intent.setClass(getActivity(), GGCompositeActivity.class);
        mGgsLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity().getApplicationContext(),"GGSCommunityTopTapOne");
            intent.putExtra("FORUM_KIND",1);
            intent.putExtra("POSTS_TOPIC_ID",topicList.get(0).getId());
            startActivity(intent);
        });

        mDotaLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity().getApplicationContext(),"GGSCommunityTopTapTwo");
            intent.putExtra("FORUM_KIND",2);
            intent.putExtra("POSTS_TOPIC_ID",topicList.get(1).getId());
            startActivity(intent);
        });

        mFriendsLayout.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity().getApplicationContext(),"GGSCommunityTopTapThree");
            intent.putExtra("FORUM_KIND",3);
            intent.putExtra("POSTS_TOPIC_ID",topicList.get(2).getId());
            startActivity(intent);
        });
    }

    /**
     * Shows the content state and merges a page into items: page 1 replaces the list and any later
     * page is appended. mPage is then advanced, the refresh spinner stops, and isFirst is cleared
     * so that loadData stops refetching.
     */
    @Override
    public void afterGetContent(GGSPost ggsPosts) {
        // Cleared before the null check so the flag is reset even when the views are already gone.
        firstPageLoading = false;
        if (simpleMultiStateView == null) {
            return;
        }
        // 10001: content state
        simpleMultiStateView.setViewState(10001);

        // Example: pull-to-refresh sets mPage to 1, so the reply clears the old posts before
        // adding the new ones, and mPage ends at 2.
        if (mPage == 1) {
            items.clear();
        }
        items.addAll(ggsPosts.getResults());

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        mPage += 1;
        refreshLayout.setRefreshing(false);
        isFirst = false;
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
     * Resets firstPageLoading so loadData may retry, and leaves mPage unchanged so a retry asks
     * for the same page.
     */
    @Override
    public void onLoadFail() {
        firstPageLoading = false;
        if (simpleMultiStateView != null) {
            // 10004: network error state
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        // Binding must come before any of the view fields below are used.
        ButterKnife.bind(this, view);

        mPresenter = new CommunityPresenter();
        // Attached before any request is made, so that results have a view to reach.
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0).build();

        // gameId is fixed for this view; a change in the stored user only takes effect on the next
        // onCreateView.
        gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        CompositeItemViewProvider provider = new CompositeItemViewProvider(false,getActivity());
        // Registers the provider that draws ResultsBean entries, the post type used by this list.
        multiTypeAdapter.register(ResultsBean.class, provider);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvComposite.setAdapter(multiTypeAdapter);
        rvComposite.setLayoutManager(mLinearLayoutManager);

        // Retry listener for the error state, asking for page 1; the listener set again further
        // down asks for mPage instead.
        simpleMultiStateView.setOnInflateListener((state, stateView) -> {
            if (state == 10004) {
                button = (Button) stateView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getGGSPosts(1, "", "post", "recommend", gameId);
                });
            }
        });
        hasinit = true;
        // onLoadMore ignores the listener's own page argument and requests mPage, which only
        // afterGetContent advances.
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                CommunityFragment.this.mPresenter.getGGSPosts(CommunityFragment.this.mPage, "", "post", "recommend", CommunityFragment.this.gameId);
            }
        };
        rvComposite.addOnScrollListener(listener);
        // Resets the page and the listener's loading flag, then asks for page 1; the list is only
        // cleared when that page arrives, so the old posts stay visible until then.
        refreshLayout.setOnRefreshListener(() -> {
            listener.loading = false;
            mPage =1;
            mPresenter.getGGSPosts(1, "", "post", "recommend", gameId);
        });
        rvComposite.addItemDecoration(new BookingManagementDivider(getActivity(), 1, 1, getResources().getColor(R.color.primary_divider)));
        // After a failure on a later page, retry asks again for that page, since onLoadFail does
        // not advance mPage.
        simpleMultiStateView.setOnInflateListener((state, stateView) -> {
            if (state == 10004) {
                button = (Button) stateView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getGGSPosts(mPage, "", "post", "recommend", gameId);
                });
            }
        });

        // Fresh state for a new view: page 1, an empty list, and firstPageLoading set so that
        // loadData does not repeat this request while it is pending.
        mPage =1;
        items.clear();
        firstPageLoading = true;
        listener.loading = false;
        mPresenter.getGGSPosts(1, "", "post", "recommend", gameId);
        // Topics are requested together with the first page and fill the tiles through
        // afterSuccessLoadTopics.
        mPresenter.getCommunityContent(gameId);

        // Marks the views as ready, one of the conditions loadData checks.
        isPrepared = true;

        return view;
    }

    @Override
    protected void loadData() {
        // Repeats the requests from onCreateView only while isFirst, isVisiable and isPrepared all
        // hold and no first page is pending. A delivered page clears isFirst, after which this
        // does nothing; after a failure it may send the request again.
        if (isFirst && isVisiable && isPrepared && !firstPageLoading) {
            mPage = 1;
            items.clear();
            listener.loading = false;
            mPresenter.getGGSPosts(1, "", "post", "recommend", gameId);
            mPresenter.getCommunityContent(gameId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the callbacks' null checks detect.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in the latest onCreateView from this view.
        mPresenter.detachView();
    }

}
