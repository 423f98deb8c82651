/*
 * Loads and submits data for an on-demand booking detail screen, sending each result to an
 * attached OndemandBookingDetailNewMvpView. Requests go through the auth and non-auth APIs exposed
 * by Network. Every public method first calls checkViewAttached, then builds an RxJava chain that
 * does network work on the io scheduler and delivers callbacks on the Android main thread. Several
 * methods chain dependent requests with flatMap, switching to the main thread inside doOnNext to
 * show intermediate results. Most chains are stored in the single mSubscription field, which
 * detachView unsubscribes, so only the most recently stored chain is cancelled on detach.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.CreateBookingResponse;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingRequest;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.SaveOndemandBookingResponse;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.Deposit.CreateDepositData;
import com.garralix.gogosuandroid.model.Deposit.DepositStateData;
import com.garralix.gogosuandroid.model.Deposit.GetDepositData;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Payment.WXPayRequestData;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Relies on BasePresenter for attachView, detachView, checkViewAttached, isViewAttached and
 * getMvpView; every view call inside an async callback is guarded by isViewAttached because
 * responses can arrive after the screen is gone.
 */
public class OndemandBookingDetailNewPresenter extends BasePresenter<OndemandBookingDetailNewMvpView> {

    /**
     * Written by each method that assigns it, so it always refers to the latest of those chains;
     * it stays null until the first such request, which is why detachView checks it.
     */
    private Subscription mSubscription;

    @Override
    public void  attachView(OndemandBookingDetailNewMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The base detach runs first, and then the stored chain is unsubscribed so its subscriber
        // receives no further onNext or onError.
        super.detachView();
        if(mSubscription!=null){
            mSubscription.unsubscribe();
        }
    }

   /**
    * Single price request for the given booking; on failure the view gets onLoadFail followed by
    * the error message, and no progress indicator is shown or hidden here.
    */
   public void getBookingPrice(CreateBookingRequest createBookingRequest){
       checkViewAttached();
       mSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<GarralixResourceApiResponse<GetTotalBookingPriceResponse>>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       e.printStackTrace();
                       if(isViewAttached()){
                           getMvpView().onLoadFail();
                           getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                       }

                   }

