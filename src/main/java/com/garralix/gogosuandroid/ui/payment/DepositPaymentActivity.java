/*
 * Takes a payment amount and an optional tournament, coin-exchange or booking context from the
 * launching intent, lets the user pick a payment method, and pays for a deposit that the server
 * creates. goToPay asks DepositPaymentPresenter to create the deposit, and the presenter answers
 * through afterCreateDeposit, which starts either the Alipay or the WeChat payment. A successful
 * Alipay result triggers at most one follow-up presenter call (coin exchange, tournament join or
 * booking save), and each of those callbacks shows a toast and finishes with result code 666.
 * Tournament, coin and bill-info values are mirrored into SharedPreferences, and refreshData
 * resets them after a completed join or exchange.
 */
package com.garralix.gogosuandroid.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FinishActivityEvent;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Payment.PaymentMethod;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.booking.OrderWaittingActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.alipay.AlipayAPI;
import com.garralix.gogosuandroid.util.alipay.PayResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DepositPaymentActivity extends BaseAbsActivity implements DepositPaymentMvpView {

    /**
     * When true, the WeChat option is left out of the list, and a successful plain deposit returns
     * to the caller without opening MainActivity.
     */
    boolean isFromBillInfo;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.text_total_booking_price_need_to_pay)
    TextView mTotalBookingPrice;
    @Bind(R.id.lv_payment_method)
    ListView mListView;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Amount exactly as the intent passed it; it is shown in the price text and sent unchanged to
     * createDeposit.
     */
    String amount;
    /**
     * A value of 0 in this field, teamId or mGcoinId means the intent did not carry the extra,
     * because getIntExtra defaults to 0.
     */
    int tournamentId;
    int teamId;
    int mGcoinId;
    Subscription mSubscription;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set only when the intent carries a "bookings" JSON extra; it selects the booking branch
     * after an Alipay success.
     */
    boolean isBookingDeposit;
    CreateBookingRequest bookingRequest;

    String code;

    List<PaymentMethod> paymentMethods;
    DepositPaymentPresenter mPresenter;

    /**
     * Indeterminate progress dialog shared by onShowProgress, onHideProgress and onPause.
     */
    MaterialDialog dialog;

    /**
     * Umeng event attributes; "price" is filled once in initViews, and "type" is added by
     * whichever booking callback fires.
     */
    HashMap<String, String> map;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deposit_payment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        isFromBillInfo = getIntent().getBooleanExtra("COME_FROM_COACH_BILL_INFO",false);
        // Persisted so that the flag outlives this activity, next to the other payment context
        // written below.
        SharedPreferenceUtil.setIsFromBillInfo(this,isFromBillInfo);

        mPresenter = new DepositPaymentPresenter();
        mPresenter.attachView(this);

        Intent mIntent = getIntent();
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        amount = mIntent.getStringExtra("DEPOSIT_PAYMENT_AMOUNT");
        code = getIntent().getStringExtra("TOURNAMENT_CODE");
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        teamId = getIntent().getIntExtra("TOURNAMENT_TEAM_ID", 0);
        mGcoinId = getIntent().getIntExtra("GCOIN_ID", 0);
        // Tournament values are written only when an id was passed, so a launch without one leaves
        // earlier stored tournament values untouched.
        if (tournamentId != 0) {
            SharedPreferenceUtil.saveTournamentId(this, tournamentId);
            SharedPreferenceUtil.saveTournamentCode(this, code);
            SharedPreferenceUtil.saveTournamentTeamId(this, teamId);
        }

        // Written on every launch, so a launch without "GCOIN_ID" overwrites any earlier coin id
        // with 0.
        SharedPreferenceUtil.saveGcoinPayId(this, mGcoinId);

        if (mIntent.getStringExtra("bookings") != null) {
            isBookingDeposit = true;
            // Deserialized once here; addBooking and payWithWechat later use this object as it
            // stands.
            bookingRequest = new Gson().fromJson(mIntent.getStringExtra("bookings"), CreateBookingRequest.class);
        }

        // Any FinishActivityEvent posted on the RxBus closes this screen with result 666. Errors
        // on the bus are ignored, and the subscription is released in finish.
        mSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FinishActivityEvent) {
                            setResult(666);
                            finish();
                        }
                    }
                });

        mTotalBookingPrice.setText(amount);
        // The list must be filled before the adapter is created, because MyAdapter reads
        // paymentMethods directly on every call.
        setPaymentMethodsList();

        MyAdapter adapter = new MyAdapter();
        mListView.setAdapter(adapter);
        // Preselects the first entry, which is always Alipay, so afterCreateDeposit has a checked
        // position even if the user never taps the list.
        mListView.setItemChecked(0, true);

        map = new HashMap<>();
        map.put("price", amount);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbarTitle.setText(R.string.title_deposit_payment);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onShowProgress() {
        // goToPay and the presenter may both request the dialog, and this check keeps it from
        // being shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this,
                errorMsg,
                Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Presents paymentMethods as rows with a name and a logo; the row order decides which method
     * index 0 preselects.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paymentMethods.size();
        }

        @Override
        public PaymentMethod getItem(int position) {
            return paymentMethods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return paymentMethods.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            // A recycled row is reused as it is, and only its text and image are replaced.
            if (convertView == null) {

                view = getLayoutInflater().inflate(R.layout.item_payment_method, parent, false);
            }

            TextView textView = (TextView) view.findViewById(R.id.tv_payment_method_name);

            textView.setText(getItem(position).getPaymentName());

            ImageView imageView = (ImageView) view.findViewById(R.id.iv_payment_method_logo);

            imageView.setImageResource(getItem(position).getPaymentLogoResId());

            return view;
        }
    }

    @Override
    public void afterSaveBooking(CreateBookingResponse data) {
        Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(DepositPaymentActivity.this, StudentBookingManagementActivity.class);
        intent.putExtra("SUCCESSFUL_PAYMENT", true);

        // The analytics label is the booking profile id of the request parsed in initViews, so
        // this path expects the "bookings" extra to have been present.
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payBookingSuccess")
                .setLabel(bookingRequest.getBookingProfileId() + "")
                .build());
        map.put("type", "class");
        MobclickAgent.onEvent(this, "balance_payment", map);

        startActivity(intent);
        setResult(666);
        finish();
    }

    @Override
    public void afterSaveOndemandBooking(SaveOndemandBookingResponse data) {
        Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();

        // A coach user id of "0" sends the user to OrderWaittingActivity with the first booking
        // id. Any other value sends them to StudentBookingManagementActivity without extras.
        if (TextUtils.equals(data.getCoach_user_id(), "0")) {
            Intent intent = new Intent(DepositPaymentActivity.this, OrderWaittingActivity.class);
            intent.putExtra("SUCCESSFUL_PAYMENT", true);
            intent.putExtra("BOOKING_ID", String.valueOf(data.getFirst_booking_id()));
            startActivity(intent);
        } else {
            Intent intent = new Intent(DepositPaymentActivity.this, StudentBookingManagementActivity.class);
            startActivity(intent);
        }

        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payBookingSuccess")
                .setLabel("ondemand")
                .build());
        map.put("type", "ondemand");
        MobclickAgent.onEvent(this, "balance_payment", map);

        setResult(666);
        finish();
    }

    @Override
    public void afterGetJoinedTournamentAsPerson() {
        refreshData();
        Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        setResult(666);
        finish();
    }

    /**
     * Resets the tournament and coin keys that initViews wrote, and also clears the coin-exchange
     * flag, so the next payment does not inherit this one's follow-up.
     */
    public void refreshData() {
        SharedPreferenceUtil.saveTournamentId(DepositPaymentActivity.this, 0);
        SharedPreferenceUtil.saveTournamentCode(DepositPaymentActivity.this, "");
        SharedPreferenceUtil.saveTournamentTeamId(DepositPaymentActivity.this, 0);
        SharedPreferenceUtil.saveGcoinPayId(DepositPaymentActivity.this, 0);

        SharedPreferenceUtil.saveIsExchangeGcoinWithWXandAli(DepositPaymentActivity.this, false);
    }

    @Override
    public void afterSuccessJoin() {

        refreshData();
        Toast.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        setResult(666);
        finish();
    }

    @Override
    public void afterExchangeGcoin() {
        refreshData();
        Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
        setResult(666);
        finish();
    }

    @Override
    public void afterCreateDeposit(GetDepositData deposit) {
        // The checked row is read from the list rather than kept in a field, so a selection made
        // while the deposit was being created is still honoured.
        int pos = mListView.getCheckedItemPosition();
        PaymentMethod selectedPaymentMethod = (PaymentMethod) mListView.getAdapter().getItem(pos);

        // Alipay is matched when the row name is contained in the Alipay string resource, and
        // WeChat when the name equals the WeChat resource. A name that matches neither starts no
        // payment.
        if (getString(R.string.title_payment_type_alipay).contains(selectedPaymentMethod.getPaymentName())) {
            payWithAlipay(deposit.getAmount(), String.valueOf(deposit.getId()));

        } else if (TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            Log.d("WECHATPAY", String.valueOf(deposit.getId()));
            payWithWechat(String.valueOf(deposit.getId()));

        }
    }

    @OnClick(R.id.btn_go_to_pay)
    public void goToPay() {
        // Progress is shown before the request; the presenter's callbacks take it from there.
        onShowProgress();
        mPresenter.createDeposit(String.valueOf(amount));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from remaining on screen while the user is in the
        // payment app or after the activity leaves the foreground.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void addBooking() {
        // An empty booking type saves a regular booking, and "ondemand" saves an on-demand one.
        // Any other type calls nothing, so the screen stays open after a successful payment.
        if (bookingRequest.getBooking_type().length() == 0) {
            mPresenter.addBookings(bookingRequest);
        } else if (bookingRequest.getBooking_type().equals("ondemand")) {
            mPresenter.addOndemandBookings(bookingRequest);
        }
    }

    protected void payWithAlipay(final double amount, final String depositId) {
        // AlipayAPI.pay runs on the io scheduler. Its result map is wrapped in a Message tagged
        // SDK_PAY_FLAG and handled on the main thread, where the toasts and navigation happen.
        Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // The amount is formatted to two decimals, for example 50.5 becomes "50.50", and
                // the deposit id is passed along with it.
                subscriber.onNext(AlipayAPI.pay(DepositPaymentActivity.this, "高手服务费", "订课支付", String.format("%.2f", amount), depositId));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).map(new Func1<Map<String, String>, Message>() {
            @Override
            public Message call(Map<String, String> result) {
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                return msg;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Message>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Message message) {
                Log.e("EEEEEE", "OnNext----" + message.what);
                switch (message.what) {
                    case SDK_PAY_FLAG: {
                        Log.e("EEEEEE", "ONSUCCESS----" + message.what);
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) message.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(DepositPaymentActivity.this, "支付成功", Toast.LENGTH_LONG).show();

                            // Follow-ups are checked in a fixed order: a coin exchange flagged in
                            // SharedPreferences wins, then a tournament id other than 0, then a
                            // booking, and otherwise the payment was a plain deposit.
                            boolean isExchangeWithWxOrAli = SharedPreferenceUtil.getIsExchangeGcoinWithWXandAli(DepositPaymentActivity.this);
                            if (isExchangeWithWxOrAli) {
                                mPresenter.coinExchange(mGcoinId);
                            } else if (tournamentId != 0) {
                                joinTournament();
                            } else if (isBookingDeposit) {
                                addBooking();
                            } else {
                                // Callers from the bill info screen get only the result code.
                                // Other callers are sent to MainActivity with tab index 2 before
                                // this screen closes.
                                if(!isFromBillInfo){
                                    Intent intent = new Intent(DepositPaymentActivity.this, MainActivity.class);
                                    intent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
                                    startActivity(intent);
                                }
                                setResult(666);
                                finish();
                            }

                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(DepositPaymentActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();

                            } else {
                                // 其他值就判断为支付失败
                                Toast.makeText(DepositPaymentActivity.this, "支付失败", Toast.LENGTH_LONG).show();

                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    protected void payWithWechat(String depositId) {
        // The id came from an int in afterCreateDeposit, so parsing it back to an int cannot fail
        // here.
        mPresenter.WXpay(Integer.parseInt(depositId)).subscribe(new Subscriber<WXPayRequestData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(WXPayRequestData wxPayRequestData) {

                // Only the WeChat payment request is sent from here. This class has no handler for
                // its outcome, so the follow-up calls made after an Alipay success are not made on
                // this path.
                wxpay(wxPayRequestData);

                if (isBookingDeposit) {
                    // The pending booking request is stored in SharedPreferences so that it
                    // survives after this activity finishes.
                    SharedPreferenceUtil.saveBookingRequestToSharedPreference(bookingRequest, DepositPaymentActivity.this);
                }
            }
        });
    }

    public void joinTournament() {
        // A team id of 0 means an individual entry, which sends the tournament code. Otherwise the
        // team id is sent, and the coin id goes along in both cases.
        if (teamId == 0) {
            mPresenter.joinTouranmentAsPerson(tournamentId, code, mGcoinId);

        } else {
            mPresenter.joinTournamentAsTeam(tournamentId, teamId, mGcoinId);
        }
    }

    /**
     * Every way of closing the screen passes through here, including the toolbar arrow, the
     * callbacks and the bus event, so the RxBus subscription is always released.
     */
    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().unSubscribe(mSubscription);
    }

    /**
     * Copies the server-supplied fields one to one into a WeChat PayReq; only the timestamp is
     * converted, by string concatenation.
     */
    private void wxpay(WXPayRequestData data) {

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp() + "";
        req.sign = data.getSign();

        api.sendReq(req);

    }

    /**
     * Alipay is always the first entry, and WeChat is added only when the screen was not opened
     * from the bill info screen, so in that case the list has one entry.
     */
    public void setPaymentMethodsList() {

        paymentMethods = new ArrayList<>();
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setPaymentName("支付宝");
        paymentMethod.setPaymentLogoResId(R.drawable.alipay_logo);
        paymentMethods.add(paymentMethod);
        if(!isFromBillInfo){
            PaymentMethod paymentMethod1 = new PaymentMethod();
            paymentMethod1.setPaymentName("微信支付");
            paymentMethod1.setPaymentLogoResId(R.drawable.wxpay_logo);
            paymentMethods.add(paymentMethod1);
        }

    }
}
