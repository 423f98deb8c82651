/*
 * Lists the user's coupons in a RecyclerView and switches a SimpleMultiStateView between states as
 * results come back. initViews creates the presenter and adapter, attaches this activity as the
 * CouponMvpView and requests coupons with loadCoupon("valid", 0). Results arrive through
 * showCoupon, showEmptyState and onLoadFail, and the error state's retry button repeats the same
 * request. The startFromNotification flag makes both the toolbar's up arrow and the back key open
 * MainActivity instead of leaving normally.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

public class CouponActivity extends BaseAbsActivity implements CouponMvpView {
    @Bind(R.id.recyclerView_coupon)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.empty_box)
    LinearLayout mEmptyBox;
    @Bind(R.id.scrollview)
    NestedScrollView nestedScrollView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    private CouponPresenter mCouponPresenter;
    private CouponAdaper mCouponAdapter;
    Button button;
    /**
     * Read once in initViews; true only when the launching Intent set START_FROM_NOTIFICATION.
     */
    boolean startFromNotification;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mCouponPresenter = new CouponPresenter();
        mCouponAdapter = new CouponAdaper();
        mRecyclerView.setAdapter(mCouponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        startFromNotification = getIntent().getBooleanExtra("START_FROM_NOTIFICATION", false);
        mCouponPresenter.attachView(this);
        mCouponPresenter.loadCoupon("valid", 0);

        // The retry button lives inside the error state's layout, so it can only be found and
        // wired once that layout is inflated, not directly in initViews.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int stateCode, View inflatedView) {
                switch (stateCode) {
                    // error state: wire up the retry button
                    case 10004:
                        button = (Button) inflatedView.findViewById(R.id.getData);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry repeats the initial request with the same arguments.
                                mCouponPresenter.loadCoupon("valid", 0);
                            }
                        });

                        break;

                }
            }
        });

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> {
            // Same rule as onBackPressed; change both together.
            if (startFromNotification) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                finish();
            }
        });
        mToolbarTitle.setText(R.string.title_my_coupon);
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
        // The field is null after unbind, so a failure reported once the views are released is
        // ignored instead of throwing.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);

    }

    @Override
    public void showCoupon(List<Coupon> coupons) {
        // Uses the same state code as showEmptyState; the two differ only in which view they make
        // visible.
        simpleMultiStateView.setViewState(10001);
        nestedScrollView.setVisibility(View.VISIBLE);
        // Copies into a new list so the adapter does not share the caller's list. A null coupons
        // argument would throw NullPointerException at addAll.
        List<Coupon> res = new ArrayList<>();
        res.addAll(coupons);
        mCouponAdapter.setItems(res);
        mCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        simpleMultiStateView.setViewState(10001);
        // Only the empty box is shown; nestedScrollView keeps whatever visibility it already had.
        mEmptyBox.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initViews.
        mCouponPresenter.detachView();
    }

    @Override
    public void onBackPressed() {
        if (startFromNotification) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }
}
