/*
 * Sends a booking preference to the server on a background thread and reports the outcome to the
 * attached view on the main thread. saveBookingPreference requires an attached view, subscribes to
 * the API call and keeps the subscription so that detachView can cancel it. Errors are turned into
 * a message string for the view's onError, and the response's data goes to onSuccess.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import com.garralix.gogosuandroid.model.BookingManagement.SaveBookingPreferenceResponse;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveBookingPreferencePresenter extends BasePresenter<SaveBookingPreferenceMvpView> {

    /**
     * Holds only the latest request. A second save before the first finishes replaces it, and
     * detachView then cancels only the newer one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(SaveBookingPreferenceMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null until the first save, so detaching a presenter that never sent a
        // request skips the unsubscribe.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    void saveBookingPreference(String contactNumber,
                               String contactType,
                               String gameId,
                               String hero,
                               String Id,
                               String learnerGameId,
                               String method,
                               String other,
                               String rank){
        checkViewAttached();

        // The activity passes its booking id as Id. subscribeOn runs the request on the io
        // scheduler, and observeOn delivers the callbacks on the main thread, where views may be
        // touched.
        mSubscription = Network.getGarralixAuthApi()
                .saveBookingPreference(contactNumber, contactType, gameId, hero, Id,  learnerGameId, method, other, rank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SaveBookingPreferenceResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only an attached view receives the message; the stack trace is printed
                        // either way.
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SaveBookingPreferenceResponse> response) {
                        getMvpView().onSuccess(response.getData());
                    }
                });
    }
}
