/*
 * Fetches the signed-in user's footstep data through the authenticated API, subscribing on the IO
 * scheduler and delivering on the main thread. On success the response's data goes to
 * afterGetMyFootStepData, and any error goes to onLoadFail; both skip the view if it has detached.
 * The live subscription is stored so detachView can stop it.
 */
package com.garralix.gogosuandroid.ui.forum.myfootstep;

import com.garralix.gogosuandroid.model.Community.MyFootStepData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's forum summary: profile and post, comment and bookmark counts.
 */
public class MyFootStepPresenter extends BasePresenter<MyFootStepMvpView> {
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling stops a late response from reaching a view that is no longer attached. The
        // isUnsubscribed check skips a request that has already finished.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getMyFootStepData() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getMyFootStep()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyFootStepData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view can detach between the start of the request and this callback,
                        // so it is checked before use.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyFootStepData> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetMyFootStepData(response.getData());
                        }
                    }
                });
    }
}
