/*
 * Makes the two requests behind the cancel-coach screen through the API from getGarralixAuthApi:
 * loading the CancelCoachInfo, then performing the cancellation. Both run on the IO scheduler and
 * report on the main thread. Every callback checks that a view is still attached before forwarding
 * data or an error message. Both requests store their Subscription in the same field, so
 * detachView cancels only whichever one was started last.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach;

import com.garralix.gogosuandroid.model.Coach.CancelCoachInfo;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelCoachPresenter extends BasePresenter<CancelCoachMvpView> {

    /**
     * Shared by both requests; each call replaces the previous reference without unsubscribing it.
     */
    Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();

        // The isUnsubscribed check skips a subscription that has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getCancelCoachInfo() {
        mSubscription = Network.getGarralixAuthApi().getCancelCoachInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CancelCoachInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                        if (isViewAttached()) {
                            // The throwable is turned into display text by
                            // HttpExceptionMessageBodyUtil before it reaches the view.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CancelCoachInfo> cancelCoachInfoGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetInfo(cancelCoachInfoGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * The response body is typed as Object and never read, so any onNext counts as success.
     */
    public void CancelCoach() {
        mSubscription = Network.getGarralixAuthApi().cancelCoach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessCancelCoach();
                        }
                    }
                });
    }
}
