/*
 * Shows a grid of deposit amounts with their bonuses, together with the user's name and current
 * balance, and sends the chosen amount on to the payment screen. initViews reads an optional
 * booking amount from the launching intent and builds the amount list, adding that amount as an
 * extra option when it is not a preset. It then asks DepositPresenter for the balance, which comes
 * back through the DepositMvpView callbacks. Confirming validates the amount against
 * lowestDepositAmount before starting DepositPaymentActivity for a result.
 */
package com.garralix.gogosuandroid.ui.setting.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Deposit.DepositData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.payment.DepositPaymentActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.Validator;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;

import me.xdj.view.SimpleMultiStateView;

public class DepositActivity extends BaseAbsActivity implements DepositMvpView {

    @Bind(R.id.recylerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.textView_deposit_balance)
    TextView mTextViewDepositBalance;
    @Bind(R.id.textView_deposit_name)
    TextView mTextViewDepositName;
    @Bind(R.id.textView_deposit_confirm)
    Button mTextViewDepositConfirm;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    Button button;

    String bookingRequest;
    private int bookingPaymentAmount;
    ArrayList<DepositData> list;
    private DepositAdapter mDepositAdapter;
    private DepositPresenter mDepositPresenter;
    /**
     * This is the lower bound passed to the amount validator. getData raises it to the booking
     * amount when that amount is added as a custom option.
     */
    private int lowestDepositAmount = 5;

    @OnClick(R.id.textView_deposit_confirm)
    void deposit() {
        String amount = mDepositAdapter.getDepositAmount();
        // An empty amount from the adapter shows a prompt to choose an amount instead of opening
        // payment.
        if (TextUtils.isEmpty(amount) == false) {
            if (Validator.isDepositAmount(lowestDepositAmount, amount)) {
                Intent mIntent = new Intent(this, DepositPaymentActivity.class);
                mIntent.putExtra("DEPOSIT_PAYMENT_AMOUNT", amount);
                // The booking request string is forwarded only when the launching intent carried
                // one.
                if(bookingRequest!=null) {
                    mIntent.putExtra("bookings", bookingRequest);
                }
                // onActivityResult never checks request code 888 and reacts only to the result
                // code.
                startActivityForResult(mIntent, 888);
            } else {
                Toast.makeText(this, "请输入" + lowestDepositAmount + "到10000之间的数", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        Intent mIntent = getIntent();
         // Rounds the booking amount up to a whole number, so 123.4 becomes 124. A missing extra
         // gives 0, which means there is no booking amount.
         bookingPaymentAmount = (int) Math.ceil(mIntent.getDoubleExtra("BOOKING_PAYMENT_AMOUNT", 0.00d));
        bookingRequest = mIntent.getStringExtra("bookings");

        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        if (user != null) {
            mTextViewDepositName.setText(user.getName() == null ? user.getUsername() : user.getName());
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(DepositActivity.this, 3));
        mDepositAdapter = new DepositAdapter(DepositActivity.this);
        mRecyclerView.setAdapter(mDepositAdapter);


        // This must run after the adapter is created and bookingPaymentAmount is read, because
        // getData uses both and calls initAmount on the adapter.
        mDepositAdapter.replaceAll(getData());

        mDepositPresenter = new DepositPresenter();
        mDepositPresenter.attachView(this);
        mDepositPresenter.getRMBBalance();
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            // 10004: load-failed state
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                // The retry button on the failure view requests the balance again.
                button.setOnClickListener(v -> mDepositPresenter.getRMBBalance());
            }
        });

        // Records an analytics event every time initViews runs for this screen.
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_clickDeposit")
                .build());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarTitle.setText(R.string.title_deposit);
    }

    public ArrayList<DepositData> getData() {
        list = new ArrayList<>();
        // The cases are as follows. A value of 0 adds only the four presets. Anything below 5,
        // negatives included, adds a 5 option. A value of 200, 500, 1000 or 5000 adds nothing
        // extra because it is already a preset. Any other amount from 5 up, for example 124, adds
        // a 124 option with no bonus, preselects it in the adapter and becomes the minimum.
        if(bookingPaymentAmount!=0){

            if(bookingPaymentAmount>=5){
                if(bookingPaymentAmount==200||bookingPaymentAmount==500||bookingPaymentAmount==1000||bookingPaymentAmount==5000){

                }
                else {
                    // booking amount as a custom option
                    list.add(new DepositData(1001, getDepositDetailByDepositAmount(bookingPaymentAmount)));
                    mDepositAdapter.initAmount(String.valueOf(bookingPaymentAmount));
                    lowestDepositAmount=bookingPaymentAmount;

                }
            }
            else {
                list.add(new DepositData(1001, getDepositDetailByDepositAmount(5)));
                lowestDepositAmount=5;

            }

        }
        list.add(new DepositData(1001, getDepositDetailByDepositAmount(200)));
        list.add(new DepositData(1001, getDepositDetailByDepositAmount(500)));
        list.add(new DepositData(1001, getDepositDetailByDepositAmount(1000)));
        list.add(new DepositData(1001, getDepositDetailByDepositAmount(5000)));
        // The 1002 entry carries no amount detail, unlike the 1001 entries above it.
        list.add(new DepositData(1002, null));
        return list;
    }

    /**
     * The bonus tiers are 5 for 200 up to but not including 500, 25 for 500 up to 1000, 100 for
     * 1000 up to 5000, and 750 for 5000 and above. Anything under 200 gets 0. For example, 300
     * gets a bonus of 5.
     */
    public DepositData.DepositDetail getDepositDetailByDepositAmount(double amount) {
        double bonus = 0;
        if (amount >= 200 && amount < 500) {
            bonus = 5;
        } else if (amount >= 500 && amount < 1000) {
            bonus = 25;
        } else if (amount >= 1000 && amount < 5000) {
            bonus = 100;
        } else if (amount >= 5000) {
            bonus = 750;
        }
        return new DepositData.DepositDetail(amount, bonus);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    /**
     * Presenter errors are not shown on this screen.
     */
    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // The binder's unbind sets this field to null, so the check avoids a crash when the
        // failure arrives after the views have been released.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void afterSuccessGetRMBBalance(BalanceData balanceData) {
        simpleMultiStateView.setViewState(10001);
        mTextViewDepositBalance.setText(String.valueOf(balanceData.getTotal()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 is handled: the activity passes the same code back to its own
        // caller and closes. Any other result leaves it open.
        switch (resultCode){
            case 666:
                setResult(666);
                finish();

        }

    }
}
