package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads pages of tournaments and passes the results or failures to the attached view.
 */
public class ShowTournamentListPresenter extends BasePresenter<ShowTournamentListMvpView> {
    private Subscription mSubscription;

    @Override
    public void attachView(ShowTournamentListMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops pending callbacks from calling getMvpView() after detach. Only the
        // latest request is held here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }

    }

    /**
     * Requires an attached view. The page size is fixed at 10. Each call replaces mSubscription,
     * so an earlier request is no longer tracked and cannot be cancelled.
     */
    void getTournamentList(int page, int gameId, String tag) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getTournamentList(page, 10, gameId, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Tournament>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show the failure state and hide the progress dialog. onCompleted stays
                        // empty because onNext already hides it on success.
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Tournament> tournamentGarralixResourceApiResponse) {
                        getMvpView().afterGetTournament(tournamentGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }
}
