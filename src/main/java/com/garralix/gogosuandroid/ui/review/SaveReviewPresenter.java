/*
 * Submits a coach review through the authenticated API and loads coach details through the
 * non-authenticated API. Each request runs on the RxJava IO scheduler and delivers its result on
 * the Android main thread. Both requests store their subscription in the same field, so detachView
 * cancels whichever request was started last. Every callback checks isViewAttached before touching
 * the view, so a response that arrives after detach is dropped without effect.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveReviewPresenter extends BasePresenter<SaveReviewMvpView> {

    /**
     * Holds the subscription of the most recent request from either saveReview or getCoachData;
     * each new request overwrites it.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(SaveReviewMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when no request has been started since construction, so the check avoids a
        // NullPointerException on an early detach.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * The three rating values go to createReviewWithTags as strings without any checks. A success
     * passes the response's data to afterSaveReview. Unlike getCoachData, this method does not
     * call checkViewAttached before it starts.
     */
    public void saveReview(String bookingId, String coachUserId, String knowledge,
                           String commnunication, String friendliness, String comment) {
        mSubscription = Network.getGarralixAuthApi()
                .createReviewWithTags(bookingId,coachUserId,knowledge,commnunication,friendliness,comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // HttpExceptionMessageBodyUtil turns the throwable into a message
                            // string for the view to show.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveReview(response.getData());
                        }
                    }
                });
    }

    public void getCoachData(String coach_user_id) {
        // Called before the request starts, whereas saveReview skips this call.
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
                .getCoachData(coach_user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is only logged; the view gets no details and only a
                        // load-failure signal.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachData> response) {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveCoachData(response.getData());
                        }
                    }
                });
    }


}
