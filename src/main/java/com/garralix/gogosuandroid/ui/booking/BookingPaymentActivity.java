/*
 * Shows the price summary for a booking request passed in as JSON, lets the user pick a payment
 * method, creates the booking through the presenter, then pays its deposit with Alipay or WeChat
 * or goes straight to booking management. The presenter calls back into the view methods: the
 * price and balance callbacks fill shared amount fields, and the profile or on-demand detail
 * callback renders them and builds the method list, so the amounts must arrive before rendering or
 * zeros are shown. goToPay starts addBooking, and afterSaveBooking or afterSaveOndemandBooking
 * then dispatch on the checked row's name. WeChat completion is confirmed in onResume by polling
 * the deposit state, while Alipay reports its result back through an Rx chain.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FinishActivityEvent;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Payment.PaymentMethod;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.util.ArithUtil;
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
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view. All price and payment state lives in this activity's fields,
 * which presenter callbacks write and the rendering and dispatch methods read.
 */
public class BookingPaymentActivity extends BaseAbsActivity implements BookingPaymentMvpView {

    /**
     * Filled by the generated view binder. They are null before binding and after unbind.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.text_total_booking_price_need_to_pay) TextView mTotalBookingPrice;
    @Bind(R.id.text_coupon_amount) TextView mCouponAmount;
    @Bind(R.id.text_booking_amount) TextView mBookingAmount;
    @Bind(R.id.text_course_name) TextView mCourseName;
    @Bind(R.id.text_course_duration) TextView mCourseDuration;
    @Bind(R.id.tv_total_price) TextView mCourseTotalPrice;
    @Bind(R.id.textView_coupon_amount) TextView mCourseCouponAmount;
    @Bind(R.id.lv_payment_method) ListView mListView;
    @Bind(R.id.ll_course_coupon)LinearLayout mCouponRow;
    @Bind(R.id.button_total_price)Button mTotalPriceButton;
    @Bind(R.id.textView_coupon_description)TextView mCouponDescription;
    /**
     * Bound as a TextView but also the click target for goToPay. Its enabled state keeps a second
     * payment from starting while one is in flight, and every failure path turns it back on.
     */
    @Bind(R.id.btn_go_to_pay) TextView mPayButton;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;

    BookingPaymentPresenter mPresenter;
    /**
     * Parsed from the "bookings" extra. It stays null if the intent has no extras, yet addBooking
     * and every tracking call dereference it.
     */
    CreateBookingRequest bookingRequest;
    /**
     * Values copied from presenter callbacks: totalBookingPrice, deduction and bookingPrice come
     * from the price response, balance from the balance data, and totalDifferencePrice from both.
     * Each defaults to 0. If rendering runs first, it shows zero amounts and, with a difference of
     * 0, lists only balance payment.
     */
    double balance = 0;
    double bookingPrice = 0;
    double totalBookingPrice = 0;
    double deduction = 0;
    double totalDifferencePrice = 0;
    String couponDescription;
    /**
     * Created only when extras exist. The top-up dialog reuses it to serialize bookingRequest back
     * into an extra.
     */
    Gson gson;
    /**
     * Bus subscription created in initViews and released in both finish and onDestroy.
     */
    Subscription mSubscription;
    private MaterialDialog insufficientBalanceDialog;
    private MaterialDialog loadingDialog;
    List<PaymentMethod> paymentMethods;
    /**
     * True when the total price is 0 or less. In that case no method adapter is set and payment is
     * skipped.
     */
    boolean isCoupon;
    /**
     * Analytics attributes: "price" comes from the price callback and "type" is added in jumpLogic
     * just before the event is sent.
     */
    HashMap<String, String> map;
    /**
     * Set when a WeChat payment is handed off. On return, onResume uses this flag and depositId to
     * poll the deposit state, and a depositId of 0 skips the poll.
     */
    boolean payWithWx = false;
    int depositId;

