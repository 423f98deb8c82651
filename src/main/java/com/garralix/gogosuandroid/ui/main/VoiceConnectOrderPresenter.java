/*
 * Runs the two network calls behind the order list screen: loading the open match orders and
 * grabbing one by id. Each call is subscribed on the io scheduler and observed on the main thread,
 * and its result goes to the attached view. Each kind of call keeps its Subscription in its own
 * field so detachView can cancel it. A new call of the same kind replaces the stored handle.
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

public class VoiceConnectOrderPresenter extends BasePresenter<VoiceConnectOrderMvpView>{

    /**
     * Holds the list request; the grab request has its own field, and both are cancelled on detach.
     */
    private Subscription subscription;
    private Subscription grabSubscription;

    @Override
    public void attachView(VoiceConnectOrderMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach that happens before a request of that kind was ever made.
        if (subscription != null) subscription.unsubscribe();
        if (grabSubscription != null) grabSubscription.unsubscribe();
    }

    void reloadCurrentAvailabelSoulmateOrderList(){
        checkViewAttached();
        subscription = Network.getGarralixAuthApi().reloadAvailabelSoulmateMatch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides progress first, then forwards the message that
                        // HttpExceptionMessageBodyUtil extracts from the throwable.
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<SoulmateMatchDetail.SoulmateMatchOrderData>> listGarralixResourceApiResponse) {
                        // Passes the response's data list unchanged to the view, which replaces
                        // its displayed items with it.
                        getMvpView().afterGetAllAvailabelOrder(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    void getSoulmateMatchOrder(int matchId){
        checkViewAttached();
        grabSubscription = Network.getGarralixAuthApi().getSoulmateMatchOrder(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse listGarralixResourceApiResponse) {
                        // The body is not inspected and true is always passed, so any response
                        // counts as success; failures arrive through onError instead.
                        getMvpView().afterGetMatchOrder(true);
                    }
                });
    }


}
