/*
 * Shows the user's transaction list as a paged, endless list. initViews builds the presenter,
 * adapter and progress dialog, attaches the presenter and asks for the first page. Each scroll
 * past the end asks for the next page. Results come back through showTransactionList, which
 * appends them to the adapter, and failures come back through onLoadFail, which switches the
 * multi-state view to its error layout. The adapter calls back into this activity to fetch the
 * other party's profile for each row.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Transaction.GetTransactionListData;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.SimpleDividerItemDecoration;

import me.xdj.view.SimpleMultiStateView;

import rx.Observable;

public class GetTransactionListActivity extends BaseAbsActivity implements GetTransactionListMvpView {

    @Bind(R.id.recyclerView_transaction)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    Button button;

    /**
     * Next page number to request, starting at 1. The first load and each scroll load advance it
     * by one; a retry asks again for the page before it. So after the first load and one scroll
     * load, the next request asks for page 3.
     */
    int mPage = 1;

    private GetTransactionListAdapter mAdapter;
    private GetTransactionListPresenter mPresenter;

    private MaterialDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_transaction_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mPresenter = new GetTransactionListPresenter();

        // The adapter is given this activity as its context, and it later casts that context back
        // to GetTransactionListActivity to call getOpponentAvatar, so it only works inside this
        // activity.
        this.mAdapter = new GetTransactionListAdapter(this);
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The view must be attached before the first request, because getTransactionList checks
        // that a view is attached and throws otherwise.
        mPresenter.attachView(this);
        // The post-increment requests page 1 and leaves mPage at 2.
        mPresenter.getTransactionList(mPage++);

        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // The page argument from the scroll listener is ignored; mPage alone decides which
                // page is asked for.
                mPresenter.getTransactionList(mPage++);
            }
        });

        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            // 10004 is the error state, whose layout holds the retry button
            if (viewState == 10004) {
                // The button exists only once the error layout has been inflated, so its click
                // handler is set here rather than in initViews.
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // After requests for pages 1 and 2, mPage is 3, so a retry asks for page 2
                    // again.
                    mPresenter.getTransactionList(mPage - 1);
                });
            }
        });

    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText("账单");
    }

    @Override
    public void onShowProgress() {
        // The presenter calls this before each request and onHideProgress when the request ends,
        // on success or on error.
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
        // The field is null once unbind has run, so a failure that arrives late does nothing.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void showTransactionList(GetTransactionListData data) {
        // The adapter's setItems appends rather than replaces, so each page is added after the
        // earlier ones, and the whole list is then redrawn.
        simpleMultiStateView.setViewState(10001);
        mAdapter.setItems(data.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserProfile(UserData data) {

    }

    /**
     * The returned Observable runs on the io scheduler; the adapter chooses the main thread with
     * observeOn before it touches views.
     */
    Observable<GarralixResourceApiResponse<UserData>> getOpponentAvatar(int userId) {
        return mPresenter.getUserProfile(userId);
    }
}
