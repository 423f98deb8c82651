/*
 * Lists all reviews for one user on a full screen, with a back arrow in the toolbar. It reads the
 * user id from the launching intent, loads page 0 through the presenter's loadReview2, and loads
 * the next page as the list scrolls. Raw review beans come back through showAllReviews, are
 * appended to a shared Items list, and are drawn by a multi-type adapter that renders
 * ReviewDataBean with CommentBinder. The other view callbacks do nothing here.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewAdapterData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.profile.intro.CommentBinder;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ReviewListActivity extends BaseAbsActivity implements GetReviewMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.rl_review)
    RecyclerView rlReview;

    GetReviewPresenter mPresenter;

    int mPage;

    Items items;

    LinearLayoutManager linearLayoutManager;

    MultiTypeAdapter multiTypeAdapter;

    String userId;

    public ReviewListActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // ReviewDataBean is the one type registered, which matches what showAllReviews adds.
        multiTypeAdapter.register(ReviewDataBean.class, new CommentBinder());

        linearLayoutManager = new LinearLayoutManager(this);

        rlReview.setLayoutManager(linearLayoutManager);

        rlReview.setAdapter(multiTypeAdapter);

        rlReview.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Unlike the fragment, paging here has no minimum-row check, so each call moves on
                // to the next page of 10.
                mPage++;
                mPresenter.loadReview2(userId, mPage);
            }
        });

        // userId is read after the scroll listener is added but before any load starts, so the
        // first request uses the intent value.
        userId = getIntent().getStringExtra("BOOKING_MANAGEMENT_COACH_USER_ID");

        mPresenter = new GetReviewPresenter();
        mPresenter.attachView(this);
        mPresenter.loadReview2(userId, 0);
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("全部评价");
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    public void showReviews(List<ReviewAdapterData> items) {

    }

    @Override
    public void showAllReviews(List<ReviewDataBean> reviewDataBeans) {
        // items is the same list the adapter was built with, so appending keeps earlier pages on
        // screen.
        items.addAll(reviewDataBeans);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFail() {

    }
}
