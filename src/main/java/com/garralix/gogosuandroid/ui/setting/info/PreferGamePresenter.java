/*
 * Sends three separate requests for the game picker: saving the preferred game, subscribing to
 * that game's content, and moving a coach applicant's application to a game. Each call checks that
 * the view is attached, runs its request on an io thread and reports back on the main thread. Any
 * error is turned into a readable message by HttpExceptionMessageBodyUtil and passed to onError.
 * The content subscription has a field of its own, while saving the game and updating the coach
 * game share one field. detachView unsubscribes both fields.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the preferred game, subscribes to its content and moves a coach applicant to that game.
 */
public class PreferGamePresenter extends BasePresenter<PreferGameMvpView> {
    private Subscription mSubscription;
    /**
     * Kept apart from mSubscription, so starting a content subscription does not replace the
     * handle of a save or coach update that is still running.
     */
    private Subscription mSubscribeSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mSubscribeSubscription != null) mSubscribeSubscription.unsubscribe();
    }

    /**
     * Here gameId is passed as an int, while the other two requests take it as a string.
     */
    void subscribe(int gameId) {
        checkViewAttached();
        mSubscribeSubscription = Network.getGarralixAuthApi().subscribeContent(gameId)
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
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        getMvpView().afterSubscribeSuccess();
                    }
                });
    }

    /**
     * gameId must hold a decimal integer, because the success callback parses it with
     * Integer.parseInt before handing it to afterSaveGame; for example "7" reaches the view as 7.
     */
    void savePreGame(final String gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().savePreferGame(gameId)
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
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        getMvpView().afterSaveGame(Integer.parseInt(gameId));
                    }
                });
    }

    /**
     * On success the view gets afterUpdateCoachGameId with no data; the response body is typed
     * Object and is never read.
     */
    void upDateCoachGameId(String gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().updateCoachGameId(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        getMvpView().afterUpdateCoachGameId();
                    }
                });
    }
}
