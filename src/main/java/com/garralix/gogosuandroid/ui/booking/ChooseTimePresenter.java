/*
 * Loads a user's free schedule and that user's profile through the non-auth API for the time
 * screen. Each request runs on the io scheduler and reports on the main thread: schedule data goes
 * to afterLoadAvailableSchedule, profile data to afterGetCoachProfile, and either failure is
 * logged and sent to onLoadFail. Both requests can run at the same time and are cancelled together
 * in detachView.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.util.Log;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseTimePresenter extends BasePresenter<ChooseTimeMvpView> {

    /**
     * Holds the schedule request; the profile request is held in mProfileSubscription.
     */
    private Subscription mSubscription;
    private Subscription mProfileSubscription;

    @Override
    public void attachView(ChooseTimeMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Both stored requests are unsubscribed here.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mProfileSubscription != null) mProfileSubscription.unsubscribe();
    }


    /**
     * checkViewAttached runs before the request is built, so attach the view before loading.
     */
    public void loadAvailableSchedule(String userId) {
        checkViewAttached();
        Observable<GarralixResourceApiResponse<Schedule>> scheduleObservable = Network.getGarralixNonAuthApi().getFreeSchedule(userId);
        // subscribeOn moves the network call off the main thread and observeOn brings the
        // callbacks back to it, where they can touch views.
        mSubscription = scheduleObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Schedule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text null; the stack trace
                        // is then printed before the view is told.
                        Log.d("BCDTEST", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Schedule> response) {
                        // onCompleted does nothing, so the view hears only through onNext with the
                        // unwrapped data or through onError.
                        getMvpView().afterLoadAvailableSchedule(response.getData());
                    }
                });
    }

    /**
     * Shares the schedule load's error path, so from onLoadFail alone the view cannot tell which
     * request failed.
     */
    public void getCoachProfile(String userId) {
        checkViewAttached();
        Observable<GarralixResourceApiResponse<UserData>> userProfileApi = Network.getGarralixNonAuthApi().getUserProfile(userId);
        // This is stored separately, so a schedule request that may still be running stays held.
        mProfileSubscription = userProfileApi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("BCDTEST", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserData> response) {
                        // The response wrapper is unwrapped with getData before the profile
                        // reaches the view.
                        getMvpView().afterGetCoachProfile(response.getData());
                    }
                });
    }
}
