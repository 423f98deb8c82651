/*
 * Fetches the confirmed teams of one tournament from the API without login on an IO thread and
 * hands the list to the attached view on the main thread. On an error it calls onLoadFail instead.
 * detachView cancels the request that is still pending.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the confirmed teams of a tournament for the teams tab of its detail.
 */
public class TournamentDetailPresenter extends BasePresenter<TournamentDetailMvpView> {
    /**
     * Holds only the most recent getTeams request.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    public void getTeams(int tournamentId) {
        checkViewAttached();
        // The fixed "confirmed" argument limits the result to confirmed teams.
        mSubscription = Network.getGarralixNonAuthApi().getConfirmTeams(tournamentId, "confirmed")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<PreviewTeams>>>() {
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
                    public void onNext(GarralixResourceApiResponse<List<PreviewTeams>> response) {
                        // Results that arrive after detachView are dropped.
                        if (isViewAttached()) {
                            getMvpView().afterGetTeams(response.getData());
                        }
                    }
                });
    }
}
