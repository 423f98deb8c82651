/*
 * Screen in the apply-to-be-coach flow that shows the coach deposit information and lets the user
 * go to the deposit payment screen. onCreateView binds the views, attaches a
 * CoachBillInfoPresenter and subscribes to RxBus. The presenter fetches the bill info and hands it
 * back through afterGetBillInfo, which fills in the texts and wires the commit button to
 * DepositPaymentActivity. The commit button is enabled only after the read checkbox is ticked.
 * When the deposit is already paid, or a CoachBillInfoFinishedEvent arrives on the bus, the host
 * is told to switch to tab 4 through the onTabChange callback.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.CoachBillInfoFinishedEvent;
import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.payment.DepositPaymentActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachBillInfoFragment extends BaseAbsFragment implements CoachBillInfoMvpView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.read_check)
    CheckBox readCheck;
    @Bind(R.id.checkbox_layout)
    LinearLayout checkboxLayout;
    @Bind(R.id.coach_info_rules)
    TextView coachInfoRules;
    @Bind(R.id.tv_desc)
    TextView mDesc;

    /**
     * Deposit amount from the most recent afterGetBillInfo call. The commit click listener reads
     * it at click time, so before any fetch it holds 0.0.
     */
    double amount;

    CoachBillInfoPresenter mPresenter;

    Context mContext;

    Subscription mSubscription;

    /**
     * Host callback used to read the selected tab index and to switch tabs. It must be set with
     * setOnTabChange before onResume, a bill result or a bus event, since those paths call it
     * directly.
     */
    com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.onTabChange onTabChange;

    public void setOnTabChange(com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.onTabChange onTabChange) {
        this.onTabChange = onTabChange;
    }

    public static CoachBillInfoFragment newInstance(){
        CoachBillInfoFragment billInfoFragment = new CoachBillInfoFragment();

        return billInfoFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coach_bill_info, container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = new CoachBillInfoPresenter();
        mPresenter.attachView(this);
        // isPrepared is a base-class flag that loadData checks. It must be true before the
        // loadData call at the end of this method.
        isPrepared = true;

        // Receives every object posted on the RxBus while this view exists. Delivery happens on
        // the main thread so the callback can drive the host UI. The subscription is released in
        // onDestroyView.
        mSubscription = RxBus.getDefault()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Other event types are ignored. A finished event moves the host to tab 4,
                        // the same switch that happens when the fetched info shows the deposit is
                        // already paid.
                        if (o instanceof CoachBillInfoFinishedEvent){
                            onTabChange.onClick(4);
                        }
                    }
                });

        mContext = getActivity();

        // Tapping anywhere in the row toggles the checkbox, and that change then triggers the
        // checked listener below.
        checkboxLayout.setOnClickListener(v->readCheck.setChecked(!readCheck.isChecked()));

        // The commit button follows the checkbox state, so paying requires ticking the box first.
        readCheck.setOnCheckedChangeListener((buttonView, isChecked)->tvCommit.setEnabled(isChecked));

        // The checked listener only reacts to later changes, so the initial disabled state is set
        // here.
        tvCommit.setEnabled(false);

        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        // Fetches only when the three base-class flags isFirst, isPrepared and isVisiable are all
        // true. isPrepared is set in onCreateView, and isFirst is set again in afterGetBillInfo.
        if (isFirst && isPrepared && isVisiable){
            mPresenter.getCoachBillInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bill info on every resume while the host shows tab index 3, for example
        // after returning from the payment screen.
        if (isFirst && onTabChange.currentSelectedIndex() == 3){
            mPresenter.getCoachBillInfo();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        // Uses the activity context saved in onCreateView.
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterGetBillInfo(CoachBillInfo coachBillInfo) {
        tvTitle.setText(coachBillInfo.getBail_title());
        coachInfoRules.setText(coachBillInfo.getUrl_title());
        mDesc.setText(coachBillInfo.getTitle());
        // Stored so the commit listener sends the latest amount. String.valueOf turns a value such
        // as 200.0 into "200.0".
        amount = coachBillInfo.getAmount();

        // Each result replaces this listener, so it captures the current response's URL and opens
        // it in StrategyActivity under the WEBVIEW_URL_ADDRESS extra.
        coachInfoRules.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), StrategyActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS",coachBillInfo.getUrl());
            startActivity(intent);
        });
        // Ticking the box fires the checked listener, which enables commit. That is why the
        // disable and relabel must come after setChecked.
        if (coachBillInfo.isPaid()){
            readCheck.setChecked(true);
            tvCommit.setEnabled(false);
            tvCommit.setText("已缴纳保证金");
        }

        tvCommit.setOnClickListener(v->{
            Intent mIntent = new Intent(getActivity(), DepositPaymentActivity.class);
            mIntent.putExtra("DEPOSIT_PAYMENT_AMOUNT", String.valueOf(amount));
            mIntent.putExtra("COME_FROM_COACH_BILL_INFO", true);
            startActivityForResult(mIntent, 888);
        });
        // Marks a completed load; both loadData and onResume require this flag before they fetch.
        isFirst = true;

        if (coachBillInfo.isPaid()){
            // Comes after all setup so the view is fully filled before the host switches to tab 4.
            onTabChange.onClick(4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onTabChange = null;
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first means presenter callbacks, which check isViewAttached, stop reaching
        // this fragment before ButterKnife nulls the bound fields.
        mPresenter.detachView();
        ButterKnife.unbind(this);
        RxBus.getDefault().unSubscribe(mSubscription);
    }

}