    @Override public int getLayoutId() {return R.layout.activity_booking_payment;}
    /**
     * Tag on the Message built from the Alipay result; the subscriber's switch handles only this
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Order matters here: the presenter is attached before init, and bookingRequest is parsed
     * before addBooking reads it. An intent carrying WxPaySuccess true creates the booking at
     * once, without a click.
     */
    @Override public void initViews(Bundle savedInstanceState) {
        mPresenter = new BookingPaymentPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gson = new Gson();
            bookingRequest = gson.fromJson(bundle.getString("bookings"), CreateBookingRequest.class);
            mPresenter.init(bookingRequest);
        }

        if (getIntent().getBooleanExtra("WxPaySuccess", false)) {
            addBooking();
        }

        // Any FinishActivityEvent closes this screen with result 666. The subscription is released
        // in finish() and in onDestroy().
        mSubscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Errors on the bus are swallowed, leaving the screen open.
                    @Override public void onError(Throwable e) { }

                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FinishActivityEvent) {
                            setResult(666);
                            finish();
                        }
                    }
                });
        // loadingDialog must be built here because onShowProgress, onHideProgress and onPause
        // dereference it without a null check.
        map = new HashMap<>();
        loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();
    }

    /**
     * Hides the action bar's built-in title so the custom title view is the only one shown. The
     * back arrow calls finish, which also drops the bus subscription.
     */
    @Override public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(R.string.title_booking_payment);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Unsubscribing before finishing stops a later FinishActivityEvent from calling finish a
        // second time.
        RxBus.getDefault().unSubscribe(mSubscription);
        super.finish();
    }

    /**
     * Runs the blocking Alipay call on an io thread, wraps its result map in a Message tagged
     * SDK_PAY_FLAG, and handles it on the main thread. The amount is formatted with two decimals
     * in Locale.US, so 12.5 becomes "12.50" with a dot as separator on every device.
     */
    protected void payWithAlipay(final double amount, final String depositId) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payWithAlipay")
                .setLabel(bookingRequest.getBookingProfileId() + "")
                .build());
        Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // The call sits inside the OnSubscribe so that subscribeOn moves it to the io
                // scheduler rather than blocking the main thread.
                final Map<String, String> result = AlipayAPI.pay(BookingPaymentActivity.this, "高手服务费", "订课支付",
                        String.format(Locale.US, "%.2f", amount), depositId);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        })
            .subscribeOn(Schedulers.io())
            .map(new Func1<Map<String, String>, Message>() {
                @Override
                public Message call(Map<String, String> s) {
                    Message message = new Message();
                    message.what = SDK_PAY_FLAG;
                    message.obj = s;
                    return message;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Message>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any exception from the pay call or the mapping lands here. Re-enabling the
                    // button lets the user retry.
                    e.printStackTrace();
                    Toast.makeText(BookingPaymentActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    mPayButton.setEnabled(true);
                }

                @Override
                public void onNext(Message message) {
                    Log.e("EEEEEE", "OnNext----" + message.what);
                    switch (message.what) {
                        case SDK_PAY_FLAG:
                            Log.e("EEEEEE", "ONSUCCESS----" + message.what);
                            PayResult payResult = new PayResult((Map<String, String>) message.obj);
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Toast.makeText(BookingPaymentActivity.this, "支付成功", Toast.LENGTH_LONG)
                                        .show();
                                // Success clears the request stored by the WeChat path and
                                // forwards to booking management, returning 666 to the caller.
                                SharedPreferenceUtil.removeKey(BookingPaymentActivity.this, "PREF_BOOKING_REQUEST");
                                Intent intent = new Intent(BookingPaymentActivity.this,
                                        StudentBookingManagementActivity.class);
                                intent.putExtra("SUCCESSFUL_PAYMENT", true);
                                startActivity(intent);
                                setResult(666);
                                finish();
                            } else {
                                // “8000”代表支付结果还在等待确认
                                if (TextUtils.equals(resultStatus, "8000")) {
                                    Toast.makeText(BookingPaymentActivity.this, "支付结果确认中",
                                            Toast.LENGTH_LONG).show();
                                    // A pending result only shows a toast and sends tracking; the
                                    // pay button stays disabled and the screen stays open.
                                    getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("android_coachBooking")
                                            .setAction("android_payWithAlipaySucess")
                                            .setLabel(bookingRequest.getBookingProfileId() + "")
                                            .build());
                                } else {
                                    // Any other status, including a null one since
                                    // TextUtils.equals is null-safe, counts as failure and
                                    // re-enables the button.
                                    Toast.makeText(BookingPaymentActivity.this, "支付失败", Toast.LENGTH_LONG)
                                            .show();
                                    mPayButton.setEnabled(true);
                                }
                            }
                            break;
                    }
                }
            });
    }

    private void addBooking() {
        // A null booking type throws here. An empty type creates class bookings, and a non-empty
        // type, as on the on-demand path, creates on-demand ones.
        if (bookingRequest.getBooking_type().length() == 0) {
            mPresenter.addBookings(bookingRequest);
        } else {
            mPresenter.addOndemandBookings(bookingRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payWithWx) {
            mPayButton.setEnabled(true);
            if (depositId != 0) {
                mPresenter.checkDepositState(depositId);
            }
        }

    }

    /**
     * depositId must be numeric, because Integer.parseInt throws on anything else. The request is
     * persisted after the hand-off and removed again on success, in payWithAlipay and in
     * onPaySuccessLogic.
     */
    protected void payWithWechat(String depositId) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payWithWechat")
                .setLabel(bookingRequest.getBookingProfileId() + "")
                .build());
        // The dialog is hidden by wxpay once the request is sent, or by onError if the presenter
        // call fails.
        onShowProgress();
        // Integer.parseInt runs before the observable exists, so a non-numeric id throws here
        // rather than reaching onError. Results are observed on the main thread because onNext
        // touches views and starts the WeChat request.
        mPresenter.WXpay(Integer.parseInt(depositId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WXPayRequestData>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                onHideProgress();
                Toast.makeText(BookingPaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                mPayButton.setEnabled(true);
            }

            @Override public void onNext(WXPayRequestData wxPayRequestData) {
                wxpay(wxPayRequestData);
                getTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_payWithWechatSuccess")
                        .setLabel(bookingRequest.getBookingProfileId() + "")
                        .build());
                SharedPreferenceUtil.saveBookingRequestToSharedPreference(bookingRequest, BookingPaymentActivity.this);
            }
        });
    }

    /**
     * Copies each field of the server-provided prepay data into a PayReq, turning the timestamp
     * into a string. sendReq returns before the user pays, so completion is checked later in
     * onResume.
     */
    private void wxpay(WXPayRequestData wxPayRequestData) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = wxPayRequestData.getAppid();
        req.partnerId = wxPayRequestData.getPartnerid();
        req.prepayId = wxPayRequestData.getPrepayid();
        req.packageValue = wxPayRequestData.getPackageX();
        req.nonceStr = wxPayRequestData.getNoncestr();
        req.timeStamp = wxPayRequestData.getTimestamp() + "";
        req.sign = wxPayRequestData.getSign();
        api.sendReq(req);
        onHideProgress();
    }

    /**
     * Disables the button first so one press creates one booking, and re-enables it on the branch
     * that stops without a request. A free booking goes straight to addBooking; otherwise a row
     * must be checked, and a position of -1 means none is.
     */
    @OnClick(R.id.btn_go_to_pay) public void goToPay() {
        onShowProgress();
        mPayButton.setEnabled(false);
        MobclickAgent.onEvent(this, "GGSGoToPay");
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_goToPay")
                .setLabel(bookingRequest.getBookingProfileId() + "")
                .build());
        if (isCoupon) {
            addBooking();
        } else if (mListView.getCheckedItemPosition() == -1) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            onHideProgress();
            mPayButton.setEnabled(true);
        } else {
            addBooking();
        }
    }

    /**
     * Skips showing when the dialog is already up, since several steps can call this in a row.
     */
    @Override public void onShowProgress() {
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override public void onHideProgress() {
        loadingDialog.dismiss();
    }

    /**
     * Presenter failures end here: the dialog closes and the button re-enables so the user can
     * retry.
     */
    @Override public void onError(String errorMsg) {
        onHideProgress();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        mPayButton.setEnabled(true);
    }

    @Override public void onLoadFail() {

    }

    /**
     * A total of 0 or -5 sets isCoupon true, and 0.01 sets it false. When the response has no
     * coupon, couponDescription keeps its earlier value, which is null at first.
     */
    @Override public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse resp) {
        if(resp.getTotal_price()<=0){
            isCoupon = true;
        }else{
            isCoupon = false;
        }
        totalBookingPrice = resp.getTotal_price();
        deduction = resp.getDeduction();
        bookingPrice = resp.getPrice();
        if (resp.getCoupon() != null)
            couponDescription = resp.getCoupon().getDescription();
        map.put("price", String.valueOf(totalBookingPrice));
    }

    /**
     * Reads totalBookingPrice, so the price callback must run first for the difference to use the
     * real total. The sign of totalDifferencePrice later picks the payment methods offered.
     */
    @Override public void onSuccessRetrieveBalanceData(BalanceData balance) {
        this.balance = balance.getAvailable();
        totalDifferencePrice = ArithUtil.sub(totalBookingPrice, this.balance);
    }

    @Override
    public void afterSaveBooking(CreateBookingResponse resp) {

        // Stored before dispatch so onResume can poll this deposit after a WeChat hand-off.
        depositId = resp.getDeposit().getId();

        // This needs a checked row and a set adapter. A free booking (no adapter) skips payment,
        // and a position of -1 cannot be dispatched.
        if (isCoupon) {
            jumpLogic();
            return;
        }
        // Dispatch compares the row's display name with string resources, so the names set in
        // setPaymentMethodsList must match those resources for a provider branch to run. A name
        // matching neither resource goes to jumpLogic without any provider payment.
        PaymentMethod selectedPaymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
        if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
            payWithWx = false;
            payWithAlipay(Double.valueOf(resp.getDeposit().getTotal()), String.valueOf(resp.getDeposit().getId()));
        } else if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            payWithWx = true;
            Log.d("WECHATPAY",String.valueOf(resp.getDeposit().getId()));
            payWithWechat(String.valueOf(resp.getDeposit().getId()));
        } else {
            jumpLogic();
        }
    }



    /**
     * Shared end for bookings that need no provider payment. It records success, tags the
     * analytics map with type "class", opens booking management and returns 666, which a caller
     * handling it as onActivityResult does here also closes on.
     */
    public void jumpLogic() {
        Intent intent = new Intent(this, StudentBookingManagementActivity.class);
        intent.putExtra("SUCCESSFUL_PAYMENT", true);
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payBookingSuccess")
                .setLabel(bookingRequest.getBookingProfileId() + "")
                .build());
        map.put("type", "class");
        MobclickAgent.onEvent(this, "third_party_payment", map);
        startActivity(intent);
        setResult(666);
        finish();
    }

    /**
     * Routes the on-demand booking's deposit as afterSaveBooking routes a class booking's.
     */
    @Override
    public void afterSaveOndemandBooking(SaveOndemandBookingResponse resp) {
        depositId = resp.getId();
        // There is no free-booking check here, so this reads the list adapter that
        // displayOndemandBookingDetail always sets with row 0 checked.
        PaymentMethod selectedPaymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
        if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
            payWithWx = false;
            payWithAlipay(Double.valueOf(resp.getTotal()), String.valueOf(resp.getId()));
        } else if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            payWithWx = true;
            payWithWechat(String.valueOf(resp.getId()));
        } else {
            jumpLogic();
        }
    }

    /**
     * Unlike afterSaveBooking, this sets payWithWx and depositId only for WeChat. A name matching
     * neither provider does nothing.
     */
    @Override
    public void afterCreateDeposit(GetDepositData deposit) {

        PaymentMethod selectedPaymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
        if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
            payWithAlipay(deposit.getAmount(), String.valueOf(deposit.getId()));
        } else if(TextUtils.equals(selectedPaymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            Log.d("WECHATPAY",String.valueOf(deposit.getId()));
            payWithWx = true;
            depositId = deposit.getId();
            payWithWechat(String.valueOf(deposit.getId()));
        }
    }

    @Override
    public void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data) {
        mCourseName.setText(data.getClass_detail().getName());
        if (data.getClass_detail().getIs_fix() == 1) {
            mCourseDuration.setText(((int) (bookingPrice / data.getPrice()) + "小时"));
        } else {
            mCourseDuration.setText(data.getClass_detail().getLength() + "小时");
        }
        // The coupon rows are only ever made visible, so the layout's default visibility covers
        // the case with no deduction.
        if (deduction != 0) {
            mCouponRow.setVisibility(View.VISIBLE);
            mCouponAmount.setText(String.format(getResources().getString(R.string.text_minus_yuan), deduction));
            mCourseCouponAmount.setVisibility(View.VISIBLE);
            mCourseCouponAmount.setText(String.format(getResources().getString(R.string.coupon_amount_format), deduction));
            mCouponDescription.setText(couponDescription);
        }
        mBookingAmount.setText(String.format(getResources().getString(R.string.text_yuan), bookingPrice));
        mCourseTotalPrice.setText(String.format(getResources().getString(R.string.total_price_format), bookingPrice));
        mTotalPriceButton.setText(String.format(getResources().getString(R.string.total_price_to_pay_format), totalBookingPrice));
        mTotalBookingPrice.setText(String.format(getResources().getString(R.string.total_price_to_pay_format), totalBookingPrice));
        // A free booking overrides the two totals set just above and gets no adapter, which is why
        // afterSaveBooking returns early for isCoupon before reading the list.
        if (isCoupon) {
            mTotalPriceButton.setText(String.format(getResources().getString(R.string.total_price_to_pay_format), 0d));
            mTotalBookingPrice.setText("免费体验");
            mPayButton.setText("立刻下单");
        } else {
            // The list must be rebuilt before a new adapter is created, because the adapter reads
            // paymentMethods directly. Row 0 is then preselected, so goToPay finds a checked
            // position without user action.
            setPaymentMethodsList();
            MyAdapter paymentMethodAdapter = new MyAdapter();
            mListView.setAdapter(paymentMethodAdapter);
            mListView.setItemChecked(0, true);
        }
    }

    @Override
    public void afterCheckDeposiState(DepositStateData stateData) {
        // A nonzero transaction id is taken as proof of payment. An id of 0 is treated as failed
        // and lets the user try again.
        if (stateData.getTransaction_id() != 0) {
            onPaySuccessLogic();
        } else {
            onHideProgress();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            mPayButton.setEnabled(true);
        }
    }

    /**
     * Removes the request persisted by payWithWechat and opens booking management. Unlike
     * jumpLogic, it sets no result code and sends no tracking event.
     */
    public void onPaySuccessLogic() {
        SharedPreferenceUtil.removeKey(this, "PREF_BOOKING_REQUEST");
        Intent intent = new Intent(this, StudentBookingManagementActivity.class);
        intent.putExtra("SUCCESSFUL_PAYMENT", true);
        startActivity(intent);
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 666 is handled, whatever the requestCode. It is passed on so the whole
        // chain of screens closes together.
        switch (resultCode) {
            case 666:
                setResult(666);
                finish();
                break;
        }

    }

    @Override protected void onPause() {
        super.onPause();
        // Keeps the progress dialog from staying up while a payment app is in front; onResume does
        // not show it again.
        loadingDialog.dismiss();
    }

    @Override
    public void displayOndemandBookingDetail() {
        mCourseName.setText(R.string.title_ondemand_booking);
        mTotalBookingPrice.setText(String.format(getResources().getString(R.string.total_price_to_pay_format), totalBookingPrice));
        if (deduction != 0) {
            mCouponRow.setVisibility(View.VISIBLE);
            mCouponAmount.setText(String.format(getResources().getString(R.string.text_minus_yuan), deduction));
            mCourseCouponAmount.setVisibility(View.VISIBLE);
            mCourseCouponAmount.setText(String.format(getResources().getString(R.string.coupon_amount_format), deduction));
        }
        mBookingAmount.setText(String.format(getResources().getString(R.string.text_yuan), bookingPrice));
        mCourseTotalPrice.setText(String.format(getResources().getString(R.string.total_price_format), bookingPrice));
        mTotalPriceButton.setText(String.format(getResources().getString(R.string.total_price_to_pay_format), totalBookingPrice));
        if (totalDifferencePrice > 0) {
            insufficientBalanceDialog = new MaterialDialog.Builder(this)
                    .title("余额不足")
                    .content("是否前去充值?您也可以直接支付")
                    .canceledOnTouchOutside(false)
                    .positiveText("充值")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent mIntent = new Intent(BookingPaymentActivity.this, DepositActivity.class);
                            // gson is set only when the launching intent had extras; it is reused
                            // here to hand the request on.
                            mIntent.putExtra("bookings", gson.toJson(bookingRequest));
                            mIntent.putExtra("BOOKING_PAYMENT_AMOUNT", totalBookingPrice);
                            mIntent.putExtra("SETTING_MAIN_DEPOSIT_BALANCE", balance);
                            startActivity(mIntent);
                        }
                    })
                    .negativeText("直接支付")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .negativeColorRes(R.color.red_500)
                    .build();
            insufficientBalanceDialog.show();
        }
        // The method list is built even while the dialog is showing, so choosing direct payment
        // needs no further setup.
        setPaymentMethodsList();
        MyAdapter paymentMethodAdapter = new MyAdapter();
        mListView.setAdapter(paymentMethodAdapter);
        mListView.setItemChecked(0, true);
    }

    /**
     * A difference of 0 or -30 yields one balance row, while 0.01 yields Alipay and then WeChat,
     * in that order. Each call replaces the list object, so callers create a fresh adapter
     * afterwards.
     */
    public void setPaymentMethodsList()
    {
        paymentMethods = new ArrayList<>();
        PaymentMethod paymentMethod = new PaymentMethod();
        if (totalDifferencePrice <= 0) {
            paymentMethod.setPaymentName("余额支付");
            paymentMethod.setPaymentLogoResId(R.drawable.balancepay);
            paymentMethods.add(paymentMethod);
        } else {

            PaymentMethod paymentMethod1 = new PaymentMethod();
            paymentMethod1.setPaymentName("支付宝");
            paymentMethod1.setPaymentLogoResId(R.drawable.alipay_logo);
            paymentMethods.add(paymentMethod1);

            PaymentMethod paymentMethod2 = new PaymentMethod();
            paymentMethod2.setPaymentName("微信支付");
            paymentMethod2.setPaymentLogoResId(R.drawable.wxpay_logo);
            paymentMethods.add(paymentMethod2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unSubscribe(mSubscription);
        mPresenter.detachView();
    }

    /**
     * Reads the activity's paymentMethods field on every call rather than holding its own copy, so
     * reassigning that field changes what an existing adapter shows on its next redraw.
     */
    private class MyAdapter extends BaseAdapter {

        @Override public int getCount() {
            return paymentMethods.size();
        }

        @Override public PaymentMethod getItem(int position) {
            return paymentMethods.get(position);
        }

        @Override public long getItemId(int position) {
            return paymentMethods.get(position).hashCode();
        }

        /**
         * Reuses convertView when the list supplies one and only rebinds the name and logo, so
         * each row layout is inflated once per visible slot.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_payment_method, parent, false);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_payment_method_name);
            tvName.setText(getItem(position).getPaymentName());
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_payment_method_logo);
            imageView.setImageResource(getItem(position).getPaymentLogoResId());
            return convertView;
        }
    }
}
