/*
 * Loads the server and hero lists for a game id, saves the step's form and requests step info, all
 * through Network.getGarralixAuthApi(). Each call runs its request on an IO thread and delivers
 * the result on the Android main thread to the attached view. Errors go to the view's onError,
 * with a message built by HttpExceptionMessageBodyUtil. Every callback checks isViewAttached
 * first, so results arriving after detachView are dropped. The fragment attaches itself, starts
 * both loads at once and calls saveStep2Info from its next button.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.HeroFilter.HeroFilterData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AMSRStrengthValidatePresenter extends BasePresenter<AMSRStrengthValidateMvpView> {

    /**
     * Each request method overwrites this field, so it refers to the request started most
     * recently.
     */
    Subscription mSubscription;

    /**
     * After the base detach, cancels that request if it is still running, so its callbacks no
     * longer fire.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Requests the server list for gameId and hands the response's data list to afterGetServers
     * unchanged.
     */
    public void getAllServerDada(int gameId) {
        mSubscription = Network.getGarralixAuthApi()
                .getServerDataList(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is logged and the view is told.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetServers(response.getData());
                        }
                    }
                });
    }

    /**
     * Requests hero data for gameId. onNext unwraps the response twice and passes only the heroes
     * list from the HeroFilterData payload to afterGetHeroes.
     */
    public void getHeroes(int gameId) {
        mSubscription = Network.getGarralixAuthApi()
                .getHeroList(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<HeroFilterData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<HeroFilterData> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetHeroes(response.getData().getHeroes());
                        }
                    }
                });
    }


    /**
     * Sends the given form fields as they are. The fragment supplies main_server as
     * comma-separated ids and heroes as a JSON array.
     */
    public void saveStep2Info(Map<String,String> params){
        mSubscription = Network.getGarralixAuthApi()
                .sendApplyCoachStep2Info(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Like the loads, a failed save passes the server's error message to the
                    // view.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> resourceApiResponse) {
                        // The string payload of a successful response is not read. Success alone
                        // triggers afterSaveInfo.
                        if (isViewAttached()) {
                            getMvpView().afterSaveInfo();
                        }
                    }
                });

    }

    /**
     * Requests step info with no parameters and forwards the response data to afterGetStep2Info.
     */
    public void getSetp2Info(){
        mSubscription = Network.getGarralixAuthApi()
                .getApplyCoachStep2Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachApplyStep2Info>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachApplyStep2Info> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetStep2Info(response.getData());
                        }

                    }
                });


    }
}
