/*
 * Loads a booking's review for a GetReviewMvpView. loadReview requests it from the authenticated
 * API on an I/O thread and delivers the response's data, or an error message, on the main thread.
 * Callbacks reach the view only while it is attached, and detachView cancels the request held in
 * mSubscription.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Review.ReviewData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetReviewPresenter extends BasePresenter<GetReviewMvpView> {

    private Subscription mSubscription;

    @Override
    public void attachView(GetReviewMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops callbacks for the pending request. Each loadReview replaces
        // mSubscription, so only the latest stored request is cancelled here.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void loadReview(String bookingId){
        // The attachment check runs before any network work starts.
        checkViewAttached();

        // subscribeOn moves the call to an I/O thread, and observeOn brings the callbacks back to
        // the main thread where view updates are made.
        mSubscription = Network.getGarralixAuthApi()
                .getReviewByBookingId("checkByBooking",bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ReviewData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ReviewData> reviewDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // getData() is passed straight through, so the view receives whatever
                            // data the response holds.
                            getMvpView().afterLoadReview(reviewDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

}