                   @Override
                   public void onNext(GarralixResourceApiResponse<GetTotalBookingPriceResponse> getTotalBookingPriceResponseGarralixResourceApiResponse) {
                       if(isViewAttached()){
                           getMvpView().onSuccessRetrieveBookingPrice(getTotalBookingPriceResponseGarralixResourceApiResponse.getData());
                       }
                   }
               });
   }

    /**
     * Two requests in sequence: the server data for gameID is handed to afterGetServerData, and
     * only after it arrives is the user's game info requested, with gameID sent as text (7 becomes
     * "7"). If the first call fails, the second is never made and only the subscriber's onError
     * runs.
     */
    public void getServerData(int gameID, String userID) {
        checkViewAttached();

        // The first observeOn moves the doOnNext view callback onto the main thread; the following
        // observeOn(io) returns to a background thread before flatMap issues the second request.
        mSubscription = Network.getGarralixAuthApi().getServerID(gameID)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(serverData -> {
                    if (isViewAttached()) {
                        getMvpView().afterGetServerData(serverData.getData());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(serverData -> Network.getGarralixAuthApi().getGameInfo(userID, String.valueOf(gameID)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){

                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetUserGameInfo(userGameGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Overload for a game account tied to one server; the API takes a list of server ids, so the
     * single id is wrapped, for example 12 becomes [12].
     */
    public void postUserGameInfo(int serverId, int gameId, String gameAccount, int rankId) {
        checkViewAttached();
        List<Integer> serverIds = new ArrayList<>();
        serverIds.add(serverId);
        // On success the response body is not read; the view is only told through
        // afterPostGameInfo that the post completed.
        mSubscription = Network.getGarralixAuthApi().potGameInfo(gameId, rankId, serverIds, gameAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){

                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterPostGameInfo();
                        }
                    }
                });
    }

    /**
     * Same flow as the overload above, but it calls the potGameInfo variant that takes no server
     * list; failure reports only the error message, with no onLoadFail.
     */
    public void postUserGameInfo(int gameId, String gameAccount, int rankId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().potGameInfo(gameId, rankId, gameAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){

                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterPostGameInfo();
                        }
                    }
                });
    }

    /**
     * Fetches the coach's server list for a game through the non-auth API and hands the whole list
     * to afterGetCoachServer.
     */
    public void getCoachServer(int id, int game_id) {
        checkViewAttached();

        mSubscription = Network.getGarralixNonAuthApi().getCoachServer(id,game_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){

                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> listGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetCoachServer(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Reverse order of getServerData: the user's game info is fetched first and passed to
     * afterGetUserInfo, then the coach server list for id and gameID is fetched and passed to
     * afterGetCoachServer. id is used only by the second request, and a failure in the first
     * request means the second is never made.
     */
    public void getCoachServerAndUserData(int id, String userID, int gameID) {
        checkViewAttached();

        mSubscription = Network.getGarralixAuthApi().getGameInfo(userID, String.valueOf(gameID))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(userGame -> {
                    if (isViewAttached()) {
                        getMvpView().afterGetUserInfo(userGame.getData());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(userGame -> Network.getGarralixNonAuthApi().getCoachServer(id,gameID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){

                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> listGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterGetCoachServer(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Shows progress right away; in both branches the subscriber hides it on the final onNext or
     * on onError, so intermediate results reach the view while progress is still visible.
     */
    public void init(CreateBookingRequest createBookingRequest) {
        checkViewAttached();
        getMvpView().onShowProgress();

        // getBooking_type must be non-null, since equals is called on its result. For "ondemand"
        // or "target" only the price is loaded; any other type also loads the balance and the
        // booking profile.
        if (createBookingRequest.getBooking_type().equals("ondemand") ||
                createBookingRequest.getBooking_type().equals("target")) {
            mSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest)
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
                                getMvpView().onHideProgress();
                                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<GetTotalBookingPriceResponse> bookingPriceResponseGarralixResourceApiResponse) {
                            if (isViewAttached()) {
                                getMvpView().onHideProgress();
                                getMvpView().onSuccessRetrieveBookingPrice(bookingPriceResponseGarralixResourceApiResponse.getData());
                            }
                        }
                    });

        } else {
            // Three sequential requests: price goes to onSuccessRetrieveBookingPrice, then balance
            // goes to onSuccessRetrieveBalanceData, then the booking profile for
            // getBookingProfileId goes to onSuccessRetrieveBookingProfile. A failure at any step
            // skips the later steps and goes straight to onError.
            mSubscription = Network.getGarralixAuthApi().getBookingPrice(createBookingRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(bookingPriceResponseGarralixResourceApiResponse -> {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveBookingPrice(bookingPriceResponseGarralixResourceApiResponse.getData());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(bookingPriceResponseGarralixResourceApiResponse -> Network.getGarralixAuthApi().getBalance(2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(balanceDataGarralixResourceApiResponse -> {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveBalanceData(balanceDataGarralixResourceApiResponse.getData());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(balanceDataGarralixResourceApiResponse -> Network.getGarralixNonAuthApi().getUserBookingProfile(createBookingRequest.getBookingProfileId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<UserBookingProfileShowData>>() {
                        @Override
                        public void onCompleted() {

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
                        public void onNext(GarralixResourceApiResponse<UserBookingProfileShowData> userBookingProfileShowDataGarralixResourceApiResponse) {
                            if (isViewAttached()) {
                                getMvpView().onHideProgress();
                                getMvpView().onSuccessRetrieveBookingProfile(userBookingProfileShowDataGarralixResourceApiResponse.getData());
                            }
                        }
                    });

        }

    }

    /**
     * Creates regular bookings. Only the booking profile id and bookings list of the argument are
     * passed to the new CreateBookingRequest. The result goes to afterSaveBooking.
     */
    public void addBookings(CreateBookingRequest createBookingRequest){
        checkViewAttached();

        // Not assigned to mSubscription, so detachView does not cancel this request; the
        // isViewAttached checks in the callbacks still keep it from reaching a detached view.
        Network.getGarralixAuthApi().createBooking(new CreateBookingRequest(createBookingRequest.getBookingProfileId(), createBookingRequest.getBookings()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CreateBookingResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CreateBookingResponse> response) {
                        if(isViewAttached()){
                            getMvpView().afterSaveBooking(response.getData());
                        }
                    }
                });
    }

    /**
     * Saves an on-demand booking by wrapping the whole request in SaveOndemandBookingRequest; the
     * result goes to afterSaveOndemandBooking. Like addBookings, this chain is not stored in
     * mSubscription.
     */
    public void addOndemandBookings(CreateBookingRequest createBookingRequest){
        checkViewAttached();

        Network.getGarralixAuthApi().saveOndemandBooking(new SaveOndemandBookingRequest(createBookingRequest))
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
                        if(isViewAttached()){
                            getMvpView().afterSaveOndemandBooking(response.getData());
                        }
                    }
                });
    }

    /**
     * Creates a deposit for the given price, then fetches that deposit by the id returned from the
     * create call. Only the fetched deposit reaches the view, through afterCreateDeposit, and
     * progress is hidden on either outcome.
     */
    public void createDeposit(String price){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().createDeposit(price)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GarralixResourceApiResponse<CreateDepositData>, Observable<GarralixResourceApiResponse<GetDepositData>>>() {
                    @Override
                    public Observable<GarralixResourceApiResponse<GetDepositData>> call(GarralixResourceApiResponse<CreateDepositData> createDepositDataGarralixResourceApiResponse) {
                        // The id comes from the create response's data, so the get request always
                        // targets the deposit just created.
                        return Network.getGarralixAuthApi().getDeposit(createDepositDataGarralixResourceApiResponse.getData().getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetDepositData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Like the other callbacks, this one calls the view only while it is attached.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetDepositData> getDepositDataGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            // The deposit is handed to the view before progress is hidden, so the
                            // view's afterCreateDeposit runs while progress is still shown.
                            getMvpView().afterCreateDeposit(getDepositDataGarralixResourceApiResponse.getData());
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }

    /**
     * Shows progress and requests the state of the deposit with depositID; the state goes to
     * afterCheckDeposiState and a failure goes to onError.
     */
    public void checkDepositState(int depositID) {
        checkViewAttached();

        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixAuthApi().checkDeposiState(depositID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DepositStateData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if(isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DepositStateData> depositStateDataGarralixResourceApiResponse) {
                        if(isViewAttached()){
                            getMvpView().afterCheckDeposiState(depositStateDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this returns the chain instead of subscribing to it, so the caller
     * chooses the observing thread and owns the subscription; it is not stored in mSubscription
     * and detachView does not cancel it.
     */
    public Observable<WXPayRequestData> WXpay(int depositId) {
        checkViewAttached();
      return Network.getGarralixAuthApi().getWXPayRequestData(depositId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<GarralixResourceApiResponse<WXPayRequestData>, WXPayRequestData>() {
                    @Override
                    public WXPayRequestData call(GarralixResourceApiResponse<WXPayRequestData> wxPayResponse) {
                        return wxPayResponse.getData();
                    }
                });

    }
}
