/*
 * Loads the coaches available for a booking and assigns one of them, reporting results to an
 * OrderWaittingMvpView. Each request runs on the io scheduler with its callbacks on the main
 * thread, so the view methods are called on the UI thread. mSubscription holds only the most
 * recent request, and detachView cancels that one after the base detach.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Booking.MutualChoiceCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderWaittingPresenter extends BasePresenter<OrderWaittingMvpView> {

    Subscription mSubscription;

    @Override
    public void attachView(OrderWaittingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {

        super.detachView();

        // Unsubscribing keeps callbacks from reaching a detached view. Only the last request
        // started is covered, because each call overwrites mSubscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }


    public void getCoachList(int bookingId) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().getMutualChoiceCoachData(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<MutualChoiceCoachData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are logged and the error message is passed to the view.
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<MutualChoiceCoachData>> response) {

                       // Passes the response's data list to the view as it is; no filtering or
                       // empty check happens here.
                       getMvpView().afterGetCoachList(response.getData());

                    }
                });
    }

    /**
     * Shows progress before the request. Both onNext and onError hide it, so it stays visible only
     * while the call is pending.
     */
    public void allocateCoach(int bookingId,int coachUserId) {

        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().allocateCoach(bookingId,coachUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {

                        getMvpView().onHideProgress();
                        // The response body is not read; any successful response is reported to
                        // the view as an allocated coach.
                        getMvpView().afterGetOrder();

                    }
                });

    }

}
