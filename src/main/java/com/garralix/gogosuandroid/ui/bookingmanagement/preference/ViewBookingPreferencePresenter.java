/*
 * Fetches one booking's saved preference through the token-authorised API on an io thread and
 * hands the data to the view on the main thread. The single request is kept in mSubscription so
 * that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import com.garralix.gogosuandroid.model.BookingManagement.BookingPreferenceData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the preferences saved for one booking; a failed load puts the view in its retry state.
 */
public class ViewBookingPreferencePresenter extends BasePresenter<ViewBookingPreferenceMvpView> {

    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // RxJava's unsubscribe may be called on a finished subscription, so no state check is made
        // here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Package-private, so it is called from classes in the same package. A repeat call replaces
     * mSubscription, leaving only the newest request for detachView to cancel.
     */
    void getBookingPreference(String bookingId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi()
                .getBookingPreference(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BookingPreferenceData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure sends onLoadFail with no error text.
                        if (isViewAttached()) getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BookingPreferenceData> response) {
                        // Passes response.getData() on as it is, without a null check.
                        if (isViewAttached()) getMvpView().afterLoadBookingPreference(response.getData());
                    }
                });
    }
}
