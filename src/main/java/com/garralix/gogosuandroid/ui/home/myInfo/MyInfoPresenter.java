/*
 * Loads the user's main settings data for an attached view and delivers it on the main thread.
 * getSettingMainMyData requires an attached view, since checkViewAttached guards the call. The
 * request runs on the IO scheduler. Its data goes to afterSuccessGetSettingMainMyData, and any
 * error goes to onLoadFail. The subscription is kept so detachView can cancel a request still in
 * flight.
 */
package com.garralix.gogosuandroid.ui.home.myInfo;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyInfoPresenter extends BasePresenter<MyInfoMvpView> {
    private Subscription mSubscription;

    @Override
    public void attachView(MyInfoMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until the first request is made; unsubscribing here stops callbacks from reaching a
        // view that is no longer attached.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getSettingMainMyData() {
        checkViewAttached();
        // Each call replaces mSubscription, so detachView cancels only the most recent request.
        mSubscription = Network.getGarralixAuthApi().getSettingMainMyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> getSettingMainMyDataGarralixResourceApiResponse) {
                        // Only the response's data payload is passed on to the view; the wrapper
                        // is dropped.
                        getMvpView().afterSuccessGetSettingMainMyData(getSettingMainMyDataGarralixResourceApiResponse.getData());
                    }
                });
    }
}
