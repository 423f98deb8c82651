/*
 * Sends a request to create a tournament team through the authenticated API and reports progress
 * and the outcome to the attached view. The request runs on the IO scheduler, and its callbacks
 * are delivered on the Android main thread, so every view call happens on the UI thread.
 * detachView uses mSubscription to cancel a request that is still running, so its callbacks do not
 * reach a view that has gone.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateTournamentTeamPresenter extends BasePresenter<CreateTournamentTeamMvpView> {
    /**
     * Holds only the most recent request, because each call overwrites it, so detachView can
     * cancel only that one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(CreateTournamentTeamMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * checkViewAttached must pass before progress is shown. On success the response's data string
     * goes to afterCreateTournamentTeam. On failure the message extracted by
     * HttpExceptionMessageBodyUtil goes to onError instead, and progress is hidden either way.
     */
    void createTournamentTeam(String thumbnail, String teamName, String description, int isShowPrivate) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().createTournamentTeam(
                thumbnail,
                teamName,
                description,
                isShowPrivate
        )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        getMvpView().afterCreateTournamentTeam(response.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }


}
