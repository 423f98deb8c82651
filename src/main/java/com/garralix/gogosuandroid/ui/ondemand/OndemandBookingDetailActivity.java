/*
 * Shows the confirm-and-pay screen for a booking and drives it through
 * OndemandBookingDetailNewPresenter. initViews reads the booking request and display texts from
 * the Intent, attaches the presenter and asks it for server lists, prices and coach server data.
 * Answers come back through the after… and onSuccess… callbacks, which fill shared fields such as
 * balance, totalBookingPrice and totalDifferencePrice; showPriceAndPaymehod and the payment list
 * then read those fields. Pressing pay first posts the game account and then saves the booking,
 * and the save callbacks choose Alipay, WeChat or the no-payment path from the checked list row.
 * Success paths end in jumpLogic or onPaySuccessLogic, which open the next screen, set result 666
 * and finish.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.FinishActivityEvent;
import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Payment.PaymentMethod;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.booking.OrderWaittingActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.PayMethodDialog;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.ArithUtil;
import com.garralix.gogosuandroid.util.CustomDialogFragment;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OndemandBookingDetailActivity extends BaseAbsActivity implements OndemandBookingDetailNewMvpView {

    /**
     * Put in Message.what for Alipay results; the subscriber in payWithAlipay acts only on
     * messages that carry this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Bind(R.id.tv_server)
    TextView mServer;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ll_server)
    LinearLayout llServer;
    @Bind(R.id.ll_name)
    RelativeLayout llName;
    @Bind(R.id.ll_order_type)
    LinearLayout llOrderType;
    @Bind(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @Bind(R.id.tv_balance_reduce)
    TextView tvBalanceReduce;
    @Bind(R.id.ll_money_remain)
    LinearLayout llMoneyRemain;
    @Bind(R.id.iv_coupon)
    ImageView ivCoupon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @Bind(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @Bind(R.id.ll_coupon)
    RelativeLayout llCoupon;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_Deduction)
    TextView tvDeduction;
    @Bind(R.id.go_to_pay)
    TextView mButton;
    @Bind(R.id.tv_classinfo)
    TextView mClassInfo;
    @Bind(R.id.tv_classdetail)
    TextView mClassDetail;
    @Bind(R.id.tv_gameAccount)
    TextView mAccount;
    @Bind(R.id.ll_game_account)
    LinearLayout mGameAccountLayout;
    @Bind(R.id.et_game_account)
    EditText mEtGameAccount;
    @Bind(R.id.tv_game_account_title)
    TextView mTVGameAccountTitle;
    @Bind(R.id.ll_hero)
    LinearLayout mHeroLayout;
    @Bind(R.id.tv_hero_name)
    TextView mHeroName;
    @Bind(R.id.tv_share_copy)
    TextView mShareCopy;
    @Bind(R.id.tv_paymethod)
    TextView mPayMethod;
    @Bind(R.id.iv_arrow_pey_method)
    ImageView mPayMethodArrow;
    @Bind(R.id.ll_user_info)
    LinearLayout mCoachLayout;
    @Bind(R.id.iv_pay_method)
    ImageView mPayMethodImage;
    @Bind(R.id.tv_user_name)
    TextView mCoachName;
    /**
     * Rebuilt from Intent JSON in initViews. The coach id may be set on it and on its first
     * booking, calculateMoney copies the account and server onto it, and addBooking sends it. When
     * a coach id is given, getBookings() must hold at least one entry.
     */
    CreateBookingRequest mCreateBookingRequest;
    TextView cancel;
    TextView confirm;
    String classInfo;
    String classDetail;
    String heroName;
    String coachName;
    String coachUserId;
    WheelPicker mPicker;
    PayMethodDialog methodDialog;
    /**
     * Deposit id from the latest save; it stays 0 until then, and onResume only checks the deposit
     * state when it is non-zero.
     */
    int depositId;
    WheelPickerDialog dialog;
    String userServerName;
    /**
     * Names shown in the wheel picker. afterGetServerData appends them in step with data, so a
     * picker position indexes both lists.
     */
    List<String> serverNames;
    GetTotalBookingPriceResponse.shareCouponBean shareCouponBean;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    List<PaymentMethod> paymentMethods;
    boolean isCoupon;
    String couponDescription;
    String mFirstBookingId;
    MaterialDialog mDialog;
    GetTotalBookingPriceResponse.CouponBean couponBean;
    OndemandBookingDetailNewPresenter mPresenter;
    User user;
    /**
     * Analytics attributes: the price is put in when prices arrive, and jumpLogic adds the type
     * before sending the payment event.
     */
    HashMap<String, String> map;
    ListView mListView;
    CustomDialogFragment customDialogFragment;
    /**
     * Coach's servers from the last afterGetCoachServer, kept so that a new server chosen in the
     * wheel can be checked against them again.
     */
    List<ServerData> serversDataList = new ArrayList<>();
    private MaterialDialog loadingDialog;
    /**
     * Set in initViews for coach bookings of game ids 4 and 8. While the server row is visible,
     * changeButtonColor then leaves enabling pay to afterGetCoachServer, and confirming a server
     * rechecks the coach's list.
     */
    boolean notOndemandKingGlory = false;
    boolean isServerEqual = false;
    List<ServerData> data;
    /**
     * balance is the user's available balance, and totalBookingPrice is the total the server
     * returns. totalDifferencePrice is total minus balance; at or below zero, the balance covers
     * the order.
     */
    double balance = 0.00;
    double bookingPrice = 0.00;
    double totalBookingPrice = 0.00;
    double deduction = 0.00;
    double totalDifferencePrice = 0.00;
    double extra_money = 0.00;
    Subscription mSubscription;
    /**
     * Set when a WeChat payment starts. onResume uses it to re-enable pay and query the deposit
     * state when the user comes back.
     */
    boolean payWithWx = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_odemand_booking_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both dialog layouts are inflated without a parent and handed to their dialogs below.
        View mDialogView = View.inflate(this, R.layout.wheel_picker_dialog_layout, null);
        View methodView = View.inflate(this, R.layout.wheel_picker_pay_method, null);
        classInfo = getIntent().getStringExtra("SELECTED_ONDEMAND_BOOKING_NAME");
        classDetail = getIntent().getStringExtra("CLASS_DETAIL");
        heroName = getIntent().getStringExtra("HERO_NAME");
        coachName = getIntent().getStringExtra("COACH_NAME");
        coachUserId = getIntent().getStringExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID");
        Gson gson = new Gson();
        // The request travels as a JSON string and is rebuilt with Gson. A missing extra makes
        // fromJson return null, and later calls on the request depend on it being present.
        mCreateBookingRequest = gson.fromJson(getIntent().getStringExtra("INTENT_PSAA_PARCELABLE_DATA"), CreateBookingRequest.class);
        // mDialog covers the save-and-pay step and is closed in jumpLogic. loadingDialog covers
        // the WeChat prepay request and is dismissed in onPause.
        mDialog = new MaterialDialog.Builder(this).content("请稍后").progress(true, 0).itemsGravity(GravityEnum.CENTER).canceledOnTouchOutside(false).build();
        loadingDialog = new MaterialDialog.Builder(this).content(R.string.please_wait).progress(true, 0).itemsGravity(GravityEnum.CENTER).canceledOnTouchOutside(false).build();
        user =  SharedPreferenceUtil.getUserFromSharedPreference(this);
        // The presenter is attached before any request, so every answer has a view to call back
        // into.
        mPresenter = new OndemandBookingDetailNewPresenter();
        mPresenter.attachView(this);
        mPresenter.getServerData(user.getGame_id(), String.valueOf(user.getUser_id()));
        mPresenter.init(mCreateBookingRequest);
        // The coach id from the Intent is copied as an int onto the request and onto its first
        // booking. Integer.valueOf throws NumberFormatException if the text is not a number.
        if (!TextUtils.isEmpty(coachUserId)) {
            mCoachLayout.setVisibility(View.VISIBLE);
            mCoachName.setText(coachName);
            mCreateBookingRequest.setCoach_user_id(Integer.valueOf(coachUserId));
            mCreateBookingRequest.getBookings().get(0).setCoach_user_id(Integer.valueOf(coachUserId));
        } else {
            mCoachLayout.setVisibility(View.GONE);
        }
        // The hero name fills the detail row, but a non-empty classDetail set further down
        // overwrites it.
        if (!TextUtils.isEmpty(heroName)) {
            mClassDetail.setText(heroName);
        }
        dialog = new WheelPickerDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mDialogView);
        mPicker = (WheelPicker) mDialogView.findViewById(R.id.normal_picker);
        cancel = (TextView) mDialogView.findViewById(R.id.picker_cancle);
        confirm = (TextView) mDialogView.findViewById(R.id.picker_confirm);
        setDialog(dialog);

        methodDialog = new PayMethodDialog(this);
        methodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        methodDialog.setContentView(methodView);
        mListView = (ListView) methodView.findViewById(R.id.lv_payment_method);

        // A tap only updates the shown name and logo. The save callbacks read the ListView's
        // checked position, not this text.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPayMethod.setText(paymentMethods.get(position).getPaymentName());
                mPayMethodImage.setBackgroundResource(paymentMethods.get(position).getPaymentLogoResId());
                methodDialog.dismiss();
            }
        });

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // An empty name list means no server data has arrived yet, so the picker just closes.
        // Otherwise the chosen name is shown, the button state is re-evaluated and the name is
        // kept in userServerName. For coach bookings of game 4 or 8, the name is then checked
        // against the coach's servers.
        confirm.setOnClickListener(view -> {
            if (serverNames.isEmpty()) {
                dialog.dismiss();
                return;
            }
            mServer.setText(serverNames.get(mPicker.getCurrentItemPosition()));
            dialog.dismiss();
            changeButtonColor();
            userServerName = serverNames.get(mPicker.getCurrentItemPosition());
            if (notOndemandKingGlory) {
                afterGetCoachServer(serversDataList);
            }
        });
        // For game id 2, a server stored earlier in preferences is shown at the start.
        if (user.getGame_id() == 2) {
            if (SharedPreferenceUtil.getLOLServer(this) != null) {
                mServer.setText(SharedPreferenceUtil.getLOLServer(this).getName());
            }
        }
        map = new HashMap<>();
        mClassInfo.setText(GameUtil.getGameNameById(user.getGame_id()) + " " + classInfo);
        if (!TextUtils.isEmpty(classDetail)) {
            mClassDetail.setText(classDetail);
        }
        // These lists are created after getServerData was requested above. afterGetServerData
        // therefore depends on its answer arriving after initViews has returned.
        serverNames = new ArrayList<>();
        data = new ArrayList<>();
        // A tap on the account field resets its hint colour to the normal secondary text colour.
        mEtGameAccount.setOnClickListener((view) -> {
            mEtGameAccount.setHintTextColor(getResources().getColor(R.color.secondary_text));
        });
        // For coach bookings of games 4 and 8, the user's server name is read from the preference
        // that belongs to that game. When none is stored, the presenter fetches the user's data
        // together with the coach's servers; otherwise it fetches only the coach's servers.
        if ((user.getGame_id() == 4 || user.getGame_id() == 8) && !TextUtils.isEmpty(coachUserId)) {
            notOndemandKingGlory = true;
            if (user.getGame_id() == 4) {
                userServerName = SharedPreferenceUtil.getServerName(this);
            } else {
                userServerName = SharedPreferenceUtil.getMobilePubgServerName(this);
            }
            if (TextUtils.isEmpty(userServerName)) {
                mPresenter.getCoachServerAndUserData(Integer.valueOf(coachUserId), String.valueOf(user.getUser_id()), user.getGame_id());
            } else {
                mPresenter.getCoachServer(Integer.valueOf(coachUserId), user.getGame_id());
            }
        }

        // Any FinishActivityEvent posted on the bus closes this screen with result 666, the same
        // code onActivityResult passes on. The subscription is dropped in finish and again in
        // onDestroy.
        mSubscription = RxBus.getDefault().toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof FinishActivityEvent) {
                            setResult(666);
                            finish();
                        }
                    }
                });

        // The game id sets the account label, its hint and whether the server row shows. Of ids 1
        // to 11, only 2 and 4 keep the server row visible, and 10 also hides the name row. Any
        // other id leaves the layout's defaults.
        switch (user.getGame_id()) {
            case 1:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("数字ID");
                mEtGameAccount.setHint("请输入数字ID");
                break;
            case 2:
                mTVGameAccountTitle.setText("游戏昵称");
                mEtGameAccount.setHint("请输入游戏昵称");
                break;
            case 3:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("战网昵称");
                mEtGameAccount.setHint("请输入战网昵称");
                break;
            case 4:
                mTVGameAccountTitle.setText("游戏昵称");
                mEtGameAccount.setHint("请输入游戏昵称");
                break;
            case 5:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏昵称");
                mEtGameAccount.setHint("请输入游戏昵称");
                break;
            case 6:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("STEAM昵称");
                mEtGameAccount.setHint("请输入STEAM昵称");
                break;
            case 7:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏数字ID");
                mEtGameAccount.setHint("请输入游戏数字ID");
                break;
            case 8:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏数字ID");
                mEtGameAccount.setHint("请输入游戏数字ID");
                break;
            case 9:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏昵称");
                mEtGameAccount.setHint("请输入游戏昵称");
                break;

            case 10:
                llServer.setVisibility(View.GONE);
                llName.setVisibility(View.GONE);
                break;

            case 11:
                llServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏昵称");
                mEtGameAccount.setHint("请输入游戏昵称");
                break;
        }
    }

    /**
     * Returning from WeChat re-enables pay and asks for the deposit state. afterCheckDeposiState
     * then either completes the booking or reports a failure.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payWithWx) {
            mButton.setEnabled(true);
            if (depositId != 0) {
                mPresenter.checkDepositState(depositId);
            }
        }
    }

    @OnClick(R.id.ll_pay_method)
    void onPaymethodClicked() {
        methodDialog.show();
    }

    /**
     * Unsubscribing here as well means the bus stops delivering events as soon as the screen is
     * finishing.
     */
    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().unSubscribe(mSubscription);
    }

    /**
     * A child screen that returns 666 closes this one too and passes the same code up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 666:
                setResult(666);
                finish();
                break;
        }
    }

    /**
     * The loading dialog is closed whenever the screen leaves the foreground, for example while
     * the WeChat app is open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        loadingDialog.dismiss();
    }

    @OnClick(R.id.ll_server)
    void onServerClicked() {
        dialog.show();
    }

    /**
     * Pins the dialog to the bottom of the screen at full width, with its height following the
     * content. It is used for the server picker.
     */
    public void setDialog(Dialog dialog){
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //设置高度
        dialogWindow.setAttributes(lp);
    }
    /**
     * Like the back key, the navigation arrow asks for confirmation through
     * CancelBookingDialogFragment instead of closing directly.
     */
    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("确认支付");
        toolbar.setNavigationOnClickListener(v -> {
            CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(getResources().getString(R.string.leave_ondemandbooking_content));
            newFragment.show(getSupportFragmentManager(), "missiles");
        });
    }

    /**
     * Rebuilds the list the adapter reads. When the balance covers the order, the balance row
     * comes first and is preselected, so Alipay and WeChat sit at positions 1 and 2. Otherwise the
     * list holds only those two, and Alipay is shown as the current method. For example, total 30
     * with balance 50 gives a difference of -20 and three rows, while balance 10 gives 20 and two
     * rows.
     */
    public void setPaymentMethodsList() {
        paymentMethods = new ArrayList<>();
        PaymentMethod paymentMethodBalance = new PaymentMethod();
        if (totalDifferencePrice <= 0.00) {
            paymentMethodBalance.setPaymentName("余额支付");
            paymentMethodBalance.setPaymentLogoResId(R.drawable.balancepay);
            paymentMethods.add(paymentMethodBalance);
            mPayMethod.setText("余额支付");
            llMoneyRemain.setVisibility(View.VISIBLE);
            mPayMethodArrow.setVisibility(View.GONE);
            mPayMethodImage.setBackgroundResource(R.drawable.balancepay);
        } else {
            if (balance > 0.00) {
                llMoneyRemain.setVisibility(View.VISIBLE);
            } else {
                llMoneyRemain.setVisibility(View.GONE);
            }
            mPayMethod.setText("支付宝支付");
            mPayMethodImage.setBackgroundResource(R.drawable.ali_pay_circle);
            mPayMethodArrow.setVisibility(View.VISIBLE);
        }
        PaymentMethod paymentMethodAlipay = new PaymentMethod();
        paymentMethodAlipay.setPaymentName("支付宝");
        paymentMethodAlipay.setPaymentLogoResId(R.drawable.ali_pay_circle);
        paymentMethods.add(paymentMethodAlipay);

        PaymentMethod paymentMethodWeChat = new PaymentMethod();
        paymentMethodWeChat.setPaymentName("微信支付");
        paymentMethodWeChat.setPaymentLogoResId(R.drawable.wechat_pay_circle);
        paymentMethods.add(paymentMethodWeChat);
    }

    /**
     * Appends to data and serverNames in step and hands the names to the picker. Repeated calls
     * append the same servers again.
     */
    @Override
    public void afterGetServerData(List<ServerData> serverLists) {
        data.addAll(serverLists);
        for (ServerData serverData : serverLists) {
            serverNames.add(serverData.getName());
        }
        mPicker.setData(serverNames);
    }

    /**
     * Stores the first server name under the key for game 4, or under the other key for any other
     * game, then shows it. It fills the account only if one is given, then re-evaluates the pay
     * button.
     */
    @Override
    public void afterGetUserGameInfo(UserGame userGame) {
        if (userGame.getServers() != null && userGame.getServers().size() > 0 && !TextUtils.isEmpty(userGame.getServers().get(0).getName())) {
            if (user.getGame_id() == 4) {
                SharedPreferenceUtil.saveKgServerName(this, userGame.getServers().get(0).getName());
            } else {
                SharedPreferenceUtil.saveMobilePubgServerName(this, userGame.getServers().get(0).getName());
            }
            mServer.setText(userGame.getServers().get(0).getName());
        }
        if (!TextUtils.isEmpty(userGame.getGame_account())) {
            mEtGameAccount.setText(userGame.getGame_account());
        }
        changeButtonColor();
    }

    /**
     * Enables pay when the server row is hidden. It also enables pay when the row is visible and
     * shows something other than the placeholder, except for coach bookings of games 4 and 8. A
     * visible row still showing the placeholder only shows a toast, and this method never disables
     * the button.
     */
    private void changeButtonColor() {
        if (llServer.getVisibility() == View.VISIBLE &&
                !TextUtils.equals(mServer.getText().toString(), "请选择游戏大区")) {
            if (!notOndemandKingGlory) {
                mButton.setEnabled(true);
            }
        } else if (llServer.getVisibility() == View.VISIBLE){
            Toast.makeText(this, "请填写大区信息", Toast.LENGTH_SHORT).show();
        } else {
            mButton.setEnabled(true);
        }
    }

    @Override
    public void afterPostGameInfo() {
        // do nothing
    }

    /**
     * Compares userServerName with each coach server name. For game 4, a mismatch disables pay and
     * shows a dialog. Its confirm button clears the coach id on the request and on its first
     * booking, then submits at once; the cancel handler registered after show dismisses the dialog
     * and finishes the screen. A match, or any other game, enables pay, and the list is kept for
     * later rechecks.
     */
    @Override
    public void afterGetCoachServer(List<ServerData> serverDataList) {
        isServerEqual = false;
        for (ServerData serverData : serverDataList) {
            if (TextUtils.equals(userServerName, serverData.getName())) {
                isServerEqual = true;
            }
        }
        if (!isServerEqual && user.getGame_id() == 4) {
            mButton.setEnabled(false);
            customDialogFragment = CustomDialogFragment.newInstance(getString(R.string.ondemand_refuse_title), "系统快速匹配", "选择其他高手");
            customDialogFragment.setOnCancelClicked(() -> {
                customDialogFragment.dismiss();
            });
            customDialogFragment.show(getSupportFragmentManager(), "missile");
            customDialogFragment.setOnCancelClicked(() -> {
                customDialogFragment.dismiss();
                finish();
            });
            customDialogFragment.setOnConfrimClicked(() -> {
                customDialogFragment.dismiss();
                isServerEqual = true;
                mCreateBookingRequest.setCoach_user_id(0);
                mCreateBookingRequest.getBookings().get(0).setCoach_user_id(0);
                confirmBooking();
            });
        } else {
            mButton.setEnabled(true);
        }
        serversDataList = serverDataList;
    }

    @Override
    public void afterGetPackagePrice(OndemandBookingType price) {
        // do nothing
    }

    /**
     * The back key never closes the screen directly: it hides the progress dialog if shown and
     * asks for confirmation instead.
     */
    @Override
    public void onBackPressed() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        CancelBookingDialogFragment newFragment = CancelBookingDialogFragment.newInstance(getResources().getString(R.string.leave_ondemandbooking_content));
        newFragment.show(getSupportFragmentManager(), "missiles");
    }

    /**
     * Copies the price figures and coupons from the response and recomputes the difference. For
     * example, total 30 with balance 12.5 gives totalDifferencePrice 17.5 through ArithUtil.sub.
     * The screen is redrawn here only for booking types ondemand and target.
     */
    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {
        isCoupon = data.getTotal_price() <= 0.00;
        totalBookingPrice = data.getTotal_price();
        deduction = data.getDeduction();
        bookingPrice = data.getPrice();
        map.put("price", String.valueOf(totalBookingPrice));
        couponBean = data.getCoupon();
        shareCouponBean = data.getShare_coupon();
        balance = data.getUser_balance();
        totalDifferencePrice = ArithUtil.sub(totalBookingPrice,balance);
        if (mCreateBookingRequest.getBooking_type().equals("ondemand") || mCreateBookingRequest.getBooking_type().equals("target")) {
            showPriceAndPaymehod();
        }
    }

    /**
     * Only userServerName changes here; nothing is shown or rechecked.
     */
    @Override
    public void afterGetUserInfo(UserGame userGame) {
        // Uses the first server when there is one.
        if (userGame.getServers() != null && !userGame.getServers().isEmpty()) {
            userServerName = userGame.getServers().get(0).getName();
        }
    }

    /**
     * Updates balance and difference without redrawing. The shown values change on the next
     * showPriceAndPaymehod call.
     */
    @Override
    public void onSuccessRetrieveBalanceData(BalanceData balance) {
        this.balance = balance.getAvailable();
        totalDifferencePrice = ArithUtil.sub(totalBookingPrice,this.balance);
    }

    @Override
    public void displayOndemandBookingDetail() {
        showPriceAndPaymehod();
    }

    /**
     * A coupon from the server hides the share offer and shows the reduction, capped at
     * bookingPrice once deduction reaches it; for example, price 20 with deduction 25 shows 20.
     * With no coupon but a share coupon, the row invites sharing, and a tap with all share fields
     * filled posts to WeChat Moments. With neither, the coupon row is hidden.
     */
    public void showPriceAndPaymehod() {
        if (couponBean != null) {
            llChooseCoupon.setVisibility(View.GONE);
            mShareCopy.setVisibility(View.GONE);
            tvCouponMoney.setVisibility(View.VISIBLE);
            couponDescription = couponBean.getDescription();
            if (deduction >= bookingPrice) {
                tvCouponMoney.setText(String.format(getResources().getString(R.string.reduce_money_new), String.valueOf(bookingPrice)));
            } else {
                tvCouponMoney.setText(String.format(getResources().getString(R.string.reduce_money_new), String.valueOf(couponBean.getAmount())));
            }
        } else if (shareCouponBean != null) {
            llChooseCoupon.setVisibility(View.VISIBLE);
            mShareCopy.setVisibility(View.VISIBLE);
            mShareCopy.setText(shareCouponBean.getTitle() + "立减" + shareCouponBean.getAmount() + "元");
            tvCouponMoney.setVisibility(View.GONE);
            llCoupon.setOnClickListener(view -> {
                if (shareCouponBean != null
                        &&!TextUtils.isEmpty(shareCouponBean.getShare_link())
                        &&!TextUtils.isEmpty(shareCouponBean.getDescr())
                        &&!TextUtils.isEmpty(shareCouponBean.getTitle())) {
                    shareCouponToWxCircle(this, shareCouponBean.getShare_link(), shareCouponBean.getDescr(), shareCouponBean.getTitle());
                }
            });
        } else {
            llCoupon.setVisibility(View.GONE);
        }

        // The payment row opens only when the balance falls short of the total.
        if (totalDifferencePrice <=0.00) {
            llPayMethod.setEnabled(false);
        } else {
            llPayMethod.setEnabled(true);
        }
        tvBalanceReduce.setText(String.format(getResources().getString(R.string.ondemand_available_money), String.valueOf(balance)));
        // With a non-negative balance, the shown price is the positive difference, or else the
        // full total. For example, total 30 shows 20 with balance 10 and shows 30 with balance 50.
        if (balance >= 0.00) {
            tvPrice.setText(String.format(getResources().getString(R.string.price), totalDifferencePrice > 0.00 ? String.valueOf(totalDifferencePrice) : String.valueOf(totalBookingPrice)));
        } else {
            tvPrice.setText(String.format(getResources().getString(R.string.price), String.valueOf(totalBookingPrice)));
        }

        // The deduction line uses the same cap as the coupon text, so it never shows more than
        // bookingPrice.
        if (deduction != 0) {
            tvDeduction.setVisibility(View.VISIBLE);
            if (deduction >= bookingPrice) {
                tvDeduction.setText(String.format(getResources().getString(R.string.coupon_count), bookingPrice));
            } else {
                tvDeduction.setText(String.format(getResources().getString(R.string.coupon_count), deduction));
            }
        } else {
            tvDeduction.setVisibility(View.GONE);
        }
        // The list and a new adapter are rebuilt on every call, and row 0 is checked again, which
        // discards any earlier choice.
        setPaymentMethodsList();
        MyAdapter paymentMethodAdapter = new MyAdapter();
        mListView.setAdapter(paymentMethodAdapter);
        mListView.setItemChecked(0, true);
    }

    /**
     * Keeps the deposit id for onResume, then branches on the name of the checked row. Alipay pays
     * the deposit total, WeChat requests prepay data, and any other name goes straight to
     * jumpLogic.
     */
    @Override
    public void afterSaveBooking(CreateBookingResponse resp) {
        depositId = resp.getDeposit().getId();
        PaymentMethod paymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
        if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
            payWithWx =false;
            payWithAlipay(Double.valueOf(resp.getDeposit().getTotal()), String.valueOf(resp.getDeposit().getId()));
        } else if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            payWithWx = true;
            Log.d("WECHATPAY",String.valueOf(resp.getDeposit().getId()));
            payWithWechat(String.valueOf(resp.getDeposit().getId()));
        } else {
            jumpLogic();
        }
    }

    /**
     * Saves the first booking id, which the next screen receives. A zero total means nothing is
     * left to pay and goes to jumpLogic. Otherwise the checked row chooses Alipay or WeChat, and a
     * row matching neither does nothing further.
     */
    @Override
    public void afterSaveOndemandBooking(SaveOndemandBookingResponse resp) {
        mFirstBookingId = resp.getFirst_booking_id();
        SharedPreferenceUtil.saveFirstBookingId(this, mFirstBookingId);
        depositId = resp.getId();
        if (Double.valueOf(resp.getTotal())==0.00) {
            Log.e("EEEEE", "jumpLogic");
            jumpLogic();
        } else {
            Log.e("EEEEE", "OTHER");
            PaymentMethod paymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
            if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
                payWithWx = false;
                payWithAlipay(Double.valueOf(resp.getTotal()), String.valueOf(resp.getId()));
            } else if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
                payWithWx = true;
                Log.d("WECHATPAY",String.valueOf(resp.getId()));
                payWithWechat(String.valueOf(resp.getId()));
            }
        }
    }

    /**
     * With no coach, the next screen is the waiting screen, which gets the first booking id; with
     * a coach, it is the booking management screen. Both branches send the same analytics events,
     * close mDialog, set result 666 and finish.
     */
    public void jumpLogic() {
        mDialog.dismiss();
        if (TextUtils.isEmpty(coachUserId)) {
            Log.e("EEEEE", "OrderWaittingActivity");
            Intent intent = new Intent(this, OrderWaittingActivity.class);
            intent.putExtra("SUCCESSFUL_PAYMENT", true);
            intent.putExtra("BOOKING_ID", mFirstBookingId);
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_payBookingSuccess")
                    .setLabel("ondemand")
                    .build());
            map.put("type","ondemand");
            MobclickAgent.onEvent(this, "third_party_payment", map);
            startActivity(intent);
            setResult(666);
            finish();
        } else {
            Intent intent = new Intent(this, StudentBookingManagementActivity.class);
            intent.putExtra("SUCCESSFUL_PAYMENT", true);
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_payBookingSuccess")
                    .setLabel("ondemand")
                    .build());
            map.put("type","ondemand");
            MobclickAgent.onEvent(this, "third_party_payment", map);
            startActivity(intent);
            setResult(666);
            finish();
        }
    }

    /**
     * Posts a web card to WeChat Moments through the Umeng share API. The third argument becomes
     * the card title with a suffix and the fourth its description, so the call above puts the
     * coupon's descr in the title. A successful share claims the coupon through getRedPackage;
     * errors are only printed.
     */
    public void shareCouponToWxCircle(final Activity activity, String url, String content, String description) {
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                getRedPackage();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        };
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wx_share));
        UMWeb web = new UMWeb(url);
        web.setTitle(content + "-高手电竞");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Claims the share coupon from the server. On success it reruns presenter.init so prices and
     * coupons are fetched and redrawn; on failure it shows the server's error message.
     */
    public void getRedPackage() {
        Network.getGarralixAuthApi()
                .getShareCoupon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(OndemandBookingDetailActivity.this, HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        mPresenter.init(mCreateBookingRequest);
                    }
                });
    }

    /**
     * Pays an already created deposit with the method of the checked row; a row that is neither
     * Alipay nor WeChat does nothing.
     */
    @Override
    public void afterCreateDeposit(GetDepositData deposit) {
        PaymentMethod paymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
        if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_alipay))) {
            payWithAlipay(deposit.getAmount(), String.valueOf(deposit.getId()));
        } else if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_wechat))) {
            Log.d("WECHATPAY",String.valueOf(deposit.getId()));
            payWithWechat(String.valueOf(deposit.getId()));
        }
    }

    @Override
    public void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data) {
       showPriceAndPaymehod();
    }

    /**
     * A non-zero transaction id counts as paid; otherwise the user sees a failure and may press
     * pay again.
     */
    @Override
    public void afterCheckDeposiState(DepositStateData stateData) {
        if (stateData.getTransaction_id() != 0) {
            onPaySuccessLogic();
        } else {
            onHideProgress();
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            mButton.setEnabled(true);
        }
    }

    /**
     * Removes the booking request stored before the WeChat call, then chooses the next screen by
     * the request's coach id: a non-zero id goes to booking management.
     */
    public void onPaySuccessLogic() {
        SharedPreferenceUtil.removeKey(this, "PREF_BOOKING_REQUEST");
        if (mCreateBookingRequest.getCoach_user_id() != 0) {
            startActivity(new Intent(this, StudentBookingManagementActivity.class));
        } else {
            Intent intent = new Intent(this, OrderWaittingActivity.class);
            intent.putExtra("SUCCESSFUL_PAYMENT", true);
            intent.putExtra("BOOKING_ID", String.valueOf(mFirstBookingId));
            startActivity(intent);
        }
        setResult(666);
        finish();
    }

    /**
     * Copies the typed account, and the server if one was picked, onto the request, posts the game
     * info, and stores the user and account in preferences. confirmBooking runs it before each
     * save so the request carries the current input.
     */
    public void calculateMoney() {
        mCreateBookingRequest.setLearner_game_id(mEtGameAccount.getText().toString());
        if (!TextUtils.equals(mServer.getText().toString(), "请选择游戏大区")) {
            mCreateBookingRequest.setServer(mServer.getText().toString());
        }
        if ((user.getGame_id() == 2) || (user.getGame_id() == 4)) {
            // For games 2 and 4 the server id comes from the entry whose name matches the shown
            // text. Game info is posted once for each server whose name matches the shown
            // text, and not at all if none matches.
            for (ServerData server : data) {
                if (TextUtils.equals(server.getName(), mServer.getText().toString())) {
                    user.setServersId(server.getId());
                    mPresenter.postUserGameInfo(server.getId(), user.getGame_id(), mEtGameAccount.getText().toString(), user.getRankId());
                }
            }
        } else {
            mPresenter.postUserGameInfo(user.getGame_id(), mEtGameAccount.getText().toString(), user.getRankId());
        }
        // Saving after the loop keeps the servers id chosen above in the stored user.
        SharedPreferenceUtil.saveUserToSharedPreference(user, getApplicationContext());
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(mEtGameAccount.getText().toString(), this);
    }

    /**
     * With no row checked (position -1), only a toast appears. Otherwise the input is posted, pay
     * is disabled and progress is shown before the save. Payment callbacks such as a cancel, a
     * failed deposit check or a return from WeChat enable the button again.
     */
    @OnClick(R.id.go_to_pay)
    void confirmBooking() {
        MobclickAgent.onEvent(getApplicationContext(), "GGSSubmitOrder");
        if (mListView.getCheckedItemPosition() == -1) {
            Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
        } else {
            calculateMoney();
            mButton.setEnabled(false);
            mDialog.show();
            if (TextUtils.isEmpty(coachUserId)) {
                MobclickAgent.onEvent(this, "kOndemandPayComfirm");
            } else {
                MobclickAgent.onEvent(this, "kCoachInfoPayComfirm");
            }
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("android_coachBooking")
                    .setAction("android_goToPay")
                    .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                    .build());
            PaymentMethod paymentMethod = (PaymentMethod) mListView.getAdapter().getItem(mListView.getCheckedItemPosition());
            Log.e("EEEEEE","----");
            // Both balance branches save the booking. Only the covered case also clears payWithWx
            // and sends the balance-success event.
            if (TextUtils.equals(paymentMethod.getPaymentName(), getString(R.string.title_payment_type_balance))) {
                getTracker().send(new HitBuilders.EventBuilder()
                        .setCategory("android_coachBooking")
                        .setAction("android_payWithBalance")
                        .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                        .build());
                Log.e("EEEEEE","-+-+-+-");
                if (totalDifferencePrice <=0.00) {
                    Log.e("EEEEEE","-=-=-=-");
                    payWithWx = false;
                    addBooking();
                    getTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_coachBooking")
                            .setAction("android_payWithBalanceSuccess")
                            .build());
                } else {
                    Log.e("EEEEEE","-+=-=+=-=+=-");
                    addBooking();
                }
            } else {
                Log.e("EEEEE","-++++++--");
                addBooking();
            }
        }
    }

    /**
     * Runs the blocking Alipay call on an io thread, wraps its result map in a Message tagged
     * SDK_PAY_FLAG and handles it on the main thread. The price is formatted with two decimals, so
     * 17.5 is sent as "17.50".
     */
    protected void payWithAlipay(double price, String depositId) {

        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payWithAlipay")
                .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                .build());
        Observable.create(
                subscriber -> {
                    Map<String, String> result = AlipayAPI.pay(this, "高手服务费", "订课支付",
                            String.format("%.2f", price), depositId);
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }).subscribeOn(Schedulers.io())
                .map(result -> {
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    return msg;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Message>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Message message) {
                        switch (message.what) {

                            case SDK_PAY_FLAG: {

                                PayResult payResult = new PayResult((Map<String, String>) message.obj);
                                /**
                                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                                 */
                                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                    Toast.makeText(OndemandBookingDetailActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                                    jumpLogic();
                                } else {
                                    // 判断resultStatus 为非"9000"则代表可能支付失败
                                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                                    if (TextUtils.equals(resultStatus, "8000")) {
                                        Toast.makeText(OndemandBookingDetailActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();
                                        getTracker().send(new HitBuilders.EventBuilder()
                                                .setCategory("android_coachBooking")
                                                .setAction("android_payWithAlipaySucess")
                                                .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                                                .build());

                                    } else if (TextUtils.equals(resultStatus, "6001")) {
                                        Toast.makeText(OndemandBookingDetailActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                                        // Only a cancel re-enables the pay button here; the
                                        // pending and failure branches leave it disabled.
                                        mButton.setEnabled(true);
                                    } else {
                                        // 其他值就可以判断为支付失败
                                        Toast.makeText(OndemandBookingDetailActivity.this, "支付失败", Toast.LENGTH_LONG).show();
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

    /**
     * An empty booking type goes to the general save, and ondemand or target go to the on-demand
     * save. Any other type sends nothing, so no save callback follows.
     */
    private void addBooking() {
        if (mCreateBookingRequest.getBooking_type().length() ==0) {
            mPresenter.addBookings(mCreateBookingRequest);
        } else if (mCreateBookingRequest.getBooking_type().equals("ondemand") || mCreateBookingRequest.getBooking_type().equals("target")) {
            mPresenter.addOndemandBookings(mCreateBookingRequest);
        }
    }

    /**
     * Shows loading, asks the presenter for prepay data for the deposit and hands it to WeChat.
     * The request is then stored so onPaySuccessLogic can remove it after the return.
     * Integer.parseInt requires a numeric id.
     */
    protected void payWithWechat(String depositId) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory("android_coachBooking")
                .setAction("android_payWithWechat")
                .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                .build());
        onShowProgress();
        mPresenter.WXpay(Integer.parseInt(depositId))
                .subscribe(new Subscriber<WXPayRequestData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(WXPayRequestData wxPayRequestData) {
                        wxpay(wxPayRequestData);

                        getTracker().send(new HitBuilders.EventBuilder()
                                .setCategory("android_coachBooking")
                                .setAction("android_payWithWechatSuccess")
                                .setLabel(""+mCreateBookingRequest.getBookingProfileId())
                                .build());

                        SharedPreferenceUtil.saveBookingRequestToSharedPreference(mCreateBookingRequest,OndemandBookingDetailActivity.this);
                    }
                });
    }

    /**
     * Copies the server-signed fields into a PayReq, turning the timestamp into a string, and
     * sends it to the WeChat app. The result is not read here; onResume checks the deposit state
     * instead.
     */
    private void wxpay(WXPayRequestData wxPayRequestData) {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        PayReq request = new PayReq();
        request.appId = wxPayRequestData.getAppid();
        request.partnerId = wxPayRequestData.getPartnerid();
        request.prepayId = wxPayRequestData.getPrepayid();
        request.packageValue = wxPayRequestData.getPackageX();
        request.nonceStr = wxPayRequestData.getNoncestr();
        request.timeStamp = wxPayRequestData.getTimestamp()+"";
        request.sign = wxPayRequestData.getSign();
        api.sendReq(request);
        onHideProgress();
    }

    /**
     * The bus subscription and the presenter are released before the activity itself is torn down.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unSubscribe(mSubscription);
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog again.
     */
    @Override
    public void onShowProgress() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    /**
     * Reads paymentMethods directly on every call, so the list must be rebuilt before a new
     * adapter is set. Item ids are hash codes of the entries, and row views are reused through
     * convertView.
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
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_payment_method, parent, false);

            }

            TextView tvName = (TextView) convertView
                    .findViewById(R.id.tv_payment_method_name);
            tvName.setText(getItem(position).getPaymentName());
            ImageView imageView =  (ImageView) convertView
                    .findViewById(R.id.iv_payment_method_logo);
            imageView.setImageResource(getItem(position).getPaymentLogoResId());
            return convertView;
        }

    }
}
