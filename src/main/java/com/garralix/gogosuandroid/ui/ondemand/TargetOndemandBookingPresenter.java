/*
 * Loads on-demand booking data for a game from the remote API and hands each result to a
 * TargetOndemandBookingMvpView. Each request method other than the lifecycle overrides starts a
 * call through Network, runs it on the io scheduler and observes it on the Android main thread.
 * There the callbacks pass data, or for most methods an error message, to the view, but only while
 * a view is still attached. Every request stores its handle in one shared field, so a new call
 * replaces the earlier handle. getKingGloryRank chains two calls; the other methods make a single
 * call each.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TargetOndemandBookingPresenter extends BasePresenter<TargetOndemandBookingMvpView> {

    /**
     * Shared by all request methods: each assignment overwrites the previous handle, so at any
     * moment it refers only to the most recently started request.
     */
    Subscription mSubscription;

    @Override
    public void attachView(TargetOndemandBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any request has started; only the request stored
        // last is cancelled here.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public void loadOndemandBookingType(int idGame) {
        checkViewAttached();
        // The progress indicator is shown before the request and hidden again in both onNext and
        // onError, so a failed load does not leave it spinning.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(idGame)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The response can arrive after the view has detached, so every view call
                        // in these callbacks is guarded by this check.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // A failure is reported two ways: onLoadFail signals the failed state
                            // and onError carries the message extracted from the throwable.
                            getMvpView().onLoadFail();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The list goes to the view before the progress indicator is hidden;
                            // the view receives the response's data field rather than the wrapper.
                            getMvpView().afterGetOndemandBooking(listGarralixResourceApiResponse.getData());
                            getMvpView().onHideProgress();

                        }
                    }
                });
    }

    /**
     * Unlike loadOndemandBookingType, this shows no progress indicator and does not call
     * checkViewAttached before starting; it uses the authenticated API.
     */
    public void getBookingPrice(CreateBookingRequest request) {

        mSubscription = Network.getGarralixAuthApi().getBookingPrice(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetTotalBookingPriceResponse>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // As in loadOndemandBookingType, both onLoadFail and onError are sent,
                            // but no progress indicator is hidden because none was shown.
                            getMvpView().onLoadFail();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetTotalBookingPriceResponse> response) {
                        if (isViewAttached())
                            getMvpView().onSuccessRetrieveBookingPrice(response.getData());
                    }
                });
    }

    /**
     * Chains two requests: the rank list for the game, then the user's own game info. If the rank
     * request fails, the second is never made, and any error message is passed to the view.
     */
    public void getKingGloryRank(String userId, int idGame) {
        // Deliver the rank list first, then load the user's own game info
        mSubscription = Network.getGarralixNonAuthApi().getKingGloryRanks(idGame)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // This runs inside flatMap, downstream of observeOn, so it executes on the
                    // main thread.
                    if (isViewAttached())
                        getMvpView().afterGetKingGloryRanks(response.getData());
                    // The inner request subscribes on io, so its result arrives off the main
                    // thread; the observeOn after flatMap moves it back before afterGetUserRank
                    // runs. A failure in either request reaches the same onError below.
                    return Network.getGarralixAuthApi().getGameInfo(userId, String.valueOf(idGame))
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> response) {
                        if (isViewAttached())
                            getMvpView().afterGetUserRank(response.getData());
                    }
                });
    }


    /**
     * Overload of the call in loadOndemandBookingType that sends the map as the request parameters
     * and receives a single OndemandBookingType instead of a list; the view gets it through
     * afterGetPackagePrice.
     */
    public void getOndemandBookingType(Map<String, String> bookingType) {

        mSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(bookingType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<OndemandBookingType>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<OndemandBookingType> ondemandBookingTypeGarralixResourceApiResponse) {
                        // No progress indicator is involved here, so success only forwards the
                        // data.
                        if (isViewAttached())
                            getMvpView().afterGetPackagePrice(ondemandBookingTypeGarralixResourceApiResponse.getData());
                    }
                });

    }


    /**
     * Package-private, unlike the other request methods; it saves the preferred game through the
     * authenticated API and only drives the progress indicator around the request.
     */
    void changeGameId(String idGame){
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().savePreferGame(idGame)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the progress indicator is hidden but no error message reaches
                        // the view, so the failed save is only visible in the printed stack trace.
                        if (isViewAttached())
                            getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        // The returned string is not used; a successful response only ends the
                        // progress state.
                        if (isViewAttached())
                            getMvpView().onHideProgress();
                    }
                });
    }

    /**
     * Errors here are logged and their message is passed to the view.
     */
    public void getOndemandBookingCatergory(int idGame) {
        // No progress indicator is shown, and the view is not checked before the request starts,
        // so a detached view only means the result is dropped in the callbacks.
        mSubscription = Network.getGarralixNonAuthApi().getOndemadBookingCategory(idGame)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached())
                            getMvpView().afterGetOndemandCategory(listGarralixResourceApiResponse.getData());
                    }
                });
    }


    /**
     * The request is keyed by both the game and a booking category id and returns a list of
     * OndemandBookingCategory objects.
     */
    public void getOndemanbookingCopy(int idGame, int idBookingCategory) {
        checkViewAttached();
        // As in loadOndemandBookingType, checkViewAttached runs first, yet no progress indicator
        // is shown for this request.
        mSubscription = Network.getGarralixNonAuthApi().getOndemandCopy(idGame, idBookingCategory)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        // The list is passed to afterGetOndemandCopy, not
                        // afterGetOndemandCategory, even though the element type matches the
                        // category request.
                        if (isViewAttached())
                            getMvpView().afterGetOndemandCopy(listGarralixResourceApiResponse.getData());
                    }
                });
    }
}
