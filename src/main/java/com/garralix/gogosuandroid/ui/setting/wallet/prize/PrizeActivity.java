/*
 * Runs the prize list screen: it shows the user's prizes, lets each unredeemed one be redeemed,
 * and reports a failed load or an empty list. initViews sets up the presenter, adapter, progress
 * dialog and list, then attaches itself to the presenter and asks it to load. The presenter
 * answers through the PrizeMvpView callbacks here. A redeem click in the adapter calls
 * redeemPrize, and afterRedeemPrize lets the adapter mark that row as redeemed.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Drawing.DrawingMyData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class PrizeActivity extends BaseAbsActivity implements PrizeMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView_prize)
    RecyclerView mRecyclerView;
    @Bind(R.id.emptybox)
    LinearLayout emptybox;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    private PrizePresenter mPresenter;
    private MaterialDialog dialog;
    private PrizeAdapter mAdapter;
    /**
     * Retry button of the load-failed layout, assigned only once that layout is inflated.
     */
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter receives this activity as its context and casts it back to PrizeActivity
        // when a redeem button is clicked.
        mPresenter = new PrizePresenter();
        mAdapter = new PrizeAdapter(this);

        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new BookingManagementDivider(this, 1, 1, getResources().getColor(R.color.primary_divider)));

        // Attaching before loadPrize lets the presenter's results and progress calls reach this
        // view.
        mPresenter.attachView(this);
        mPresenter.loadPrize();
        simpleMultiStateView
                .setOnInflateListener((state, view) -> {
                    // 10004: the load-failed state; its retry button reloads the prizes
                    if (state == 10004) {
                        button = (Button) view.findViewById(R.id.getData);
                        button.setOnClickListener(v -> mPresenter.loadPrize());
                    }
                });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener((v) -> finish());

        mToolbarTitle.setText("我的奖品");
    }

    @Override
    public void showPrize(List<DrawingMyData> prizes) {
        // Sets state 10001 before the rows are added. Because setItems appends, a reload after a
        // retry adds the prizes to those already held.
        simpleMultiStateView.setViewState(10001);
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setItems(prizes);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void afterRedeemPrize() {
        // Relies on the adapter remembering the last clicked row. The toast is shown after that
        // row is updated.
        mAdapter.afterSuccessRedeemPrize();
        Toast.makeText(this, "领奖成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyState() {
        emptybox.setVisibility(View.VISIBLE);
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
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter when the activity is destroyed, pairing with the attachView in
        // initViews.
        mPresenter.detachView();
    }

    /**
     * Called from an adapter row's redeem button with that row's prize id, which is forwarded to
     * the presenter.
     */
    void redeemPrize(int userDrawingPrizeId) {
        mPresenter.redeemPrize(userDrawingPrizeId);
    }
}
