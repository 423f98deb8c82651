/*
 * Runs the three network calls of the coach application's first step for an IdValidateMvpView:
 * submitting the step's fields, fetching what was saved before, and uploading the national ID
 * picture. Each call runs on the io scheduler and delivers on the Android main thread. Results
 * reach the view only while isViewAttached holds. All three store their Subscription in one shared
 * field, and detachView cancels it.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep1Info;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdValidatePresenter extends BasePresenter<IdValidateMvpView> {
    /**
     * Each request method overwrites this reference, so it holds only the most recently started
     * request and detachView can cancel only that one.
     */
    Subscription subscription;

    @Override
    public void attachView(IdValidateMvpView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Once detached, later callbacks skip the view through isViewAttached. Unsubscribing also
        // keeps a pending response from being delivered at all.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Shows progress before the request starts, and calls getMvpView without a guard, so a view
     * must be attached. On success the response body is not read and the view only gets
     * afterSendInfo.
     */
    public void postSelfInfo(Map<String, String> params) {
        getMvpView().onShowProgress();
        subscription = Network.getGarralixAuthApi()
                .sendApplyCoachStep1Info(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            // Progress is hidden after the error message, so the dialog shown at
                            // the start of postSelfInfo closes on both the success and the failure
                            // path.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().afterSendInfo();
                        }
                    }
                });
    }

    /**
     * Shows no progress and hides none. The response's data object is passed to afterGetInfo as it
     * is.
     */
    public void getFirstStepInfo() {
        subscription = Network.getGarralixAuthApi()
                .getApplyCoachStep1Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachApplyStep1Info>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachApplyStep1Info> coachApplyStep1InfoGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetInfo(coachApplyStep1InfoGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Sends path with the fixed first argument "save_national_image". This method never shows
     * progress, but both callbacks hide it, so a dialog the view showed beforehand closes either
     * way. The response's data string goes to afterSendNationalIdPic.
     */
    public void sendNationalIdPic(String path) {
        subscription = Network.getGarralixAuthApi()
                .sendNationalIdPic("save_national_image", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().afterSendNationalIdPic(stringGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }
}
