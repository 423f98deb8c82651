/*
 * Makes the three network requests of the match-wait screen: loading the coaches who grabbed the
 * match, awarding the match to one coach, and cancelling it. Each request runs on the io scheduler
 * and reports to the attached view on the main thread. Every call first checks that a view is
 * attached and stores its subscription in mSubscription, replacing the previous one. Errors hide
 * progress and pass the message extracted from the throwable to onError. Success hands the result
 * to the matching after- callback.
 */
package com.garralix.gogosuandroid.ui.main;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceConnectMatchWaitPresenter extends BasePresenter<VoiceConnectMatchWaitMvpView> {

    Subscription mSubscription;

    @Override
    public void attachView(VoiceConnectMatchWaitMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Unsubscribing keeps pending callbacks away from the detached view; only the subscription
        // stored most recently is held here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * The data list from the response goes directly to afterGetAllGrapOrderCoachList; progress is
     * hidden on completion or error.
     */
    void reloadAllGrapOrderCoach(int matchId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().getSoulmateMatchPendingCoach(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>> listGarralixResourceApiResponse) {
                        getMvpView().afterGetAllGrapOrderCoachList(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * The response body is not read; any successful emission triggers afterOrderMatchCoach.
     */
    void awardOndemandCoach(int matchId, int coachId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().awardSoulmateMatch(matchId, coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse garralixResourceApiResponse) {
                        getMvpView().afterOrderMatchCoach();
                    }
                });
    }

    /**
     * The raw cancel response is forwarded to afterCancelSoulmateMatch, which broadcasts the end
     * of the match and closes the screen.
     */
    void cancelCurrentMatch(int matchId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().cancelSoulmateMatch(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        getMvpView().afterCancelSoulmateMatch(response);
                    }
                });
    }

}
