/*
 * Fetches the data an on-demand booking screen needs from the network and hands each result to the
 * attached view. Every public method follows the same path: it calls checkViewAttached, builds an
 * RxJava request from Network's authenticated or non-authenticated API, runs it on the io
 * scheduler, switches back to the Android main thread, and passes either the response's data or an
 * error message to a view callback. Callbacks check isViewAttached first, because a response can
 * arrive after the view has been detached. All methods share the mSubscription field, and each
 * call overwrites it.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingCategory;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.TargetBookingPrice;
import com.garralix.gogosuandroid.model.Game.TargetRankInfo;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OndemandNewPresenter extends BasePresenter<OndemandNewMvpView> {
    /**
     * Holds only the subscription of the most recently started request; each fetch method
     * reassigns it, so earlier requests still in flight are no longer referenced here.
     */
    Subscription mSubscription;

    @Override
    public void attachView(OndemandNewMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Only delegates to BasePresenter and leaves mSubscription alone, so a request started earlier
     * still completes; its callbacks depend on their isViewAttached checks.
     */
    @Override
    public void detachView() {
        super.detachView();

    }

    /**
     * Loads the user's game profile through the authenticated API. The int game id is sent as
     * text, so gameID 7 goes out as "7". A failure is reported through onLoadFail rather than
     * onError, so the view receives no message text.
     */
    public void getServerData(int gameID, String userID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getGameInfo(userID, String.valueOf(gameID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetUserGameInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the target rank price table without authentication. HttpExceptionMessageBodyUtil
     * turns an error into a message string before it reaches the view.
     */
    public void getTargetRankData() {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getTargetRankDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<TargetBookingPrice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<TargetBookingPrice> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetTargetRankList(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Calls the same booking-type endpoint with the same arguments as getOndemandBookingType. This
     * variant feeds afterGetStartTime instead, and it hides the progress indicator on both success
     * and failure.
     */
    public void getStartTime(int gameId, int categoryId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(gameId, categoryId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingType>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            // On failure, hiding the progress indicator is the only feedback; the
                            // view gets no error message.
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingType>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetStartTime(listGarralixResourceApiResponse.getData());
                            // Runs after afterGetStartTime, so the view receives the list before
                            // progress is hidden.
                            getMvpView().onHideProgress();
                        }
                    }
                });
    }


    /**
     * Makes the same request as getStartTime. Results go to afterGetOndemandBooking, and errors
     * are only printed, so the view is not told when this request fails.
     */
    public void getOndemandBookingType(int gameId, int categoryId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getOndemandBookingType(gameId, categoryId, 3)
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
                        if (isViewAttached()) {
                            getMvpView().afterGetOndemandBooking(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * 获取荣耀等级数据
     */
    public void getKinggloryRanks() {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getKingGloryRanks(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<TargetRankInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<TargetRankInfo> targetRankInfoGarralixResourceApiResponse) {

                    }
                });
    }

    /**
     * Lists the game's servers and passes the list to afterGetAllServerData as received.
     */
    public void getAllServers(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getAllServers(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetAllServerData(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Loads the rank options for a game, typed as the same RankBean that UserGame uses.
     */
    public void getRankData(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getAllRanks(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<UserGame.RankBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<UserGame.RankBean>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetAllRankdata(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    //王者荣耀
    public void getKingGloryOndemandBookingCategory(int gameId) {
        checkViewAttached();
        // Runs two requests in sequence. The target rank list is fetched first and delivered to
        // afterGetTargetRankList inside flatMap, and then the booking category request starts. If
        // the first request fails, the second is never made. An error from either request reaches
        // the single onError below.
        mSubscription = Network.getGarralixNonAuthApi().getTargetRankDataList()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // This runs after observeOn, so the view is called on the main thread.
                    if (isViewAttached()) {
                        getMvpView().afterGetTargetRankList(response.getData());
                    }
                    // The inner subscribeOn moves the second network call off the main thread,
                    // where flatMap runs because of the observeOn above.
                    return Network.getGarralixNonAuthApi().getOndemadBookingCategory(gameId)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetOndemadBookingCategory(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Fetches only the booking categories, without the target rank list that
     * getKingGloryOndemandBookingCategory loads first. Both methods deliver to
     * afterGetOndemadBookingCategory.
     */
    public void getOndemadBookingCategory(int gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getOndemadBookingCategory(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<OndemandBookingCategory>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<OndemandBookingCategory>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetOndemadBookingCategory(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Saves the user's game account, rank and server through the authenticated API. The API takes
     * a list of server ids, so the single serverId is wrapped: serverId 12 is sent as [12].
     */
    public void postUserGameInfo(int serverId, int gameId, String gameAccount, int rankId) {
        checkViewAttached();
        List<Integer> list = new ArrayList<>();
        list.add(serverId);
        mSubscription = Network.getGarralixAuthApi().potGameInfo(gameId, rankId, list, gameAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, so the view gets neither onError nor
                        // afterPostGameInfo.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The response body is ignored; a successful response alone triggers
                            // afterPostGameInfo.
                            getMvpView().afterPostGameInfo();
                        }
                    }
                });
    }

    /**
     * Fetches the coach count for the game and passes the boxed Integer from data straight to
     * afterGetCoachCount.
     */
    public void getCoachCount(int gameID) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi().getCoachCount(gameID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Integer>>() {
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
                    public void onNext(GarralixResourceApiResponse<Integer> response) {
                        if (isViewAttached()) {
                            getMvpView().afterGetCoachCount(response.getData());
                        }
                    }
                });
    }
}
