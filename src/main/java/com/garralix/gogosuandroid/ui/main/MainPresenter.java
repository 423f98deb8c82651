/*
 * Sends the main screen's requests through Network.getGarralixAuthApi and reports their outcomes
 * to a MainMvpView. Every request subscribes on the io scheduler and delivers on the Android main
 * thread, so view calls in the callbacks run on the UI thread. Each request method stores its
 * subscription in the one shared field that detachView cancels. Callbacks that reach the view
 * first check that it is still attached, because a response can arrive after detach; getGameInfo
 * checks getMvpView for null instead. afterLoadCoupon and afterLoadPrize only count list entries
 * and make no request.
 */
package com.garralix.gogosuandroid.ui.main;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unused")
public class MainPresenter extends BasePresenter<MainMvpView> {
    /**
     * Holds the subscription of the latest request only. Every request method overwrites it, so
     * detachView cancels whatever request was started last, and earlier ones keep running. It
     * stays null until the first request starts.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(MainMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any request was made. Unsubscribing stops pending
        // callbacks of that request from reaching the view.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    void sendPhoneInfo(String androidId) {
        checkViewAttached();
        String brand;
        // Xiaomi devices are reported under the "newXm" brand key
        if (TextUtils.equals("xiaomi", Build.MANUFACTURER.toLowerCase())) {
            brand = "newXm";
        } else {
            // The match ignores case, so "Xiaomi" and "XIAOMI" both become "newXm". Any other
            // maker is sent exactly as Build.MANUFACTURER reports it, e.g. "samsung" stays
            // "samsung".
            brand = Build.MANUFACTURER;
        }

        // The reply body is ignored in onNext, and only a failure reaches the view, as an error
        // message from HttpExceptionMessageBodyUtil.
        mSubscription = Network.getGarralixAuthApi().sendPhoneInfo(
                brand, Build.MODEL, androidId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {


                    }
                });
    }

    void getSettingMainMyData() {
        checkViewAttached();
        // A failure calls onLoadFail with no message text. A response passes its data to
        // afterSuccessGetSettingMainMyData.
        mSubscription = Network.getGarralixAuthApi().getSettingMainMyData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> getSettingMainMyDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetSettingMainMyData(getSettingMainMyDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    public void subscribe(int gameId) {
        checkViewAttached();
        // Errors are only printed, so the view hears nothing on failure. afterSubscribeSuccess
        // fires only when a response arrives, whatever its content.
        mSubscription = Network.getGarralixAuthApi().subscribeContent(gameId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSubscribeSuccess();
                        }
                    }
                });
    }

    /**
     * gameId must be a numeric string, because the success path parses it with Integer.parseInt to
     * report the saved game.
     */
    void savePreGame(String gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().savePreferGame(gameId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save only prints the stack trace, and the view gets no
                        // callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The id reported is the one that was sent, not anything read from the
                            // response, e.g. savePreGame("12") ends in afterSaveGame(12).
                            getMvpView().afterSaveGame(Integer.parseInt(gameId));
                        }
                    }
                });
    }

    /**
     * Like the other requests here, both callbacks check isViewAttached before calling the view.
     */
    void getCoachLevel() {
        checkViewAttached();
        // A failure calls onLoadFail, and a response passes its data to
        // afterSuccessGetCoachRewardData.
        mSubscription = Network.getGarralixAuthApi().getCoachRewardData()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachRewardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachRewardData> getCoachRewardDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetCoachRewardData(getCoachRewardDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Calls the same getGameInfo endpoint as the getGameInfo method below, with the user id first
     * and the int id turned into a string (7 becomes "7"). The result goes to afterGetServerName,
     * and errors are only printed.
     */
    public void getServerData(int gameID, String userID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getGameInfo(userID, String.valueOf(gameID))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetServerName(userGameGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    void getGameInfo(String userId, String gameId) {
        checkViewAttached();
        // A response leads to goToMainActivity and every failure, whatever its cause, leads to
        // goToSaveGameInfo. The caller therefore always gets one of the two navigation calls
        // unless the view is gone.
        mSubscription = Network.getGarralixAuthApi().getGameInfo(userId, gameId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told before the stack trace is printed.
                        if (getMvpView() != null) {
                            getMvpView().goToSaveGameInfo();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if (getMvpView() != null) {
                            getMvpView().goToMainActivity(userGameGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Counts coupons whose type is exactly "default", e.g. types default, other, default give 2.
     * TextUtils.equals treats a null type as no match. An empty list gives 0, and a null list
     * throws NullPointerException in the loop.
     */
    public int afterLoadCoupon(List<GetSettingMainMyData.ActiveCouponsBean> akData) {
        int count = 0;
        for (GetSettingMainMyData.ActiveCouponsBean o : akData) {
            if (TextUtils.equals("default", o.getType())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts prizes whose status is exactly "active", e.g. statuses active, used, active, active
     * give 3. A null status never matches. An empty list gives 0, and a null list throws
     * NullPointerException.
     */
    public int afterLoadPrize(List<GetSettingMainMyData.DrawingPrizeBeanX> prizeBeanXES) {
        int prizeCount = 0;
        for (GetSettingMainMyData.DrawingPrizeBeanX x : prizeBeanXES) {
            if (TextUtils.equals("active", x.getStatus())) {
                prizeCount++;
            }
        }
        return prizeCount;
    }

    public void getFirstBookingCoupon() {
        checkViewAttached();
        // The response body is ignored, and only a failure reaches the view, as an error message.
        mSubscription = Network.getGarralixAuthApi().getFirstBookingCoupon()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                    }
                });
    }


    public void getCoachGameId(String id) {
        checkViewAttached();
        // Progress is shown synchronously before the request starts, and both callbacks hide it
        // when attached. The coach data in the response is never passed to the view.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getCoachData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // The error message is shown before progress is hidden.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachData> booking) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }

    void cancelOrder(String bookingId) {
        checkViewAttached();
        // The view is never told about this request: success is only logged and failure is only
        // printed.
        mSubscription = Network.getGarralixAuthApi().cancelOrder(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        Log.e("EEEEEE", "SUCCESS");
                    }

                });
    }

    public void getApproveCoachInfo() {
        checkViewAttached();
        getMvpView().onShowProgress();
        // Progress is shown before the request, and both outcomes hide it. A failure shows no
        // message.
        mSubscription = Network.getGarralixAuthApi().getCoachBillInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachBillInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachBillInfo> coachBillInfoGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // Progress is hidden before the bill info is handed over, so
                            // afterCheckoutCoachInfo runs with the spinner already gone.
                            getMvpView().onHideProgress();
                            getMvpView().afterCheckoutCoachInfo(coachBillInfoGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }
}
