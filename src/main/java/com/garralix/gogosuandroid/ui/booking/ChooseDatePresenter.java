/*
 * Fetches a user's free schedule through the non-auth API and hands it to the attached date view.
 * The request runs on the io scheduler and reports on the main thread, data going to
 * afterLoadAvailableSchedule and errors to onLoadFail. The single stored subscription lets a new
 * load or detachView cancel the one before it.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.util.Log;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseDatePresenter extends BasePresenter<ChooseDateMvpView> {

    private Subscription mSubscription;

    @Override
    public void attachView(ChooseDateMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing after detach keeps a response still in flight from calling the view.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void loadAvailableSchedule(String userId) {
        // Called before the request is built, so the view should be attached before loading.
        checkViewAttached();
        Observable<GarralixResourceApiResponse<Schedule>> scheduleObservable = Network.getGarralixNonAuthApi().getFreeSchedule(userId);
        // Cancels an earlier load still running, so only the latest response reaches the view.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = scheduleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Schedule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text null before logging.
                        Log.d("BCDTEST", String.valueOf(e.getMessage()));
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Schedule> response) {
                        getMvpView().afterLoadAvailableSchedule(response.getData());
                    }
                });
    }
}
