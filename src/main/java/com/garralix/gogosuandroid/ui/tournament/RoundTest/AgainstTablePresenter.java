/*
 * Fetches the bracket for one tournament id from the logged-in API on an IO thread and delivers it
 * on the main thread to the attached view. On an error it calls onLoadFail instead. detachView
 * cancels the request that is still pending.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a tournament's round plan for the bracket screen.
 */
public class AgainstTablePresenter extends BasePresenter<AgainstTableMvpView> {
    /**
     * Set by each getAgainstTable call, so a later call replaces the reference to an earlier one.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing a subscription that has already finished does nothing, so no state check
        // is needed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void getAgainstTable(int tournamentId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getAgainstTable(tournamentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<AgainstTable>>() {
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
                    public void onNext(GarralixResourceApiResponse<AgainstTable> response) {
                        // Checked again on delivery because the view may have been detached while
                        // the request was running.
                        if (isViewAttached()) {
                            getMvpView().afterGetAgainstTable(response.getData());
                        }
                    }
                });
    }
}
