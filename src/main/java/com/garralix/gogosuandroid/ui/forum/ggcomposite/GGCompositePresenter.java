/*
 * Requests one topic by id through the unauthenticated API on the IO scheduler and delivers the
 * result on the main thread. The response's data goes to afterGetBackground, and any error goes to
 * onLoadFail. The subscription is kept so detachView can cancel the request.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the topic that fills the forum header.
 */
public class GGCompositePresenter extends BasePresenter<GGCompositeMvpView> {
    private Subscription mSubscription;

    @Override
    public void detachView() {
        // Unsubscribing stops a response that arrives after the screen is gone from reaching the
        // callbacks. The isUnsubscribed check skips a request that has already finished.
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getBackGround(int topicId) {
        // Requires an attached view when the call starts. The callbacks check again because the
        // view may detach while the request is in flight.
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getBackGroud(topicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Topics>>() {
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
                    public void onNext(GarralixResourceApiResponse<Topics> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetBackground(response.getData());
                        }
                    }
                });
    }
}
