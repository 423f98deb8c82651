/*
 * Shows one of several lists of the user's forum content in a RecyclerView, choosing which list by
 * the "TOOL_BAR_TITLE" intent extra. initViews creates the presenter, adapter and layout manager,
 * registers item providers, issues the first request, and installs the paging and retry listeners.
 * getData maps the title to a presenter call and sets whether scrolling may fetch more. The
 * presenter answers through the after* callbacks, which append to the shared items list, switch
 * the multi-state view to content or empty, and refresh the adapter.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.MyReply;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.Community.ResultsBean;
import com.garralix.gogosuandroid.ui.base.BaseNoKeyBoardActivity;
import com.garralix.gogosuandroid.ui.forum.ggcomposite.CompositeItemViewProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class ShowPostsListActivity extends BaseNoKeyBoardActivity implements ShowPostsListMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.my_foot_step_recycler)
    RecyclerView myFootStepRecycler;

    ShowPostslistPresenter mPresenter;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    /**
     * One-based page number sent with paged requests; reset to 1 on retry and incremented by the
     * scroll listener.
     */
    int PAGE;
    Button button;
    /**
     * Backing list for the adapter; each response is appended rather than replacing it, so pages
     * accumulate.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Set by getData for the chosen list kind; only the posts branch enables it.
     */
    boolean isLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_posts_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new ShowPostslistPresenter();
        // The view must be attached before getData, because every presenter fetch calls getMvpView
        // immediately.
        mPresenter.attachView(this);
        mPresenter.checkViewAttached();
        PAGE = 1;
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        myFootStepRecycler.setAdapter(multiTypeAdapter);
        linearLayoutManager = new LinearLayoutManager(this);


        // ResultsBean items are drawn by CompositeItemViewProvider and ReplyCommentData items by
        // ReplyCommentsItemViewProvider, so everything put into items must be one of these two
        // types.
        multiTypeAdapter.register(ResultsBean.class, new CompositeItemViewProvider(true, this));
        multiTypeAdapter.register(ReplyCommentData.class, new ReplyCommentsItemViewProvider(this));
        myFootStepRecycler.setLayoutManager(linearLayoutManager);

        // The first request goes out with PAGE at 1, before the scroll listener exists.
        getData();

        // The listener's own page argument is ignored and the activity's PAGE counter is advanced
        // instead. For example, after the first posts response, scrolling near the end makes PAGE
        // 2, and getData requests page 2, whose posts are appended after page 1.
        myFootStepRecycler.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isLoadMore) {
                    PAGE++;
                    getData();
                }
            }
        });

        // Retry is wired up when the state layout is inflated, because the button lives inside
        // that layout.
        simpleMultiStateView.setOnInflateListener((int viewState, View view) -> {
            // 10004: state whose layout carries the retry button
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Retry starts over from page 1 with a fresh list; the adapter receives the
                    // new list when the next response calls setItems.
                    PAGE = 1;
                    items = new Items();
                    getData();
                });
            }
        });
    }


    public void getData() {
        // The title string itself selects the request, so the value shown in the toolbar also
        // decides the data source. Two different titles both lead to getMyComments, and a title
        // matching no case issues no request.
        switch (getIntent().getStringExtra("TOOL_BAR_TITLE")) {
            case "\u6211\u7684\u53d1\u5e16":
                mPresenter.getMyPostsList(PAGE);
                // Only this branch allows further pages; every other branch loads once.
                isLoadMore = true;
                break;
            case "\u6211\u7684\u56de\u5e16":
                mPresenter.getMyComments();
                isLoadMore = false;
                break;
            case "\u6211\u6536\u85cf\u7684\u5e16\u5b50":
                mPresenter.getBookMarkPost(PAGE);
                isLoadMore = false;
                break;
            case "\u6211\u7684\u56de\u590d":
                mPresenter.getNotification();
                isLoadMore = false;
                break;
            case "\u6211\u7684\u8bc4\u8bba":
                mPresenter.getMyComments();
                isLoadMore = false;
                break;
        }

    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText(getIntent().getStringExtra("TOOL_BAR_TITLE"));
        toolbar.setNavigationOnClickListener(view -> finish());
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
        // 10004: error state with the retry button
        simpleMultiStateView.setViewState(10004);
    }

    /**
     * Each Posts is wrapped in a ResultsBean so it matches the provider registered for that type.
     * The content state is set first, and showEmptyView overrides it only when nothing has been
     * gathered.
     */
    @Override
    public void afterGetMyPostList(List<Posts> data) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        for (Posts posts : data) {
            ResultsBean resultsBean = new ResultsBean(posts);
            items.add(resultsBean);
        }
        // Checks the whole accumulated list, not just this response, so an empty later page leaves
        // earlier content on screen.
        showEmptyView();
        // setItems is needed because a retry swaps in a new Items object that the adapter does not
        // yet hold.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterGetMyComments(List<ReplyCommentData> data) {
        simpleMultiStateView.setViewState(10001);
        // ReplyCommentData already matches a registered provider, so the items are added as they
        // are.
        items.addAll(data);
        showEmptyView();
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetMyReply(List<MyReply> myReplies) {
        simpleMultiStateView.setViewState(10001);
        for (MyReply myReply : myReplies) {
            // Each MyReply is converted to ReplyCommentData so replies share the comment row
            // provider.
            ReplyCommentData mData = new ReplyCommentData(myReply);
            items.add(mData);
        }
        showEmptyView();
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Switches to the empty state only when the list has no items; otherwise the state set earlier
     * stays.
     */
    public void showEmptyView() {
        if (items.size() == 0) {
            // 10003: empty state
            simpleMultiStateView.setViewState(10003);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
