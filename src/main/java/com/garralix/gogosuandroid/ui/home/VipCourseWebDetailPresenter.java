/*
 * Runs two independent requests for a course detail screen and reports them to a
 * VipCourseWebDetailMvp view. One request asks the authenticated API for a chat thread with a
 * coach; the other asks the unauthenticated API for on-demand booking types. Each request shows
 * progress first, runs on an io thread, delivers results on the main thread, and keeps its own
 * Subscription so that detachView can cancel both.
 */
package com.garralix.gogosuandroid.ui.home;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCourseWebDetailPresenter extends BasePresenter<VipCourseWebDetailMvp> {
    /**
     * Holds the coach thread request; the booking type request has its own field, and both are cancelled on detach.
     */
    Subscription subscription;
    private Subscription ondemandSubscription;

    @Override
    public void attachView(VipCourseWebDetailMvp mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(subscription != null){
            subscription.unsubscribe();
        }
        if(ondemandSubscription != null){
            ondemandSubscription.unsubscribe();
        }
    }

    /**
     * The coach id is sent as a string. Progress is hidden in onNext and again in onCompleted, so
     * a successful call hides it twice.
     */
    void getConnectThread(int coachId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // Overwrites any earlier thread request, so a detach cancels only the latest one.
        subscription = Network.getGarralixAuthApi()
                .getCoachThread(String.valueOf(coachId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures only hide progress; the view is not told that the request
                        // failed and receives no thread id.
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCustomServiceThread> getCustomServiceThreadGarralixResourceApiResponse) {
                        getMvpView().onHideProgress();
                        GetCustomServiceThread getCustomServiceThread = getCustomServiceThreadGarralixResourceApiResponse.getData();
                        // The payload must not be null, otherwise reading the thread id throws
                        // before the view is called.
                        getMvpView().afterGetConnectCoachThread(getCustomServiceThread.getThread_id());
                    }
                });

    }

    /**
     * Unlike getConnectThread, this goes through the unauthenticated API; gameId, categoryId and
     * version are sent unchanged.
     */
    void reloadOndemandCategoryInfo(int gameId, int categoryId, int version) {
        checkViewAttached();
        getMvpView().onShowProgress();
        ondemandSubscription = Network.getGarralixNonAuthApi()
                .getOndemandBookingType(gameId, categoryId, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As with the thread request, an error only hides progress, and
                        // afterGetOndemandBookingInfo is never called.
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> listGarralixResourceApiResponse) {
                        getMvpView().onHideProgress();
                        // The booking type list is passed on without a null check, after progress
                        // has already been hidden.
                        getMvpView().afterGetOndemandBookingInfo(listGarralixResourceApiResponse.getData());

                    }
                });
    }
}
