/*
 * Shows a pull-to-refresh list of open match orders and lets the user grab one. initViews sets up
 * a MultiTypeAdapter with a single item binder, then creates the presenter, attaches this view and
 * starts the first list load. The presenter answers on the main thread through
 * afterGetAllAvailabelOrder, afterGetMatchOrder and onError. A swipe reloads the list, and a grab
 * button tap sends that order's id to the presenter. onDestroy detaches the presenter, which
 * cancels its pending requests.
 */
package com.garralix.gogosuandroid.ui.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class VoiceConnectOrderListActivity extends BaseAbsActivity implements VoiceConnectOrderMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolBar;
    @Bind(R.id.toolbar_title)
    TextView toolBarTitle;

    @Bind(R.id.order_list_recycleView_refresh)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.order_list_recycleView)
    RecyclerView recyclerView;

    MultiTypeAdapter dataAdapter;
    /**
     * The one list instance given to the adapter; refreshes change its contents in place rather
     * than replacing it, so the adapter keeps showing current data.
     */
    Items dataItems;
    VoiceConnectOrderPresenter presenter;

    boolean isDestoryed = false;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolBarTitle.setText("灵魂匹配抢单");
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        // Stops the swipe indicator so that a failed refresh does not leave it spinning.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voiceconnect_orderlist;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dataAdapter = new MultiTypeAdapter();
        VoiceConnectOrderViewBinder binder = new VoiceConnectOrderViewBinder();
        // The listener reads presenter only when a button is tapped, and by then it has been
        // assigned below, so registering it first works.
        binder.setOnGrapClicked(new VoiceConnectOrderViewBinder.OnGrapClicked() {
            @Override
            public void onClicked(int id) {
                presenter.getSoulmateMatchOrder(id);
            }
        });

        dataAdapter.register(SoulmateMatchDetail.SoulmateMatchOrderData.class, binder);

        dataItems = new Items();
        dataAdapter.setItems(dataItems);

        recyclerView.setAdapter(dataAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reloadCurrentAvailabelSoulmateOrderList();
            }
        });

        presenter = new VoiceConnectOrderPresenter();
        presenter.attachView(this);
        // attachView comes before this first request because every presenter request starts by
        // checking that a view is attached.
        presenter.reloadCurrentAvailabelSoulmateOrderList();
    }

    @Override
    public void afterGetAllAvailabelOrder(List<SoulmateMatchDetail.SoulmateMatchOrderData> orderDataList) {
        // Replaces the whole list, then redraws every row; an empty response leaves an empty list.
        dataItems.clear();
        dataItems.addAll(orderDataList);
        dataAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void afterGetMatchOrder(boolean status) {
        // Reached only from the presenter's onNext, so this fixed confirmation toast appears once
        // for each successful grab response.
        Toast.makeText(this,"抢单成功，请耐心等待学员选择", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy cancels pending requests, so no callback reaches this
        // activity after it is gone.
        presenter.detachView();
        super.onDestroy();

    }

}
