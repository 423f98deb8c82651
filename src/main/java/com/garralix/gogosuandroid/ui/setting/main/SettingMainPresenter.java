/*
 * Loads the signed-in user's data for the main settings screen. getSettingMainMyData requests it
 * on an io thread and handles the result on the main thread. The response's data goes to
 * afterSuccessGetSettingMainMyData, while an error shows the parsed message and then calls
 * onLoadFail. Both callbacks skip the view once it has been detached, and detachView also cancels
 * the pending request.
 */
package com.garralix.gogosuandroid.ui.setting.main;

import android.content.SharedPreferences;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingMainPresenter extends BasePresenter<SettingMainMvpView> {
    private Subscription mSubscription;

    public SettingMainPresenter(SharedPreferences sharedPreferences, Gson gson) {
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getSettingMainMyData() {
        checkViewAttached();
        // Each call replaces mSubscription, so detachView cancels only the most recent load.
        mSubscription = Network.getGarralixAuthApi().getSettingMainMyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response) {
                        if (isViewAttached()) {
                            // Only the data payload is passed on; the view receives whatever
                            // getData returns, null included.
                            getMvpView().afterSuccessGetSettingMainMyData(response.getData());
                        }
                    }
                });
    }
}
