/*
 * Fetches one page of tournaments for a game from the Garralix auth API and passes it to the
 * attached view. getTournamentList shows progress, runs the request on the io scheduler and
 * delivers results on the Android main thread. There, onNext passes the response data to
 * afterGetTournament and onError calls onLoadFail; both then hide progress. detachView cancels all
 * requests held in the CompositeSubscription.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShowTournamentListPresenter extends BasePresenter<ShowTournamentListMvpView> {
    /**
     * clear, as used in detachView, unsubscribes and drops the held requests but leaves the
     * composite usable, so the presenter can accept new requests after a detach.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(ShowTournamentListMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops pending callbacks from calling getMvpView() after detach. Every
        // request is held here.
        mSubscriptions.clear();

    }

    /**
     * Requires an attached view. The page size is fixed at 10. Each call is added to
     * mSubscriptions, so detachView cancels it.
     */
    void getTournamentList(int page, int gameId, String tag) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscriptions.add(Network.getGarralixAuthApi().getTournamentList(page, 10, gameId, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Tournament>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure moves the view to its error state before the progress dialog is
                        // dismissed.
                        getMvpView().onLoadFail();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Tournament> tournamentGarralixResourceApiResponse) {
                        // Only the data part of the response reaches the view; the wrapper is
                        // dropped here.
                        getMvpView().afterGetTournament(tournamentGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                }));
    }
}
