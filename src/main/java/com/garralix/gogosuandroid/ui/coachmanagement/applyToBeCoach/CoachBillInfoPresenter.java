/*
 * Fetches the coach deposit bill info from the authenticated API and passes it to the attached
 * view. getCoachBillInfo runs the request on an IO thread and delivers the result on the main
 * thread. The response's data goes to afterGetBillInfo, and a failure becomes a message for
 * onError. Both happen only while a view is still attached.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachBillInfoPresenter extends BasePresenter<CoachBillInfoMvpView> {

    /**
     * Each call to getCoachBillInfo overwrites this with the newest request's subscription.
     */
    Subscription mSubscription;

    @Override
    public void checkViewAttached() {
        super.checkViewAttached();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getCoachBillInfo(){
        // A view must already be attached through attachView, as the fragment does in
        // onCreateView, before a request starts.
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getCoachBillInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachBillInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view may have detached while the request was running; in that case
                        // the result is dropped.
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachBillInfo> coachBillInfoGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            // Only the data payload is forwarded; no other field of the response
                            // wrapper is checked here.
                            getMvpView().afterGetBillInfo(coachBillInfoGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }
}
