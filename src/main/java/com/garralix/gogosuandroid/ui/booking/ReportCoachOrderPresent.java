/*
 * Sends a report on a coach with testimony text and evidence, as given by the caller, through the
 * token-authorised API. The call runs on an io thread and reports on the main thread: progress is
 * shown at the start, then either a success callback or a failure and the error text. The last
 * request is kept so that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a coach report (text and uploaded image URLs) for the report screen.
 */
public class ReportCoachOrderPresent extends BasePresenter<ReportCoachOrderMapView> {

    /**
     * Holds only the latest request; a second upload overwrites it, so detachView cancels only
     * that one.
     */
    Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribes only a request that is still running.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public void uploadReportCoachOrderInfo(String coachUserId, String testimony, String evidence) {
        // Throws MvpViewNotAttachedException if no view is attached, before any request is made.
        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().uploadReportCoachOrderInfo(coachUserId, testimony, evidence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The response may arrive after detachView, so the view is checked before
                        // it is used.
                        if (!isViewAttached()) return;
                        getMvpView().onLoadFail();
                        // The message text comes from HttpExceptionMessageBodyUtil, which reads it
                        // out of the error.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        if (!isViewAttached()) return;
                        // On success the progress is hidden before the screen is told the report
                        // is done.
                        getMvpView().onHideProgress();
                        getMvpView().afterReportCoachFinished();
                    }
                });
    }
}
