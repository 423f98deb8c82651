/*
 * Fetches and redeems coach-level rewards and intern coach rewards through the authenticated
 * network API, and passes each outcome to the attached CoachLevelMvpView. Each request runs on the
 * io scheduler and delivers its results on the Android main thread, so the view methods are called
 * on the UI thread. The four request methods share mSubscription, which keeps only the most
 * recently started request, and detachView unsubscribes that one. On success the view gets the
 * response's data or just a success signal. On failure it gets a message from the HTTP error body,
 * except for the intern reward fetch.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.CoachLevel.GetInternCoachReward;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachLevelPresenter extends BasePresenter<CoachLevelMvpView> {


    /**
     * Each request method overwrites this field, so it refers only to the latest request. It stays
     * null until the first request is made.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(CoachLevelMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach that happens before any request has started.
        // Unsubscribing stops the latest request's callbacks from being delivered after the view
        // is detached.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    void getCoachLevel() {
        checkViewAttached();
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext and
        // onError back to it so the view can update its widgets.
        mSubscription = Network.getGarralixAuthApi().getCoachRewardData()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachRewardData>>() {

                 @Override
                 public void onCompleted() {

                 }

                 @Override
                 public void onError(Throwable e) {
                     // A failure is logged and the message taken from the HTTP error body is shown
                     // by the view.
                     e.printStackTrace();
                     getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                 }

                 @Override
                 public void onNext(GarralixResourceApiResponse<GetCoachRewardData> getCoachRewardDataGarralixResourceApiResponse) {

                     // Only the data payload inside the wrapper response reaches the view.
                     getMvpView().afterSuccessGetCoachRewardData(getCoachRewardDataGarralixResourceApiResponse.getData());

                 }
             });

    }

    void redeemCoachReward() {
        checkViewAttached();
        // The String payload of the response is never read, so any onNext counts as a successful
        // redeem.
        mSubscription = Network.getGarralixAuthApi().redeemCoachRewardData()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                      getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {

                        getMvpView().afterSuccessRedeemCoachRewardData();

                    }
                });

    }

    void getInternCoachReward() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getInternCoachReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetInternCoachReward>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Unlike the other calls, this failure is neither logged nor turned into a
                        // message; the view only learns that the fetch failed.
                        getMvpView().afterFailGetInternCoachReward();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetInternCoachReward> getInternCoachRewardGarralixResourceApiResponse) {
                        getMvpView().afterSuccessGetInternCoachReward(getInternCoachRewardGarralixResourceApiResponse.getData());

                    }
                });

    }

    void redeemInternCoachReward(String id) {
        checkViewAttached();
        // The caller's id goes straight into the API call, with no check here for null or empty
        // values.
        mSubscription = Network.getGarralixAuthApi().redeemInternCoachReward(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed redeem is logged and its error message is passed to the view.
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                      // The response payload is ignored and only the success is reported.
                      getMvpView().afterSuccessRedeemInternCoachReward();
                    }
                });

    }
}
