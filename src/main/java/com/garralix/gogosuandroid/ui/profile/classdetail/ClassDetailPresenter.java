/*
 * Fetches a class's detail and a user's free schedule from the non-authenticated API for
 * ClassDetailMvpView. Both methods run their request on io, deliver on the main thread, and store
 * the subscription in the same field, which detachView cancels. The presenter does not chain the
 * two loads, so the caller decides when to load the schedule. A failure in either one is reported
 * through the same onLoadFail.
 */
package com.garralix.gogosuandroid.ui.profile.classdetail;

import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.Class.ClassDetail;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one class and its coach's free schedule for ClassDetailMvpView.
 */
public class ClassDetailPresenter extends BasePresenter<ClassDetailMvpView> {

    /**
     * Holds only the newest request. Starting the second load replaces the first, so detachView
     * cancels just the later one.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * Package-private, so it is called from inside this package.
     */
    void getClassDetail(String classId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getClassDetail(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ClassDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ClassDetail> response) {
                        // The view receives the data field exactly as it came back, including
                        // null.
                        getMvpView().afterSuccessGetClassDetail(response.getData());
                    }
                });
    }

    /**
     * userId picks whose free schedule is loaded; the class id is not involved.
     */
    void loadAvailableSchedule(String userId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getFreeSchedule(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Schedule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Schedule> response) {
                        // The schedule reaches the view independently of the class detail, in
                        // whichever order the two responses arrive.
                        getMvpView().afterLoadAvailableSchedule(response.getData());
                    }
                });
    }
}
