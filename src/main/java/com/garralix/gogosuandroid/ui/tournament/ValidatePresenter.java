/*
 * Fetches the user's profile and game account through the auth API for a ValidateMvpView. Each
 * request subscribes on the io scheduler and delivers its result on the Android main thread.
 * attachView must be called before either request, because each request starts with
 * checkViewAttached, and detachView unsubscribes both held subscriptions. Successful responses go
 * to the view's afterSuccess callbacks, while errors are printed and reported through
 * onHideProgress, and also through onLoadFail for the profile request.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValidatePresenter extends BasePresenter<ValidateMvpView> {
    /**
     * Holds the latest profile request so detachView can cancel it.
     */
    Subscription mSubscription;
    /**
     * Holds the latest game-info request, which detachView cancels in the same way.
     */
    Subscription mGameSubscription;

    @Override
    public void attachView(ValidateMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops callbacks into a detached view. The profile and game requests are
        // held apart, since both start together.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mGameSubscription != null && !mGameSubscription.isUnsubscribed()) {
            mGameSubscription.unsubscribe();
        }
    }


    /*----------------get my data----------------*/
    void getSettingMainMyData() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getSettingMainMyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the view is told through onLoadFail and then onHideProgress,
                        // and the request is not retried.
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                        getMvpView().onHideProgress();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response) {
                        // The view receives only the user_profile part of the response data, and
                        // onHideProgress is called afterwards.
                        getMvpView().afterSuccessGetSettingMainMyData(response.getData().getUser_profile());
                        getMvpView().onHideProgress();
                    }
                });
    }

    /*----------------get my game info----------------*/
    public void getUserGameInfo(int userID, int gameID) {
        checkViewAttached();
        // Both ids are sent as strings: for userID 42 and gameID 5 the call is getGameInfo("42",
        // "5").
        mGameSubscription = Network.getGarralixAuthApi()
                .getGameInfo(String.valueOf(userID), String.valueOf(gameID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        // The response's data object is passed to the view as it is.
                        getMvpView().afterSuccessGetUserGameInfo(userGameGarralixResourceApiResponse.getData());
                    }
                });
    }


}
