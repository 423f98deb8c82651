/*
 * Runs the coach booking network calls and passes the results to the attached view. loadBooking
 * shows progress, fetches one page on an io thread and delivers it on the main thread. There it
 * either shows the list and hides progress, or hides progress and shows the failure state.
 * acceptBooking sends the acceptance and on success asks the view to refresh, which leads back
 * into loadBooking. Both calls first check that the view is attached and store their subscription
 * in the same field, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import com.garralix.gogosuandroid.model.BookingManagement.CoachBookingManagementData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoachBookingManagementPresenter extends BasePresenter<CoachBookingManagementMvpView>{
    /**
     * Each call overwrites this field, so detachView cancels only the most recent request.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(CoachBookingManagementMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    void loadBooking(final String status, int page, int pageSize){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .getBookingForCoach(status, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachBookingManagementData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results can arrive after detachView, so every callback checks that the
                        // view is still attached.
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachBookingManagementData> data) {
                        if(isViewAttached()){
                            // This unwraps the response, then its booking, then that booking's
                            // data list. The list is shown before the progress dialog is hidden.
                            getMvpView().displayBooking(data.getData().getBooking().getData());
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }

    /**
     * No progress is shown here, but onHideProgress still runs when the call ends.
     */
    void acceptBooking(String bookingId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .acceptBooking(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            // A failed accept also puts the list into its error state.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse data) {
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().refreshBookingList();
                        }

                    }
                });
    }
}
