/*
 * Drives a deposit payment view: each public method starts a call through the authenticated API
 * client, runs it on the IO scheduler, and hands the unwrapped data or an error message back to
 * the attached view on the Android main thread. Deposit creation and both tournament joins chain
 * two requests with flatMap, so the second request starts only after the first emits, and a
 * failure in either reaches the same onError. WXpay alone returns its Observable unsubscribed,
 * leaving subscription and result threading to the caller. Results are passed on only when the
 * view is still attached at the moment they arrive.
 */
package com.garralix.gogosuandroid.ui.payment;

import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingRequest;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.Tournament.JoinSuccessBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DepositPaymentPresenter extends BasePresenter<DepositPaymentMvpView> {

    /**
     * Holds the most recent subscription from createDeposit, either join method or coinExchange;
     * each of these calls overwrites the previous reference, and detachView unsubscribes whichever
     * one it holds. Subscriptions from addBookings and addOndemandBookings are not kept here, so
     * only their isViewAttached guards stand between their callbacks and a detached view.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(DepositPaymentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops later callbacks of the stored request.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void createDeposit(String amount) {
        checkViewAttached();
        // The id from the create response feeds getDeposit, so the view receives the deposit as
        // read back from the server rather than the create response itself. If getData() returns
        // null, the lambda throws inside flatMap and the failure arrives in onError like a network
        // error.
        mSubscription = Network.getGarralixAuthApi().createDeposit(amount)
                .subscribeOn(Schedulers.io())
                .flatMap(createDepositData ->
                        Network.getGarralixAuthApi().getDeposit(createDepositData.getData().getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetDepositData>>() {
                    // Nothing runs on completion; the view hears only from onNext for results and
                    // onError for failures, the same pattern every subscriber below follows.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either request hides the view's progress and shows the
                        // error.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetDepositData> getDepositDataGarralixResourceApiResponse) {
                        // Unlike onError, this path does not call onHideProgress, leaving progress
                        // handling to the view's afterCreateDeposit.
                        if (isViewAttached()) {

                            getMvpView().afterCreateDeposit(getDepositDataGarralixResourceApiResponse.getData());

                        }
                    }
                });
    }

    /**
     * Returns a cold Observable: no request is made until the caller subscribes. Because there is
     * no observeOn, the mapped data is delivered on an IO thread unless the caller switches
     * schedulers itself.
     */
    public Observable<WXPayRequestData> WXpay(int depositId) {
        checkViewAttached();
        return Network.getGarralixAuthApi().getWXPayRequestData(depositId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<GarralixResourceApiResponse<WXPayRequestData>, WXPayRequestData>() {
                    @Override
                    public WXPayRequestData call(GarralixResourceApiResponse<WXPayRequestData> wxPayRequestDataGarralixResourceApiResponse) {
                        // Strips the response wrapper so subscribers receive only the payment
                        // request data.
                        return wxPayRequestDataGarralixResourceApiResponse.getData();
                    }
                });
    }

    public void addBookings(CreateBookingRequest request) {
        checkViewAttached();
        // Builds a new request from just the booking profile id and bookings list of the one
        // passed in, and that new object is what gets sent.
        Network.getGarralixAuthApi().createBooking(new CreateBookingRequest(request.getBookingProfileId(), request.getBookings()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CreateBookingResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CreateBookingResponse> booking) {
                        if (isViewAttached()) {
                            // Only the inner data of the response reaches the view.
                            getMvpView().afterSaveBooking(booking.getData());
                        }
                    }
                });
    }


    public void addOndemandBookings(CreateBookingRequest request) {
        checkViewAttached();
        // The incoming request is wrapped in a SaveOndemandBookingRequest, and success goes to
        // afterSaveOndemandBooking rather than afterSaveBooking.
        Network.getGarralixAuthApi().saveOndemandBooking(new SaveOndemandBookingRequest(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SaveOndemandBookingResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<SaveOndemandBookingResponse> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveOndemandBooking(response.getData());
                        }
                    }
                });

    }

    public void joinTouranmentAsPerson(int tournamentId, String code, int gcoinId) {
        // The exchange response is ignored; joinTournament runs with team id 0 and the given code
        // only after gCoinExchange emits, so a failed exchange skips the join and goes straight to
        // onError. In RxJava 1, subscribeOn affects the whole upstream chain even though it is
        // placed after flatMap.
        mSubscription = Network.getGarralixAuthApi().gCoinExchange(gcoinId)
                .flatMap(response -> Network.getGarralixAuthApi().joinTournament(tournamentId, 0, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        if (isViewAttached()) {
                            // The join result itself is not passed on; the view is only told that
                            // the person join succeeded.
                            getMvpView().afterGetJoinedTournamentAsPerson();
                        }
                    }
                });
    }

    public void joinTournamentAsTeam(int tournamendId, int teamId, int gcoinId) {
        checkViewAttached();
        // Same two-step chain as the person join, but with the real team id and an empty code.
        mSubscription = Network.getGarralixAuthApi().gCoinExchange(gcoinId)
                .flatMap(response -> Network.getGarralixAuthApi().joinTournament(tournamendId, teamId, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JoinSuccessBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            // Errors here also trigger onLoadFail after the message, a second view
                            // callback that the person join does not make.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JoinSuccessBean> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessJoin();
                        }
                    }
                });

    }

    public void coinExchange(int id) {

        checkViewAttached();

        // A standalone exchange with no follow-up request.
        mSubscription = Network.getGarralixAuthApi().gCoinExchange(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        // The String payload is not inspected; a response of any content counts as
                        // success and only triggers afterExchangeGcoin.
                        if (isViewAttached()) {
                            getMvpView().afterExchangeGcoin();
                        }
                    }
                });
    }
}
