/*
 * Shows one user's reviews as a paged list inside a view with content, empty and error states.
 * onCreateView builds the presenter, adapter and scroll listener, attaches itself as the
 * presenter's view, and calls loadData for the first page; scrolling then asks for later pages.
 * Results return through showReviews and failures through onError and onLoadFail. mPage is shared
 * by the first load, scrolling and the retry button, so retry repeats the last page requested.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewAdapterData;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class GetReviewFragment extends BaseAbsFragment implements GetReviewMvpView {
    @Bind(R.id.view_getReview)
    RecyclerView mGetReviewView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    View rootView;
    GetReviewAdapter mGetReviewAdapter;
    LinearLayoutManager mLinearLayoutManager;
    GetReviewPresenter mGetReviewPresenter;
    public String userId;
    Button button;
    private int mPage;

    /**
     * The user id travels in the arguments bundle under "userId" and is read back in onCreate, so
     * the fragment must be created through this method or be given the same key.
     */
    public static GetReviewFragment newInstance(String userId) {
        GetReviewFragment fragment = new GetReviewFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_get_review, container, false);
        ButterKnife.bind(this, rootView);
        mGetReviewPresenter = new GetReviewPresenter();

        mGetReviewAdapter = new GetReviewAdapter();
        mGetReviewView.setAdapter(mGetReviewAdapter);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mGetReviewView.setLayoutManager(mLinearLayoutManager);

        // Pages start at 0, and the presenter turns page n into an offset of n times 10.
        mPage = 0;
        mGetReviewView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Fewer than 10 rows means the first page was not full, so no further page is
                // asked for; for example, with 7 rows loaded, paging stops.
                if (totalItemsCount >= 10) {
                    mPage++;
                    mGetReviewPresenter.loadReview(userId, mPage);
                }
            }
        });

        mGetReviewView.addItemDecoration(new BookingManagementDivider(getContext(),
                1, 1,
                getResources().getColor(R.color.primary_divider)));

        // Attaching has to come before loadData below, because loadReview starts with
        // checkViewAttached.
        mGetReviewPresenter.attachView(this);
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // error state: retry button reloads the current page
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mGetReviewPresenter.loadReview(userId, mPage);
                });
            }
        });
        // This must be set before loadData so that its guard lets the first load through.
        isPrepared = true;
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        // Loads only while nothing has been shown yet (isFirst), the views are built and the
        // fragment is visible; showReviews clears isFirst.
        if (!isFirst || !isPrepared || !isVisiable) {
            return;
        }
        mGetReviewPresenter.loadReview(userId, mPage);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        mGetReviewPresenter.detachView();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            // error state
            simpleMultiStateView.setViewState(10004);
        }
    }


    @Override
    public void showReviews(List<ReviewAdapterData> items) {
        isFirst = false;
        // A non-empty page is appended. An empty page shows the empty state only when no earlier
        // page supplied rows, so reaching the end of the list keeps the existing rows on screen.
        if (items.size() > 0) {
            // content state
            simpleMultiStateView.setViewState(10001);
            mGetReviewAdapter.setItems(items);
            mGetReviewAdapter.notifyDataSetChanged();
        } else if (mGetReviewAdapter.getItemCount() == 0) {
            // empty state
            simpleMultiStateView.setViewState(10003);
        }
    }

    @Override
    public void showAllReviews(List<ReviewDataBean> reviewDataBeans) {

    }
}
