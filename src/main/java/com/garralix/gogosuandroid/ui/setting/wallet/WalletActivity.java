/*
 * Shows the user's wallet: total and available cash, a G coin total, and entry rows that open the
 * coupon, prize, redeem, transaction, deposit, withdraw and product screens. initViews creates a
 * WalletPresenter and attaches this activity as its WalletMvpView. The presenter then reports back
 * through afterGetRMB, afterGetGMB and onLoadFail, which switch a SimpleMultiStateView between its
 * error and content states. mCashLoaded is the state those callbacks share. Which withdraw rows
 * appear depends on the approval flag of the user stored in shared preferences.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.gmarket.GetGProductActivity;
import com.garralix.gogosuandroid.ui.setting.transaction.GetTransactionListActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.coupon.CouponActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.prize.PrizeActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon.RedeemCouponActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.withdraw.WithdrawActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.xdj.view.SimpleMultiStateView;

public class WalletActivity extends BaseAbsActivity implements WalletMvpView {
    /**
     * Created and attached in initViews and detached in onDestroy. onResume and the retry button
     * call it too, so they rely on initViews having run first.
     */
    WalletPresenter mPresenter;
    /**
     * True only between a successful cash load and the next failure. For example, after onLoadFail
     * the retry button requests G coin and then cash. If the G coin answer arrives first, this is
     * still false and the error state stays. afterGetRMB then sets it and shows the content.
     */
    private boolean mCashLoaded;

    @Bind(R.id.relativeLayout_wallet_withdraw)
    RelativeLayout mRelativeLayoutWalletWithdraw;
    @Bind(R.id.relativeLayout_wallet_coupon)
    RelativeLayout mRelativeLayoutWalletCoupon;
    @Bind(R.id.relativeLayout_wallet_drawing_prize)
    RelativeLayout mRLWalletDrawingPrize;
    @Bind(R.id.relativeLayout_wallet_redeem_coupon)
    RelativeLayout mRLWalletRedeemCoupon;
    @Bind(R.id.relativeLayout_wallet_transaction)
    RelativeLayout mRLTransaction;

    @Bind(R.id.recharge)
    RelativeLayout wallet_recharge;
    @Bind(R.id.withdraw_money)
    RelativeLayout wallet_withdraw;

    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.text_available_coupon)
    TextView mAvailableCoupon;
    @Bind(R.id.text_available_prize)
    TextView mAvailablePrize;

    @Bind(R.id.MyGb)
    LinearLayout mygb;

    @Bind(R.id.canUse)
    LinearLayout canUse;

    @Bind(R.id.user_GB)
    TextView user_GB;


    @Bind(R.id.can_use_money)
    TextView user_canuse_RMB;

    @Bind(R.id.user_count_money)
    TextView user_Total_RMB;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView multiStateView;

    /**
     * Not bound by ButterKnife; it is looked up in the error layout each time that layout is
     * inflated.
     */
    Button button;

    @Bind(R.id.moenyExplanation)
    ImageView moenyExplanation;

    @Bind(R.id.GCoinExplanation)
    ImageView GCoinExplanation;

    @Bind(R.id.ll_withdraw_money)
    LinearLayout mWithDraw;

    @Bind(R.id.rl_wallet_gcoin)
    RelativeLayout mGCoin;

    @Bind(R.id.relativeLayout_wallet_get_product)
    RelativeLayout mRealativeLayoutWalletGetProduct;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initToolBar() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.secondary_button));
        mToolbarTitle.setText("我的钱包");
        mToolBar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Transparent status bar with content drawn behind it
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor has an effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // the translucent flags cleared. These calls exist from API 21, so older devices keep
            // their default bar.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The presenter must exist before any getGMB or getRMB call below.
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this);

        // TextUtils.equals treats null like any other non-matching value, so a missing approval
        // flag also hides this row.
        if (!TextUtils.equals(SharedPreferenceUtil.getUserFromSharedPreference(WalletActivity.this).getApproved(), "1")) {
            mWithDraw.setVisibility(View.GONE);
        }

        GCoinExplanation.setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, StrategyActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.wallet-app.example/ginfo");
            intent.putExtra("WEBVIEW_TOOLBAR_TITLE", "G币说明");

            startActivity(intent);
        });

        moenyExplanation.setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, StrategyActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.wallet-app.example/balanceInfo");
            intent.putExtra("WEBVIEW_TOOLBAR_TITLE", "余额说明");

            startActivity(intent);
        });

        mGCoin.setOnClickListener(v -> {
            startActivity(new Intent(WalletActivity.this, GCoinDepositActivity.class));
        });

        final User current = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Complements the check above: approved users get this withdraw row shown, everyone else
        // has mWithDraw hidden.
        if (TextUtils.equals(current.getApproved(), "1")) {
            mRelativeLayoutWalletWithdraw.setVisibility(View.VISIBLE);
        }
        // Only the G coin balance is requested here; the cash balance is first requested in
        // onResume.
        mPresenter.getGMB();

        Intent intent = getIntent();
        intent.getIntExtra("AVAILABLE_COUPON_COUNT", 0);
        intent.getIntExtra("AVAILABLE_PRIZE_COUNT", 0);
        mRelativeLayoutWalletCoupon.setOnClickListener(v -> {
            // Clears the stored new-coupon flag before the coupon list opens.
            SharedPreferenceUtil.saveIsReceiveNewCouponToSharedPreference(false, WalletActivity.this);
            startActivity(new Intent(WalletActivity.this, CouponActivity.class));
        });
        mRLWalletDrawingPrize.setOnClickListener(v -> {
            startActivity(new Intent(WalletActivity.this, PrizeActivity.class));
        });
        mRLWalletRedeemCoupon.setOnClickListener(v -> {
            startActivity(new Intent(WalletActivity.this, RedeemCouponActivity.class));
        });

        mRLTransaction.setOnClickListener(v -> {
            startActivity(new Intent(WalletActivity.this, GetTransactionListActivity.class));
        });

        mygb.setOnClickListener(view -> {

        });
        // 10004 is the error state; its layout offers a retry button
        multiStateView.setOnInflateListener((viewStateId, layout) -> {
            // The listener runs whenever a state layout is inflated, so the retry handler is
            // attached to the error layout's button. Retry requests both balances, and the content
            // state returns only once the cash request succeeds.
            if (viewStateId == 10004) {
                button = (Button) layout.findViewById(R.id.getData);
                button.setOnClickListener(v -> {

                    mPresenter.getGMB();
                    mPresenter.getRMB();
                });
            }
        });

        mRealativeLayoutWalletGetProduct.setOnClickListener(v -> {
            startActivity(new Intent(WalletActivity.this,GetGProductActivity.class));
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both balances are requested again each time the screen returns to the front, so values
        // changed elsewhere are shown.
        mPresenter.getRMB();
        mPresenter.getGMB();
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
        // Clearing the flag keeps a later G coin success from replacing the error state before
        // cash has loaded.
        mCashLoaded = false;
        multiStateView.setViewState(10004);
    }

    @Override
    public void afterGetRMB(BalanceData data) {
        // 10001 is the content state
        mCashLoaded = true;
        multiStateView.setViewState(10001);
        user_Total_RMB.setText(String.format(getString(R.string.rmb_format),
                String.valueOf(data.getTotal())));
        user_canuse_RMB.setText(String.format(getString(R.string.rmb_format),
                String.valueOf(data.getAvailable())));
        // These three listeners are set only here, on each cash load, so every tap passes the
        // figures from the latest BalanceData. Deposit receives the total, and both withdraw rows
        // receive the available amount.
        wallet_recharge.setOnClickListener(view -> {
            Intent mDepositIntent = new Intent(this, DepositActivity.class);
            mDepositIntent.putExtra("SETTING_MAIN_DEPOSIT_BALANCE", data.getTotal());
            startActivity(mDepositIntent);

        });
        wallet_withdraw.setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, WithdrawActivity.class);
            intent.putExtra("ALL_MONEY", data.getAvailable());
            startActivity(intent);
        });
        mRelativeLayoutWalletWithdraw.setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, WithdrawActivity.class);
            intent.putExtra("ALL_MONEY", data.getAvailable());
            // This extra is the only difference from the wallet_withdraw row, which opens the same
            // screen without it.
            intent.putExtra("WITHDRAW_HISTORY", true);
            startActivity(intent);
        });

    }

    /**
     * A successful G coin load also switches the view to the content state, but only once the
     * cash load has succeeded since the last failure.
     */
    @Override
    public void afterGetGMB(BalanceData data) {
        if (mCashLoaded) {
            multiStateView.setViewState(10001);
        }
        // The G coin total is written whatever state the container is in.
        user_GB.setText(String.valueOf(data.getTotal()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that was attached in initViews.
        mPresenter.detachView();
    }
}
