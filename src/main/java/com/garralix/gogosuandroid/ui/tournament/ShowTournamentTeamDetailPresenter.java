/*
 * Fetches one team's details for an attached view. The request runs on an IO thread and its result
 * comes back on the Android main thread. The view gets the TeamDetail through afterGetMyTeam, with
 * a progress show call before the request and a hide call after it.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowTournamentTeamDetailPresenter extends BasePresenter<ShowTournamentTeamDetailMVpView> {


    /**
     * Holds the subscription of the latest getTeamDetail call so that detachView can cancel it;
     * each call replaces it.
     */
    private Subscription mSubscription;


    @Override
    public void attachView(ShowTournamentTeamDetailMVpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stays null until getTeamDetail has run once.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 获取队伍详细信息
     *
     * @param teamId
     */
    public void getTeamDetail(int teamId) {
        // Requires attachView first, because the view is used right away for the progress call.
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getTeamDetail(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<TeamDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides progress on failure as well, so the indicator shown at the start
                        // is not left on screen.
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<TeamDetail> teamDetailGarralixResourceApiResponse) {
                        getMvpView().afterGetMyTeam(teamDetailGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }

}
