/*
 * Drives the booking payment screen through BookingPaymentMvpView. It loads price, balance and,
 * for non-ondemand bookings, the booking profile as one sequential chain. It also saves a regular
 * or ondemand booking, creates a deposit and reads it back, checks a deposit's state and builds a
 * WXpay request stream. Every public method first calls checkViewAttached, and network work is
 * subscribed on the io scheduler. init, checkDepositState and createDeposit store their
 * subscription in mSubscription, which detachView cancels; the two save methods keep no reference.
 */
package com.garralix.gogosuandroid.ui.booking;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingRequest;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookingPaymentPresenter extends BasePresenter<BookingPaymentMvpView> {

    /**
     * Holds only the subscription from the latest init, checkDepositState or createDeposit call; a
     * later call replaces the reference, so detachView can cancel only that last one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(BookingPaymentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing stops any callbacks still pending from the stored chain; the
        // isUnsubscribed check skips a chain that already finished or was cancelled.
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Picks the chain by booking type. For example "ondemand" loads price then balance and then
     * asks the view to show the ondemand detail, while any other type loads price, balance and
     * then the booking profile. The type must be non-null, since equals is called on it.
     */
    public void init(CreateBookingRequest createBookingRequest) {
        checkViewAttached();
        if (createBookingRequest.getBooking_type().equals("ondemand")) {
            // observeOn before the flatMap makes the price callback run on the main thread; the
            // subscribeOn further down still puts this first request on io, since subscribeOn acts
            // on the source wherever it sits.
            mSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(data -> {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveBookingPrice(data.getData());
                        }
                        // The balance request starts only after the price response, so the view
                        // always gets the price first; its own subscribeOn moves this call off the
                        // main thread.
                        return Network.getGarralixAuthApi().getBalance(2).subscribeOn(Schedulers.io());
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<BalanceData>>() {
                        @Override
                        public void onCompleted() {
                            //Do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from either request lands here, so the price may already be
                            // shown when the balance request fails.
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<BalanceData> balanceData) {
                            if (isViewAttached()) {
                                getMvpView().onSuccessRetrieveBalanceData(balanceData.getData());
                                // The ondemand detail is shown only after both price and balance
                                // have reached the view.
                                getMvpView().displayOndemandBookingDetail();
                            }
                        }
                    });
        } else {
            // Three requests run one after another, each starting from the main-thread step of the
            // one before.
            mSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(data -> {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveBookingPrice(data.getData());
                        }
                        return Network.getGarralixAuthApi().getBalance(2).subscribeOn(Schedulers.io());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(balanceData -> {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveBalanceData(balanceData.getData());
                        }
                        // The profile is fetched through the non-auth API, using the profile id
                        // from the request passed to init.
                        return Network.getGarralixNonAuthApi().getUserBookingProfile(createBookingRequest.getBookingProfileId()).subscribeOn(Schedulers.io());
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<UserBookingProfileShowData>>() {
                        @Override
                        public void onCompleted() {
                            //Do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<UserBookingProfileShowData> userBookingProfileShowDataGarralixResourceApiResponse) {
                            if (isViewAttached()) {
                                // This branch ends with the profile callback and does not call
                                // displayOndemandBookingDetail.
                                getMvpView().onSuccessRetrieveBookingProfile(userBookingProfileShowDataGarralixResourceApiResponse.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Shows progress, then fetches the state of the deposit with the given id and passes its data
     * to afterCheckDeposiState, or the parsed error message to onError.
     */
    public void checkDepositState(int depositId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().checkDeposiState(depositId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DepositStateData>>() {
                    @Override
                    public void onCompleted() {
                        //Do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DepositStateData> depositStateDataGarralixResourceApiResponse) {
                        getMvpView().afterCheckDeposiState(depositStateDataGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Sends a new request built from only the booking profile id and bookings of the given one,
     * and passes the created booking data to afterSaveBooking.
     */
    public void addBookings(CreateBookingRequest createBookingRequest) {
        checkViewAttached();
        // The subscription is not kept, so detachView does not cancel it; the isViewAttached
        // checks in the callbacks keep a detached view from being called.
        Network.getGarralixAuthApi()
                .createBooking(new CreateBookingRequest(createBookingRequest.getBookingProfileId(), createBookingRequest.getBookings()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CreateBookingResponse>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CreateBookingResponse> createBookingResponseGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveBooking(createBookingResponseGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Wraps the whole request in a SaveOndemandBookingRequest and passes the saved result to
     * afterSaveOndemandBooking; as in addBookings, the subscription is not kept.
     */
    public void addOndemandBookings(CreateBookingRequest createBookingRequest) {
        checkViewAttached();
        Network.getGarralixAuthApi()
                .saveOndemandBooking(new SaveOndemandBookingRequest(createBookingRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SaveOndemandBookingResponse>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SaveOndemandBookingResponse> createBookingResponseGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveOndemandBooking(createBookingResponseGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Creates a deposit for the given amount, then fetches that deposit by the id in the create
     * response and hands it to afterCreateDeposit. Progress is shown first and hidden on success
     * or failure, but only while a view is attached.
     */
    public void createDeposit(String amount) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().createDeposit(amount)
                .subscribeOn(Schedulers.io())
                .flatMap(data -> Network.getGarralixAuthApi().getDeposit(data.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetDepositData>>() {
                    @Override
                    public void onCompleted() {
                        //Do Nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetDepositData> getDepositDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The view gets the deposit data before progress is hidden.
                            getMvpView().afterCreateDeposit(getDepositDataGarralixResourceApiResponse.getData());
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }

    /**
     * Returns a stream of the WXpay request data for the given id that nothing has subscribed to
     * yet, unwrapped from the response by map. It is not stored in mSubscription and has no
     * observeOn, so the caller subscribes, picks the thread for view work and cancels it.
     */
    public Observable<WXPayRequestData> WXpay(int id) {
        checkViewAttached();
        return Network.getGarralixAuthApi().getWXPayRequestData(id)
                .subscribeOn(Schedulers.io())
                .map(data -> data.getData());
    }
}
