/*
 * Runs the two network calls behind the booking screen and passes their results to the attached
 * view. checkOrderState loads the booking options for a game id while a progress dialog shows.
 * getBookingPrice prices a request and keeps only the newest such call alive. Both run on the io
 * scheduler and deliver on the Android main thread. Each callback checks isViewAttached before
 * touching the view, since detachView can drop it.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstOrderOndemandBookingPresenter extends BasePresenter<FirstOrderOndemandBookingMvpView> {
    Subscription mSubscription;
    private Subscription mPriceSubscription;


    @Override
    public void attachView(FirstOrderOndemandBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Both subscriptions are cancelled before the base detach, so no reply is delivered to a
        // view that is being torn down.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mPriceSubscription != null) mPriceSubscription.unsubscribe();
        super.detachView();
    }

    public void checkOrderState(int gameId){
        checkViewAttached();
        getMvpView().onShowProgress();
        // Progress is shown before subscribing and hidden in both onNext and onError, so either
        // outcome closes the dialog.
        mSubscription = Network.getGarralixAuthApi().getFirstOrderData( gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // If the view is gone, the error is only printed.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> data) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterCheckState(data.getData());
                        }
                    }
                });
    }

    public void getBookingPrice(CreateBookingRequest createBookingRequest){
        // Cancelling the previous price request first means that when wheel changes come quickly,
        // only the latest selection's price reaches the view.
        if (mPriceSubscription != null) mPriceSubscription.unsubscribe();
        mPriceSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetTotalBookingPriceResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // Pricing shows no progress dialog, so this path calls onLoadFail
                            // instead of hiding one, then shows the message.
                            getMvpView().onLoadFail();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetTotalBookingPriceResponse> response) {
                        if (isViewAttached()) {

                            getMvpView().onSuccessRetrieveBookingPrice(response.getData());

                        }
                    }
                });
    }
}
