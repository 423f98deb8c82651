/*
 * Screen where the user picks a G-coin product from a three-column grid and then either exchanges
 * it from the available balance or goes to a payment screen. initViews reads the optional
 * tournament extras, attaches a GCoinDepositPresenter and starts three independent requests. The
 * presenter answers through the GCoinDepositMvpView callbacks below. The click handlers read the
 * fields those callbacks and the adapter listener fill in. When the screen was opened with a
 * tournament id, a successful exchange goes on to join that tournament, and result code 666 is
 * passed back to the caller.
 */
package com.garralix.gogosuandroid.ui.setting.GCoinDeposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.payment.DepositPaymentActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GCoinDepositActivity extends BaseAbsActivity implements GCoinDepositMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_remain)
    LinearLayout llRemain;
    @Bind(R.id.tv_gcoin_deposit_count)
    TextView tvGcoinDepositCount;
    @Bind(R.id.ll_count)
    LinearLayout llCount;
    @Bind(R.id.rv_gcoin)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_remain)
    TextView mRemain;
    @Bind(R.id.gcoin_count)
    TextView mGcoinCount;
    @Bind(R.id.go_to_pay)
    TextView mGotoPay;
    private GCoinDepositAdapter mDepositAdapter;
    private GCoinDepositPresenter mPresenter;
    /**
     * These come from the launching intent. Zero means the extra was absent, which selects the
     * plain exchange flow.
     */
    int tournamentId;
    String code;
    int teamId;
    /**
     * Both stay 0 until the user taps a product in the grid.
     */
    int mGCoinId;
    int mGCoinPrice;
    /**
     * The balance from afterGetRMB. It is null until that response arrives.
     */
    BalanceData data;
    ArrayList<GetGProductData> list;
    String bookingRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gcoin_deposit;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        list = new ArrayList<>();
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        code = getIntent().getStringExtra("TOURNAMENT_CODE");
        teamId = getIntent().getIntExtra("TOURNAMENT_TEAM_ID", 0);
        mPresenter = new GCoinDepositPresenter();
        mPresenter.attachView(this);
        mRecyclerView.setHasFixedSize(true);
        // Product tiles are shown three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mDepositAdapter = new GCoinDepositAdapter(this);
        mDepositAdapter.setListener((price, id) -> {
            tvGcoinDepositCount.setText(price);
            // The price string is shown twice; for "30" the second view reads "30.00". mGCoinPrice
            // keeps the numeric value for the balance check.
            mGcoinCount.setText(price + ".00");
            mGCoinId = id;
            mGCoinPrice = Integer.valueOf(price);
        });
        mRecyclerView.setAdapter(mDepositAdapter);
        // These three requests do not depend on each other, so their responses may arrive in any
        // order.
        mPresenter.getRMB();
        mPresenter.getGMB();
        mPresenter.getGCoinDepositList();
        mGotoPay.setOnClickListener(v -> {
            // With no balance from afterGetRMB yet (still loading, or failed) it goes to payment.
            if (data != null && data.getAvailable() >= Integer.valueOf(mGCoinPrice)) {
                // Example: with 50 available and a price of 30, the product is exchanged here.
                // With 20 available, the user goes to payment with amount "30" instead.
                mPresenter.coinExchange(mGCoinId);
            } else {
                Intent mIntent = new Intent(this, DepositPaymentActivity.class);
                // In the tournament flow the join details are forwarded to the payment screen.
                // Otherwise a preference flag is saved before the payment screen opens.
                if (tournamentId != 0) {
                    mIntent.putExtra("TOURNAMENT_ID", tournamentId);
                    mIntent.putExtra("TOURNAMENT_CODE", code);
                    mIntent.putExtra("TOURNAMENT_TEAM_ID", teamId);
                } else {
                    SharedPreferenceUtil.saveIsExchangeGcoinWithWXandAli(this, true);
                }
                mIntent.putExtra("GCOIN_ID", mGCoinId);
                mIntent.putExtra("DEPOSIT_PAYMENT_AMOUNT", String.valueOf(mGCoinPrice));
                startActivityForResult(mIntent, 888);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not the 888 request code. A 666 from the payment screen is
        // relayed to this screen's caller, and this screen closes.
        switch (resultCode) {
            case 666:
                setResult(666);
                finish();
                break;
        }
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbarTitle.setText("G币兑换");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void afterGetGMB(BalanceData data) {
        // The pattern has no grouping separator and drops trailing fraction zeros, so 100 prints
        // as "100" and 12.50 prints as "12.5".
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        // The label shows the GMB balance, while the exchange check uses the RMB balance stored by
        // afterGetRMB.
        mRemain.setText(decimalFormat.format(data.getAvailable()));
    }

    @Override
    public void afterGetGCoinList(List<GetGProductData> gProductData) {
        // The local list is cleared first, so a repeated response replaces the products rather
        // than appending to them.
        list.clear();
        list.addAll(gProductData);
        mDepositAdapter.replaceAll(list);
    }

    @Override
    public void afterGetRMB(BalanceData data) {
        this.data = data;
    }

    @Override
    public void afterExchangeGcoin() {
        // A zero team id joins as a person with the tournament code; any other value joins as that
        // team.
        if (tournamentId != 0) {
            if (teamId == 0) {
                mPresenter.joinTouranmentAsPerson(tournamentId, code);
            } else {
                mPresenter.joinTournamentAsTeam(tournamentId, teamId);
            }
        } else {
            Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void afterGetJoinedTeam() {
        Toast.makeText(this, "加入赛事成功", Toast.LENGTH_SHORT).show();
        // 666 is the same code onActivityResult relays, so either path tells the caller that the
        // join succeeded.
        setResult(666);
        finish();
    }

    @Override
    public void afterSuccessJoin() {
        Toast.makeText(this, "加入赛事成功", Toast.LENGTH_SHORT).show();
        setResult(666);
        finish();
    }

    @Override
    public void onError(String errorMsg) {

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
}
