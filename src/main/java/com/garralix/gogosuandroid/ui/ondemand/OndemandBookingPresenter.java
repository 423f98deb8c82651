/*
 * Presenter behind the on-demand booking screen. Each load method starts one RxJava request
 * through Network's auth or non-auth API, runs it on the io scheduler, and observes it on the
 * Android main thread. It then hands the response data, or an error message extracted from the
 * exception, to the attached view. All requests share the single mSubscription field, so each new
 * request replaces the reference to the previous one. Every view call inside a callback is guarded
 * by isViewAttached, so a response arriving after detach is dropped.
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

/**
 * Presenter for on-demand booking
 */


public class OndemandBookingPresenter extends BasePresenter<OndemandBookingMvpView> {

    /**
     * Holds only the most recently started request; each load method overwrites it, and detachView
     * cancels whatever it holds at that moment.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(OndemandBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Detaches first, then cancels the latest request if it is still running, so its callbacks no
     * longer fire; requests whose subscription was already overwritten are not reached from here.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    /**
     * Loads the booking types for a game behind a progress indicator. On success the list goes to
     * afterGetOndemandBooking and progress is hidden. On failure progress is hidden and both
     * onLoadFail and onError are called.
     */
    public void loadOndemandBookingType(int gameId) {

        // The view is checked before onShowProgress uses it directly, without an isViewAttached
        // guard.
        checkViewAttached();
        getMvpView().onShowProgress();

        mSubscription = Network.getGarralixNonAuthApi()
                .getOndemandBookingType(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the attach check, so it is logged even
                        // when the view is already gone.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // Progress is hidden before the failure is reported, so the indicator
                            // does not remain on screen after an error.
                            getMvpView().onLoadFail();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> response) {
                        if (isViewAttached()) {
                            // The list from getData is passed on as is, with no null or empty
                            // check in this class.
                            getMvpView().afterGetOndemandBooking(response.getData());
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }

    /**
     * Feeds the same afterGetOndemandBooking callback as loadOndemandBookingType, but filtered by
     * category, with no progress indicator and with the fixed value 3 as the third argument. A
     * failure here is only printed; the view receives nothing.
     */
    public void getOndemandBookingType(int gameId,int categoryId) {

        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
                .getOndemandBookingType(gameId,categoryId,3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> listGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().afterGetOndemandBooking(listGarralixResourceApiResponse.getData());
                        }
                    }

                });
    }

    /**
     * Requests the total price for the booking described by request from the auth API, without
     * checking for a view first. The result goes to onSuccessRetrieveBookingPrice; a failure
     * triggers onLoadFail and then onError with the extracted message.
     */
    public void getBookingPrice(CreateBookingRequest request){
        mSubscription = Network.getGarralixAuthApi()
                .getBookingPrice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetTotalBookingPriceResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onLoadFail();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetTotalBookingPriceResponse> response) {
                        if (isViewAttached()){
                            getMvpView().onSuccessRetrieveBookingPrice(response.getData());
                        }

                    }
                });
    }

    /**
     * Chains two requests: the rank list for gameId, handed to afterGetKingGloryRanks inside
     * flatMap, then the user's game info, delivered to afterGetUserRank. An error in either step
     * ends the chain in onError, so a failed rank request also skips the game-info request.
     */
    public void  getKingGloryRank(String userId, int gameId){
        mSubscription = Network.getGarralixNonAuthApi()
                .getKingGloryRanks(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // This runs after observeOn, so the view is called on the main thread.
                    if (isViewAttached()) {
                        getMvpView().afterGetKingGloryRanks(response.getData());
                    }
                    // subscribeOn on the inner observable moves the game-info request back onto
                    // the io scheduler; the later observeOn returns its result to the main thread.
                    // gameId is sent here as its string form.
                    return Network.getGarralixAuthApi().getGameInfo(userId,String.valueOf(gameId))
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> response) {
                        if (isViewAttached()){
                            getMvpView().afterGetUserRank(response.getData());
                        }
                    }

                });





    }

    /**
     * Query-map variant: the response holds a single OndemandBookingType rather than a list, and
     * it goes to afterGetPackagePrice; failures only reach the view as an onError message.
     */
    public void getOndemandBookingType(Map<String, String> map) {
        mSubscription = Network.getGarralixNonAuthApi()
                .getOndemandBookingType(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<OndemandBookingType>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<OndemandBookingType> OndemandBookingTYpeGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().afterGetPackagePrice(OndemandBookingTYpeGarralixResourceApiResponse.getData());
                        }
                    }

                });
    }

    /**
     * Package-private. Shows progress and hides it again; the response body is never read.
     */
    void changeGameId(String gameId) {
        // Calls savePreferGame with gameId. Progress is hidden on both success and failure, and a
        // failure shows no message to the view.
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .savePreferGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                        }
                    }

                });
    }

    /**
     * Loads the categories for one game. A failure's message is passed to the view.
     */
    public void getOndemandBookingCatergory(int gameId){

        checkViewAttached();

        mSubscription = Network.getGarralixNonAuthApi()
                .getOndemadBookingCategory(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            // Unlike loadOndemandBookingType, this load shows no progress
                            // indicator and does not call onLoadFail on error.
                            getMvpView().afterGetOndemandCategory(listGarralixResourceApiResponse.getData());
                        }

                    }
                });

    }
    /**
     * Requests getOndemandCopy for one game and category. The response is typed as a list of
     * OndemandBookingCategory, the same element type as the category load, and goes to
     * afterGetOndemandCopy; a failure's message goes to onError.
     */
    public void getOndemanbookingCopy(int gameId, int categoryId){

        checkViewAttached();

        mSubscription = Network.getGarralixNonAuthApi()
                .getOndemandCopy(gameId,categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached()){
                            getMvpView().afterGetOndemandCopy(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


}
