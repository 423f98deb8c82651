/*
 * Runs the three network calls for the time management screen: loading the coach's latest online
 * data, setting online hours and going offline. Each call runs on the io scheduler and delivers on
 * the main thread. It passes its result or error message to the view only while isViewAttached()
 * reports one. All three store their subscription in mSubscription, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.timeManagement;

import com.garralix.gogosuandroid.model.Coach.CoachOnlineData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachTimeManagermentPresenter extends BasePresenter<CoachTimeManagermentMvpView> {

    /**
     * Holds only the most recently started request; a new call replaces the reference without
     * cancelling the earlier one.
     */
    Subscription mSubscription;
    @Override
    public void attachView(CoachTimeManagermentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when no request has started; requests already finished or cancelled are skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getCoachLatestOnlieTime() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getCoachLatestOnlineTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachOnlineData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only this call logs a stack trace. HttpExceptionMessageBodyUtil turns
                        // the throwable into the text the screen shows.
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachOnlineData> response) {
                        // Passes the payload straight through; the screen derives the countdown
                        // and the hour range from it.
                        if (isViewAttached()) getMvpView().afterGetCoachLatestOnlineTime(response.getData());
                    }
                });
    }

    /**
     * time is the hour count picked on the screen. The response payload is ignored and only
     * success is reported.
     */
    public void setCoachOnlineTime(int time){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().setCoachOnlineTime(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachOnlineData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachOnlineData> response) {
                        if (isViewAttached()) getMvpView().afterSetCoachOnlineTime();
                    }
                });
    }

    /**
     * userId comes from the user stored in shared preferences. Any successful response counts as
     * being offline, and its string body is unused.
     */
    public void setOffline(int userId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().setCoachOffline(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) getMvpView().afterSetCoachOffline();
                    }
                });
    }

}
