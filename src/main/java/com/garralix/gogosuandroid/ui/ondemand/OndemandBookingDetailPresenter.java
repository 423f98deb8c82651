/*
 * Drives the booking detail form's network calls. Each public method builds an RxJava request on
 * an io thread and delivers the result to OndemandBookingDetailMvpView on the main thread.
 * getServerData chains two requests, so the server list is shown before the user's game info
 * arrives. Both postUserGameInfo overloads go through the shared postGameInfo, and getCoachServer
 * uses the non-authenticated API. Every call into the view is guarded by isViewAttached.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the on-demand booking detail form: the game's servers, the user's game info, the
 * coach's servers and saving the user's game account.
 */
public class OndemandBookingDetailPresenter extends BasePresenter<OndemandBookingDetailMvpView> {

    /**
     * Holds whichever request started last. Each method overwrites it, so detachView cancels only
     * that one.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing a subscription that has already finished has no effect in RxJava, so no
        // isUnsubscribed check is made here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Server list first (to the view), then the user's game info for the same game.
     */
    public void getServerData(int gameID, String userID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getServerID(gameID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(serverData -> {
                    // Runs on the main thread because of the observeOn above, so the server list
                    // reaches the view before the second request starts.
                    if (isViewAttached()) getMvpView().afterGetServerData(serverData.getData());
                })
                .observeOn(Schedulers.io())
                .flatMap(serverData -> Network.getGarralixAuthApi().getGameInfo(userID, String.valueOf(gameID)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // Both calls fire on failure: the message is passed for display, and
                            // onLoadFail updates the screen state.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> response) {
                        if (isViewAttached()) getMvpView().afterGetUserGameInfo(response.getData());
                    }
                });
    }

    public void postUserGameInfo(int serverId, int gameId, String gameAccount, int rankId) {
        List<Integer> serverIds = new ArrayList<>();
        // The API takes a list, so the single server id is wrapped in a one-element list; for
        // example, serverId 7 becomes [7].
        serverIds.add(serverId);
        postGameInfo(Network.getGarralixAuthApi().potGameInfo(gameId, rankId, serverIds, gameAccount));
    }

    public void postUserGameInfo(int gameId, String gameAccount, int rankId) {
        // This overload sends no server list at all.
        postGameInfo(Network.getGarralixAuthApi().potGameInfo(gameId, rankId, gameAccount));
    }

    private void postGameInfo(Observable<GarralixResourceApiResponse<String>> request) {
        // Shared by both overloads. On failure it only reports a message and does not call
        // onLoadFail.
        checkViewAttached();
        mSubscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) getMvpView().afterPostGameInfo();
                    }
                });
    }

    public void getCoachServer(int id, int gameId) {
        checkViewAttached();
        // Uses the non-authenticated API, unlike the server list, game info and save requests.
        mSubscription = Network.getGarralixNonAuthApi().getCoachServer(id, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> response) {
                        if (isViewAttached()) getMvpView().afterGetCoachServer(response.getData());
                    }
                });
    }
}
