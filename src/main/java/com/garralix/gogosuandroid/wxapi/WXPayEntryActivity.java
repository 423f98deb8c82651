/*
 * Receives the WeChat SDK callback when a payment finishes and, on success, picks the next step
 * from values an earlier screen left in shared preferences. onCreate builds a progress dialog and
 * passes the launching intent to the WeChat API, which calls back onResp; onNewIntent does the
 * same for intents that reach an existing instance. A stored booking request is checked first,
 * then the Gcoin-exchange flag, then a stored tournament id; otherwise the main screen opens.
 * Network branches run on an IO thread, and their results come back on the main thread, where they
 * reset tournament state with refreshData and close the activity.
 */
package com.garralix.gogosuandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.event.FinishActivityEvent;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.booking.OrderWaittingActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements IWXAPIEventHandler so that handleIntent can deliver SDK requests and responses back
 * to this activity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in onCreate before any intent is handled; onNewIntent reuses this same instance.
     */
    private IWXAPI api;
    /**
     * Copied from shared preferences inside onResp when no booking request is stored; the network
     * lambdas read tournamentId, teamId and code from these fields when the join request is built.
     */
    int tournamentId;
    String code;
    int teamId;
    int mGcoinId;

    /**
     * Indeterminate progress dialog built once in onCreate, shown when a successful payment starts
     * processing and dismissed through onHideProgress.
     */
    MaterialDialog dialog;
    boolean isFromBillInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // progress(true, 0) makes the dialog indeterminate, and a touch outside it does not cancel
        // it while the order is handled.
        dialog = new MaterialDialog.Builder(this)
                .content("订单处理中...")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .build();
        // The API must exist before handleIntent, which parses the intent and calls onReq or
        // onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, and the same API then
        // dispatches its response to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // 5: WeChat pay response
        if (resp.getType() == 5) {
            // An errCode of 0 means success in the WeChat SDK; any other code shows a retry toast
            // and closes the activity.
            if (resp.errCode == 0) {
                Log.e("EEEEE", "-支付成功-");
                // The dialog is shown before branching, and each branch that finishes the activity
                // dismisses it first, either directly or in its network callback.
                onShowProgress();
                // A stored booking request takes priority over the Gcoin and tournament paths
                // below.
                CreateBookingRequest request = SharedPreferenceUtil.getBookingRequestFromSharedPreference(this);
                if (request != null) {
                    Log.e("EEEEEE", "---" + request.getBooking_type());
                    // A booking type of length zero, such as "", opens booking management with
                    // SUCCESSFUL_PAYMENT set to true.
                    if (request.getBooking_type().length() == 0) {
                        onHideProgress();
                        SharedPreferenceUtil.removeKey(this, "PREF_BOOKING_REQUEST");
                        Intent intent = new Intent(this, StudentBookingManagementActivity.class);
                        intent.putExtra("SUCCESSFUL_PAYMENT", true);
                        startActivity(intent);
                        sendFinishRxBus();
                        finish();
                    } else if (request.getBooking_type().equals("ondemand")
                            || request.getBooking_type().equals("target")) {
                        onHideProgress();
                        SharedPreferenceUtil.removeKey(this, "PREF_BOOKING_REQUEST");
                        // A non-zero coach_user_id opens booking management with no extras; a
                        // coach id of 0 opens the waiting screen with the first stored booking id.
                        // For example, an "ondemand" request with coach id 0 lands on
                        // OrderWaittingActivity.
                        if (request.getCoach_user_id() != 0) {
                            startActivity(new Intent(this, StudentBookingManagementActivity.class));
                        } else {
                            Intent intent = new Intent(this, OrderWaittingActivity.class);
                            intent.putExtra("SUCCESSFUL_PAYMENT", true);
                            intent.putExtra("BOOKING_ID", SharedPreferenceUtil.getFirstBookingId(this));
                            startActivity(intent);
                        }
                        sendFinishRxBus();
                        finish();
                    }
                } else {
                    // No booking request is stored, so the tournament and Gcoin values saved
                    // before payment are loaded into fields that the lambdas below read.
                    tournamentId = SharedPreferenceUtil.getTournamentId(this);
                    code = SharedPreferenceUtil.getTournamentCode(this);
                    teamId = SharedPreferenceUtil.getTournamentTeamId(this);
                    mGcoinId = SharedPreferenceUtil.getGcoinPayId(this);
                    // The exchange flag is tested before tournamentId, so a set flag runs only the
                    // Gcoin exchange, even when a tournament id is also stored.
                    if (SharedPreferenceUtil.getIsExchangeGcoinWithWXandAli(this)) {
                        // The request runs on an IO thread, and its callbacks run on the main
                        // thread, where the dialog and toasts can be used.
                        Network.getGarralixAuthApi().gCoinExchange(mGcoinId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                                               @Override
                                               public void onCompleted() {

                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   e.printStackTrace();
                                                   // On failure the stored tournament and Gcoin state
                                                   // is still reset, but no finish event is posted;
                                                   // only the onNext path calls sendFinishRxBus.
                                                   onHideProgress();
                                                   refreshData();
                                                   Toast.makeText(WXPayEntryActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                                                   finish();
                                               }

                                               @Override
                                               public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                                                   onHideProgress();
                                                   refreshData();
                                                   Toast.makeText(WXPayEntryActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                                                   sendFinishRxBus();
                                                   finish();
                                               }
                                           }
                                );
                    } else if (tournamentId != 0) {
                        // A team id of 0 joins with the stored code and team 0; a non-zero team id
                        // joins that team with an empty code.
                        if (teamId == 0) {
                            // flatMap starts the join only after the exchange emits a response; if
                            // the exchange errors, the join is never sent and onError reports the
                            // failure.
                            Network.getGarralixAuthApi().gCoinExchange(mGcoinId)
                                    .flatMap(response -> Network.getGarralixAuthApi().joinTournament(tournamentId, 0, code))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                                                   @Override
                                                   public void onCompleted() {

                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       e.printStackTrace();
                                                       onHideProgress();
                                                       refreshData();
                                                       Toast.makeText(WXPayEntryActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
                                                       finish();
                                                   }

                                                   @Override
                                                   public void onNext(GarralixResourceApiResponse<JoinSuccessBean> joinSuccessBeanGarralixResourceApiResponse) {
                                                       onHideProgress();
                                                       refreshData();
                                                       Toast.makeText(WXPayEntryActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                                       sendFinishRxBus();
                                                       finish();
                                                   }
                                               }
                                    );
                        }
                        else {
                            // This is the same exchange-then-join chain, passing the stored team
                            // id in place of the code.
                            Network.getGarralixAuthApi().gCoinExchange(mGcoinId)
                                    .flatMap(response -> Network.getGarralixAuthApi().joinTournament(tournamentId, teamId, ""))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                                                   @Override
                                                   public void onCompleted() {

                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       e.printStackTrace();
                                                       onHideProgress();
                                                       refreshData();
                                                       Toast.makeText(WXPayEntryActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
                                                       finish();
                                                   }

                                                   @Override
                                                   public void onNext(GarralixResourceApiResponse<JoinSuccessBean> stringGarralixResourceApiResponse) {
                                                       onHideProgress();
                                                       refreshData();
                                                       Toast.makeText(WXPayEntryActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                                       sendFinishRxBus();
                                                       finish();
                                                   }
                                               }
                                    );
                        }

                    } else {
                        // No exchange or tournament is pending, so the dialog is dismissed and the
                        // main screen opens unless the stored from-bill-info flag is set; either
                        // way the finish event is posted.
                        onHideProgress();
                        if (!SharedPreferenceUtil.getIsFromBillInfo(this)) {
                            Intent intent = new Intent(this, MainActivity.class);
                            intent.putExtra("SELECTED_MAIN_ACTIVITY_TAB", 2);
                            startActivity(intent);
                        }
                        sendFinishRxBus();
                        finish();
                    }
                }
            } else {
                Toast.makeText(this, "支付失败, 请重试", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Posts a FinishActivityEvent on the default RxBus so other subscribers can react; it is
     * called only on success paths, right before finish.
     */
    public void sendFinishRxBus() {
        RxBus.getDefault().send(new FinishActivityEvent());
    }

    /**
     * Resets the tournament id, team id, code, Gcoin id, exchange flag and from-bill-info flag to
     * 0, empty or false; all four network callbacks call it, on success and on failure.
     */
    public void refreshData() {
        SharedPreferenceUtil.saveTournamentId(this, 0);
        SharedPreferenceUtil.saveTournamentTeamId(this, 0);
        SharedPreferenceUtil.saveTournamentCode(this, "");
        SharedPreferenceUtil.saveGcoinPayId(this, 0);
        SharedPreferenceUtil.saveIsExchangeGcoinWithWXandAli(this, false);
        SharedPreferenceUtil.setIsFromBillInfo(this, false);
    }

    /**
     * Uses the dialog built in onCreate, so it must not run before onCreate has finished.
     */
    public void onShowProgress() {
        dialog.show();
    }

    public void onHideProgress() {
        dialog.dismiss();
    }
}
