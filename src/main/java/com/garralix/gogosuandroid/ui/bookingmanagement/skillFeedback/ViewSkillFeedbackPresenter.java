/*
 * Fetches a booking's skill feedback in one of two shapes, the standard table or the overwatch
 * table, chosen by which method the caller invokes. Both run on an io thread, report on the main
 * thread, and send any failure to the view's onError as text. They share one mSubscription, so
 * whichever call came last is the one detachView cancels; an earlier call still running is not
 * cancelled, and its callbacks only reach the view while one is attached.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackOverwatchData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a booking's skill feedback, read as the standard table or as the overwatch table.
 */
public class ViewSkillFeedbackPresenter extends BasePresenter<ViewSkillFeedbackMvpView> {

    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getSkillFeedback(String bookingId) {
        checkViewAttached();
        // Overwrites mSubscription, as getOverwatchSkillFeedback does.
        mSubscription = Network.getGarralixAuthApi().getSkillFeedback(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SkillFeedbackData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not printed here; only its message text reaches the view.
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SkillFeedbackData> response) {
                        if (isViewAttached()) getMvpView().afterGetSkillFeedback(response.getData());
                    }
                });
    }

    void getOverwatchSkillFeedback(String bookingId) {
        checkViewAttached();
        // The same request pattern as getSkillFeedback, with the overwatch endpoint, response type
        // and success callback.
        mSubscription = Network.getGarralixAuthApi().getOverwatchSkillFeedback(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SkillFeedbackOverwatchData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SkillFeedbackOverwatchData> response) {
                        // Passes response.getData() on as it is, without a null check.
                        if (isViewAttached()) getMvpView().afterGetOverwatchSkillFeedback(response.getData());
                    }
                });
    }
}
