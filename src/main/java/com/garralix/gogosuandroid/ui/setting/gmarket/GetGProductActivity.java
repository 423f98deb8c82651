/*
 * Shows a two-column grid of products that can be exchanged for G balance, together with the
 * user's available balance, and turns a product tap into a confirm dialog and an exchange request.
 * initViews attaches the presenter and starts two separate requests, one for products and one for
 * the balance. The presenter reports back through the view callbacks, which switch the multi-state
 * view between content (10001) and load failure (10004). productLoadFailed is shared by these
 * callbacks so that a balance arriving after a product failure does not hide the failure. After a
 * successful exchange, the balance is lowered locally by the confirmed price rather than fetched
 * again.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.DividerGridItemDecoration;
import com.garralix.gogosuandroid.ui.setting.wallet.GmarketRulesActivity;

import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class GetGProductActivity extends BaseAbsActivity implements GetGProductMvpView {

    @Bind(R.id.Rules)
    LinearLayout Rules;
    @Bind(R.id.giftRecycler)
    RecyclerView giftRecycler;
    @Bind(R.id.usefulAcount)
    TextView usefulAccount;
    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    Button button;

    /**
     * Created in initViews and detached in onDestroy, so it is only usable between those two
     * calls.
     */
    private GetGProductPresenter mPresenter;
    private GetGProductAdapter mAdapter;
    MaterialDialog dialog;

    /**
     * The only balance shown on screen; gTotalBalance is kept in step with it but is not displayed
     * here.
     */
    double gAvailableBalance;
    double gTotalBalance;
    /**
     * Price of the most recently confirmed exchange, stored by the dialog's positive button and
     * subtracted in afterSuccessExchangeGProduct.
     */
    double gPrice;
    /**
     * Set by onLoadFail and cleared by afterGetGProduct; read in afterSuccessGetGBalance to decide
     * whether the content state may be shown.
     */
    boolean productLoadFailed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_gproduct;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new GetGProductPresenter();
        mAdapter = new GetGProductAdapter(this);
        // The layout manager and adapter are installed before the presenter is attached and the
        // requests are sent, so a product callback always finds mAdapter ready.
        giftRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        giftRecycler.setAdapter(mAdapter);
        // Attached before either request starts, so the presenter has a view to report results to.
        mPresenter.attachView(this);

        // The product list and the balance are requested separately, and each success callback
        // sets the content state unless the product list has failed, so either one arriving first
        // shows the content.
        mPresenter.getGproduct();

        mPresenter.getGBalance();

        giftRecycler.addItemDecoration(new DividerGridItemDecoration(this, 1,
                getResources().getColor(R.color.primary_divider)));

        Rules.setOnClickListener(v -> startActivity(new Intent(GetGProductActivity.this, GmarketRulesActivity.class)));
        // The retry button only exists once the failure layout has been inflated, so its listener
        // is attached from the inflate listener.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: load-failure state, offers a retry button
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                // Retry repeats both requests, because a failure screen may have replaced a
                // balance that was already shown.
                button.setOnClickListener(v -> {
                    mPresenter.getGproduct();
                    mPresenter.getGBalance();
                });
            }

        });
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    /**
     * Called from the adapter's item click with the tapped product's id, name and integer price.
     * The dialog text asks the user to confirm spending that price in G for the product, and
     * touches outside the dialog do not dismiss it.
     */
    void showConfirmExchangeDialog(int gproductid, String gproductName, int price) {
        dialog = new MaterialDialog.Builder(GetGProductActivity.this)
                .content("确认要用" + price + "G币兑换" + gproductName + "吗?")
                .canceledOnTouchOutside(false)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive((materialDialog, dialogAction) -> {
                    mPresenter.exchangeGProduct(gproductid);
                    // Stored so that the success callback can deduct it. Until it is assigned,
                    // gPrice still holds the previous exchange's price (0 for the first exchange).
                    gPrice = price;
                })
                .onNegative((materialDialog, dialogAction) -> materialDialog.dismiss())
                .negativeColorRes(R.color.grey_600)
                .build();

        dialog.show();
    }

    @Override
    public void onError(String error_msg) {
        Toast.makeText(GetGProductActivity.this, error_msg, Toast.LENGTH_SHORT).show();
    }

    void setGBalance() {
        // String.valueOf on a double always prints a fraction, for example 70.0 rather than 70.
        usefulAccount.setText(String.valueOf(gAvailableBalance));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews.
        mPresenter.detachView();
        mAdapter = null;
    }

    @Override
    public void initToolBar() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.gmarket_background));
        mToolbarTitle.setText("G币商城");
        mToolBar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolBar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void onLoadFail() {
        // The flag is set before the state changes, so a balance response that arrives later
        // leaves the failure screen with its retry button in place.
        productLoadFailed = true;
        // Guards against the view field being null when a failure is reported.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void afterGetGProduct(List<GetGProductData> getGProductDatas) {
        // 10001: content state
        productLoadFailed = false;
        simpleMultiStateView.setViewState(10001);
        // setItems only replaces the list reference, so notifyDataSetChanged is what makes the
        // grid redraw.
        mAdapter.setItems(getGProductDatas);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterSuccessExchangeGProduct() {
        simpleMultiStateView.setViewState(10001);
        Toast.makeText(GetGProductActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
        // The new balance is computed locally. For example, available 100.0 minus price 30 gives
        // 70.0, shown as "70.0"; the same price is subtracted from the total.
        gAvailableBalance = gAvailableBalance - gPrice;
        gTotalBalance = gTotalBalance - gPrice;
        setGBalance();
    }

    @Override
    public void afterSuccessGetGBalance(BalanceData balanceData) {
        // Example: the product request fails, then the balance succeeds. The flag keeps state
        // 10004, but the balance text is still updated underneath.
        if (!productLoadFailed) {
            simpleMultiStateView.setViewState(10001);
        }
        gAvailableBalance = balanceData.getAvailable();
        gTotalBalance = balanceData.getTotal();
        setGBalance();
    }


}
