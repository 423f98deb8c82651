/*
 * Shows one paged list of coach bookings for a single status, with pull-to-refresh, load-more on
 * scroll, content, empty and error states, and a confirmation before a booking is accepted.
 * onCreate reads the status and start page from the arguments and builds one shared progress
 * dialog. onCreateView binds the views, sets up the adapter and a fresh presenter, wires the
 * listeners, then tries the first load. The presenter answers through displayBooking, onLoadFail
 * and refreshBookingList. mPage is shared by every path: refresh and refreshBookingList reset it
 * to 1, scrolling increments it, and displayBooking replaces the list when it is 1 and otherwise
 * appends.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class CoachBookingManagementFragment extends BaseAbsFragment implements CoachBookingManagementMvpView{
    @Bind(R.id.recyclerView_student_booking_management)RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.swipe_layout) SwipeRefreshLayout refreshLayout;

    private static final String BUNDLE_CBM_STATUS = "BUNDLE_CBM_STATUS";
    private static final String BUNDLE_CBM_PAGE = "BUNDLE_CBM_PAGE";

    MultiTypeAdapter multiTypeAdapter;
    Items items;
    CoachBookingManagementPresenter mPresenter;
    String mStatus;
    /**
     * This is the page last requested; displayBooking reads it to decide between replacing the
     * list (page 1) and appending to it.
     */
    int mPage;
    Button button;
    EndlessRecyclerViewScrollListener listener;

    MaterialDialog dialog;


    /**
     * Status and page go through the arguments bundle so that a re-created fragment gets them back
     * in onCreate.
     */
    public static CoachBookingManagementFragment newInstance(String status, int page) {
        CoachBookingManagementFragment fragment = new CoachBookingManagementFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_CBM_STATUS, status);
        args.putInt(BUNDLE_CBM_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialog = new MaterialDialog.Builder(getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        // Without arguments, mStatus stays null and mPage stays 0.
        if (getArguments() != null) {
            mStatus = getArguments().getString(BUNDLE_CBM_STATUS);
            mPage = getArguments().getInt(BUNDLE_CBM_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_student_booking_management, container, false);
        ButterKnife.bind(this, rootView);

        //Setup list
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        mRecyclerView.setHasFixedSize(true);
        multiTypeAdapter.register(CoachBookingManagementData.BookingBean.DataBean.class, new CoachOrderDetailBinder(mStatus, this));

        // onCreateView can run again for the same fragment, so the earlier presenter is detached,
        // cancelling its latest request, before a new one replaces it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = new CoachBookingManagementPresenter();

        mRecyclerView.setAdapter(multiTypeAdapter);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The presenter is attached before any load, since loadBooking calls back into the view
        // right away to show progress.
        mPresenter.attachView(this);

        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Load-more is skipped while a pull-to-refresh is running, so no later page is
                // appended to a list that is being reloaded. mPage is raised before the request,
                // so after page 1 the next call asks for page 2.
                if(!refreshLayout.isRefreshing()){
                    mPresenter.loadBooking(mStatus, ++mPage, 10);
                }
            }
        };
        mRecyclerView.addOnScrollListener(listener);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.loadBooking(mStatus, mPage, 10);
            }
        });

        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: error state, offers a retry button
                if(state == 10004){
                    button = (Button) view.findViewById(R.id.getData);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry asks again for the same mPage that failed; after a failed page
                            // 3 it requests page 3, not page 1.
                            mPresenter.loadBooking(mStatus, mPage, 10);
                        }
                    });
                }
            }
        });



        // This marks the views as ready and tries the first load here, in case the fragment is
        // already visible.
        isPrepared = true;
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        // It loads only when the first load is still pending, the views exist and the fragment is
        // visible, going by the base class flags. isFirst is cleared only in displayBooking, so
        // after a failed first load a later call can try again.
        if (!isFirst || !isPrepared || !isVisiable) {
            return;
        }
        mPage = 1;
        mPresenter.loadBooking(mStatus, mPage, 10);
    }

    /**
     * Confirming calls acceptBooking; on success the presenter calls refreshBookingList.
     * Cancelling only closes the dialog.
     */
    public void showAcceptBookingDialog(final String bookingId){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认接受订单吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.acceptBooking(bookingId);
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    @Override
    public void displayBooking(List<CoachBookingManagementData.BookingBean.DataBean> data) {
        // Page 1 starts a fresh list: the old rows are dropped and the scroll listener's loading
        // flag is reset.
        if(mPage == 1){
            items.clear();
            listener.loading = false;
        }
        refreshLayout.setRefreshing(false);
        // 10001: content state
        simpleMultiStateView.setViewState(10001);

        isFirst = false;
        // The empty state shows only when both this page and the whole list are empty. For
        // example, page 3 returning 0 rows after 20 rows were loaded keeps the content state.
        if (data.size() == 0 && items.size() == 0){
            // 10003: empty state
            simpleMultiStateView.setViewState(10003);
            items.addAll(data);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
        else{
            simpleMultiStateView.setViewState(10001);
            items.addAll(data);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshBookingList() {
        // This reloads from page 1, so displayBooking replaces the list after a booking is
        // accepted.
        mPage = 1;
        mPresenter.loadBooking(mStatus, mPage, 10);
    }

    @Override
    public void onError(String errorMsg) {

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
    public void onLoadFail() {
        if(simpleMultiStateView != null){
            dialog.dismiss();
            refreshLayout.setRefreshing(false);
            // When the error state is inflated, the listener set in onCreateView hooks up its
            // retry button.
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is kept in a field that outlives the view, so it is closed here rather than
        // left showing.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching cancels the presenter's latest request.
        mPresenter.detachView();
    }
}
