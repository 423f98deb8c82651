/*
 * Presenter for the signup profile step, which uploads an avatar, loads a game's servers and
 * ranks, and posts game, name/gender and preferred-game choices. Each public method first calls
 * checkViewAttached, then starts one call on the auth API. The call runs on the io scheduler and
 * its result is delivered on the main thread to the matching after… callback of SignupInfoMvpView.
 * Only changeAvatar shows progress and reports failures to the view. The others at most print the
 * stack trace on error.
 */
package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.model.Game.GameRank;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the signup profile step. Every request overwrites mSubscription, so detachView
 * cancels only the request started last; an earlier one can still answer, so callbacks check
 * isViewAttached.
 */
public class SignupInfoPresenter extends BasePresenter<SignupInfoMvpView> {
    private Subscription mSubscription;


    @Override
    public void attachView(SignupInfoMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void changeAvatar(String mBase64) {
        checkViewAttached();
        // The API expects a full data URI, so callers pass only the base64 body; e.g. "abc" is
        // sent as "data:image/png;base64,abc".
        String imageData = "data:image/png;base64," + mBase64;

        // The progress shown here is hidden in onNext, after the view has received the new avatar
        // data, or in onError, which also reports the failure.
        getMvpView().onShowProgress();
        // "save_image" is the action string the endpoint receives alongside the image data.
        mSubscription = Network.getGarralixAuthApi().changeAvatar("save_image", imageData)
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
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> mAvatar) {
                        if (isViewAttached()) {
                            // The view gets the response's data string, not the whole wrapper,
                            // before the progress is hidden.
                            getMvpView().afterUploadAlbumPhoto(mAvatar.getData());
                            getMvpView().onHideProgress();
                        }

                    }
                });

    }

    /**
     * Loads the server list for one game. On failure onError does nothing, so no view callback
     * runs and the view must not wait on one.
     */
    public void getServerData(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getServerID(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> serverIDGarralixResourceApiResponse) {
                        // The whole response wrapper is forwarded, so the view itself unwraps the
                        // List<ServerData>.
                        if (isViewAttached()) getMvpView().afterGetServerID(serverIDGarralixResourceApiResponse);
                    }
                });

    }

    /**
     * Loads the rank list for one game the same way as getServerData, with the same silent failure
     * path.
     */
    public void getRank(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getRank(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GameRank>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GameRank>> gameRankGarralixResourceApiResponse) {
                        // As with servers, the view receives the wrapper and extracts the
                        // List<GameRank>.
                        if (isViewAttached()) getMvpView().afterGetRankID(gameRankGarralixResourceApiResponse);
                    }
                });

    }

    public void postGameInfo(int gameId, int rankLevel, int gameAreaId, String userGameName){
        checkViewAttached();

        // The endpoint takes a list of server ids, but this step lets the user pick one area, so
        // it is wrapped in a one-element list; e.g. gameAreaId 3 is sent as [3].
        List<Integer> serverId = new ArrayList<>();
        serverId.add(gameAreaId);

        mSubscription = Network.getGarralixAuthApi().potGameInfo(gameId,rankLevel, serverId, userGameName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        // Success carries no data to the view; the response body is ignored.
                        if (isViewAttached()) getMvpView().afterPostGameInfo();
                    }
                });
    }

    public void postUserInfo(String userName,int gender){
        checkViewAttached();

        // "update" is the action string, sent with the chosen name and gender value as given.
        mSubscription = Network.getGarralixAuthApi().postUserInfo("update", userName, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) getMvpView().afterPostUserInfo(stringGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Package-private and takes the game id as a string, because the same value is sent as-is to
     * the API and only parsed on success.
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
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        // The id is parsed only here; e.g. "12" gives 12 to afterChangeGameInfo,
                        // while a non-numeric id throws while the response is being handled.
                        if (isViewAttached()) getMvpView().afterChangeGameInfo(Integer.parseInt(gameId));
                    }
                });

    }

}
