/*
 * Checks the tournament state for one game id through the API without login. The server's string
 * is handed unparsed to the attached view on the main thread, and errors go to onLoadFail.
 * detachView cancels the check that is still pending.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server whether tournaments are open for a game and hands its answer to the tab.
 */
public class TournamentPresenter extends BasePresenter<TournamentMvpView> {
    /**
     * Replaced on each check, so only the latest check is cancelled on detach.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void checkTournamentState(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().checkoutTournamentState(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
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
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            // The view decides what the returned string means; nothing here reads
                            // it.
                            getMvpView().afterCheckTournament(response.getData());
                        }
                    }
                });
    }
}
