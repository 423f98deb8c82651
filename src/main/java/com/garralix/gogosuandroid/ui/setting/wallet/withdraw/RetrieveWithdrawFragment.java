/*
 * Shows a page-by-page list of withdraw records and lets each row's cancel action reach the
 * server. onCreateView builds the list, creates a RetrieveWithdrawPresenter, attaches itself as
 * its view and asks for the page given in the arguments. The presenter answers through
 * showWithdraw, onLoadFail or afterCancelWithDraw. mPage is shared by the first load, the retry
 * button on the error view and the scroll listener, which advances it one page at a time.
 * onDestroy detaches the presenter.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.garralix.gogosuandroid.model.Withdraw.WithdrawData;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class RetrieveWithdrawFragment extends Fragment implements RetrieveWithdrawMvpView {

    private static final String BUNDLE_WITHDRAW_MODE = "BUNDLE_WITHDRAW_MODE";
    private static final String BUNDLE_WITHDRAW_PAGE = "BUNDLE_WITHDRAW_PAGE";

    @Bind(R.id.recyclerView_withdraw)
    RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    RetrieveWithdrawAdapter mAdapter;

    RetrieveWithdrawPresenter mWithdrawPresenter;

    String mMode;
    int mPage;
    Button button;

    LinearLayoutManager linearLayoutManager;

    /**
     * Both values travel in the arguments bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static RetrieveWithdrawFragment newInstance(String mode, int page) {
        RetrieveWithdrawFragment fragment = new RetrieveWithdrawFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_WITHDRAW_MODE, mode);
        args.putInt(BUNDLE_WITHDRAW_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mMode stays null and mPage stays 0, so the first load asks for page
        // 0.
        if (getArguments() != null) {
            mMode = getArguments().getString(BUNDLE_WITHDRAW_MODE);
            mPage = getArguments().getInt(BUNDLE_WITHDRAW_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.bind(this, rootView);

        mRecyclerView.setHasFixedSize(true);

        // The click listener reads mWithdrawPresenter only when a row is tapped, so creating the
        // presenter a few lines later is early enough.
        mAdapter = new RetrieveWithdrawAdapter(getActivity());
        mAdapter.setOnCancelClick(new RetrieveWithdrawAdapter.OnCancelClick() {
            @Override
            public void OnClick(int withdrawId) {
                mWithdrawPresenter.cancelWithDarw(withdrawId);
            }
        });

        mWithdrawPresenter = new RetrieveWithdrawPresenter();

        mRecyclerView.setAdapter(mAdapter);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.GRAY)
                .sizeResId(R.dimen.divider)
                .build());

        // The view is attached before the first load so that the load's callbacks have a view to
        // report to.
        mWithdrawPresenter.attachView(this);

        // mPage is read again here, so each new view starts from the argument page even if
        // scrolling had advanced it before the previous view was destroyed.
        if (getArguments() != null) {
            mPage = getArguments().getInt(BUNDLE_WITHDRAW_PAGE);
        }
        mWithdrawPresenter.loadWithdraw(mPage);

        // Load results are delivered through the main thread after this method returns, so this
        // listener is registered before any result can switch the state.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: error state view, offers a retry button
                if (state == 10004) {
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry asks again for mPage, the page that was last requested, not
                            // page 0.
                            mWithdrawPresenter.loadWithdraw(mPage);
                        }
                    });
                }
            }
        });

        mRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's own page argument is not used. The pre-increment advances mPage
                // first, so from page 0 the first call requests page 1, and a later retry repeats
                // that page.
                mWithdrawPresenter.loadWithdraw(++mPage);
            }
        });
        return rootView;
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
        if (simpleMultiStateView != null){
            // error state
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void showWithdraw(List<WithdrawData> withdrawDatas) {
        // content state
        simpleMultiStateView.setViewState(10001);
        // The received list is handed to the adapter, then notifyDataSetChanged redraws every row.
        mAdapter.setItems(withdrawDatas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyWithdrawList() {

    }

    @Override
    public void afterCancelWithDraw() {
        // Called for any response to a cancel request; the toast confirms it and the rows are
        // redrawn from the adapter's current items.
        Toast.makeText(getActivity(), "取消提现成功", Toast.LENGTH_SHORT).show();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Detaching stops the presenter from calling back into this fragment. It also unsubscribes
     * the most recent load and the most recent cancel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mWithdrawPresenter.detachView();
    }
}
