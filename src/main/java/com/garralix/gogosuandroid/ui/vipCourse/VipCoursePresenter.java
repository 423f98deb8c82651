/*
 * Fetches on-demand booking types for a game and category and hands them to the attached VIP
 * course view. The request runs on an IO thread and its result is observed on the main thread, so
 * the view callback can update the UI. Only onNext reaches the view, and only while a view is
 * attached; errors are only printed.
 */
package com.garralix.gogosuandroid.ui.vipCourse;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCoursePresenter extends BasePresenter<VipCourseMvpView>{
    /**
     * Holds the subscription of the most recent request; each call overwrites it.
     */
    Subscription mSubscription;

    @Override
    public void attachView(VipCourseMvpView mvpView) {
        super.attachView(mvpView);

    }

    @Override
    public void detachView() {
        super.detachView();

    }
    public void getOndemandBookingType(int gameId,int categoryId){
        // Callers must invoke this between attachView and detachView.
        checkViewAttached();
        // The third argument is a fixed 3, sent alongside the game and category ids.
        mSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(gameId,categoryId,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> bookings) {
                        // The view may have detached while the request ran; in that case the
                        // result is dropped.
                        if(isViewAttached()){
                            getMvpView().afterGetOndemandBooking(bookings.getData());
                        }
                    }
                });
    }
}
