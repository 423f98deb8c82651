/*
 * Presenter for a directory screen: each public method fetches one kind of data from a remote API,
 * and the result or error is handed back to the attached DirectoryMvpView. Each request is built
 * with RxJava 1, run on the io scheduler, and observed on the Android main thread, so view
 * callbacks happen on the UI thread. Every callback first checks isViewAttached, so responses that
 * arrive after the view detaches are dropped. All requests share the single mSubscription field,
 * and detachView unsubscribes whichever request was assigned to it last. Callers attach a view
 * before calling any load method, because each method starts with checkViewAttached.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.util.Log;

import com.garralix.gogosuandroid.model.Booking.OndemandBooking.QuickOndemandBookingData;
import com.garralix.gogosuandroid.model.Directory.DirectoryOption;
import com.garralix.gogosuandroid.model.Directory.DirectorySortData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BasePresenter, which supplies the attach and detach state used by checkViewAttached,
 * isViewAttached and getMvpView.
 */
public class DirectoryPresenter extends BasePresenter<DirectoryMvpView> {
    /**
     * Holds only the most recently started request, because every load method assigns its new
     * subscription here. It stays null until the first request and is the only subscription that
     * detachView cancels.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(DirectoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Cancels the stored request after detaching from the base class, so the stored network call
     * stops delivering results. The null check covers a detach that happens before any request has
     * started.
     */
    @Override
    public void detachView() {
        super.detachView();

        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * Picks one of three directory requests from the option's flags and reports the loaded
     * DiscoverData to the view through onLoadUserSuccess. Each call sends page size 10, the fixed
     * string "coach" and the option's sort, game, gender, search and group values.
     */
    public void loadAllData(final DirectoryOption directoryOption) {
        checkViewAttached();

        // The anchor flag is tested first, so an option with both is_anchor and is_professional
        // equal to 1 takes this branch. An option with is_anchor 0 and is_professional 1 takes the
        // second branch.
        if (directoryOption.getIs_anchor() == 1) {
            // The anchor request sends getIs_anchor, which is always 1 here, as its last argument.
            // Unlike the other two branches, its callbacks never call onHideProgress.
            mSubscription = Network.getGarralixAuthApi().getAnchorData(10,
                    directoryOption.getPage(),
                    "coach",
                    directoryOption.getSortField(),
                    directoryOption.getSortOrder(),
                    directoryOption.getGameId(),
                    directoryOption.getGender(),
                    directoryOption.getSearchPlaymate(),
                    directoryOption.getSearchCoach(),
                    directoryOption.getGroup(),
                    directoryOption.getIs_anchor())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error is printed even when the view is gone, so the failure
                            // still shows in logcat.
                            e.printStackTrace();
                            if (isViewAttached()) {

                                // Passes the exception's own message, which Throwable.getMessage
                                // can return as null, not the text from
                                // HttpExceptionMessageBodyUtil.
                                getMvpView().onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<DiscoverData> discoverDataGarralixResourceApiResponse) {
                            if (isViewAttached()) {

                                getMvpView().onLoadUserSuccess(discoverDataGarralixResourceApiResponse.getData());
                            }
                        }
                    });
        } else if (directoryOption.getIs_professional() == 1) {
            // Reached only when is_anchor is not 1 and is_professional is 1. This branch sends the
            // server value from getGameServer.
            mSubscription = Network.getGarralixAuthApi().getDirectoryData(10,
                    directoryOption.getPage(),
                    "coach",
                    directoryOption.getSortField(),
                    directoryOption.getSortOrder(),
                    directoryOption.getGameId(),
                    directoryOption.getGender(),
                    directoryOption.getSearchPlaymate(),
                    directoryOption.getSearchCoach(),
                    directoryOption.getGroup(),
                    directoryOption.getIs_professional(),
                    directoryOption.getGameServer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {

                                // Hides the progress indicator before reporting the error, so the
                                // view shows a failure and not a spinner that keeps running.
                                getMvpView().onHideProgress();
                                getMvpView().onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<DiscoverData> discoverDataGarralixResourceApiResponse) {
                            if (isViewAttached()) {

                                getMvpView().onHideProgress();
                                getMvpView().onLoadUserSuccess(discoverDataGarralixResourceApiResponse.getData());
                            }
                        }
                    });
        } else {
            // Reached when neither flag equals 1. It logs a fixed marker at error level before
            // sending the request.
            Log.e("EEEEEEE", "VOICE-ACTOR-DATA");

            // Uses the same endpoint as the professional branch, but takes the server value from
            // getGame_servers and sends an is_professional value that is not 1.
            mSubscription = Network.getGarralixAuthApi().getDirectoryData(10,
                    directoryOption.getPage(),
                    "coach",
                    directoryOption.getSortField(),
                    directoryOption.getSortOrder(),
                    directoryOption.getGameId(),
                    directoryOption.getGender(),
                    directoryOption.getSearchPlaymate(),
                    directoryOption.getSearchCoach(),
                    directoryOption.getGroup(),
                    directoryOption.getIs_professional(),
                    directoryOption.getGame_servers())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (isViewAttached()) {

                                getMvpView().onHideProgress();
                                // Unlike the two branches above, this one builds the error text
                                // with HttpExceptionMessageBodyUtil.getErrorMessage.
                                getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<DiscoverData> discoverDataGarralixResourceApiResponse) {
                            if (isViewAttached()) {

                                getMvpView().onHideProgress();
                                getMvpView().onLoadUserSuccess(discoverDataGarralixResourceApiResponse.getData());

                            }
                        }
                    });
        }
    }

    /**
     * Always sends the directory request with getGameServer and the option's is_professional
     * value, whatever the anchor flag is. Its callbacks never call onHideProgress, so the caller
     * has to manage any progress indicator itself.
     */
    public void loadData(DirectoryOption directoryOption) {
        checkViewAttached();
        // Assigning here replaces whatever request was stored before, so a later detachView
        // cancels only this one.
        mSubscription = Network.getGarralixAuthApi().getDirectoryData(10,
                directoryOption.getPage(),
                "coach",
                directoryOption.getSortField(),
                directoryOption.getSortOrder(),
                directoryOption.getGameId(),
                directoryOption.getGender(),
                directoryOption.getSearchPlaymate(),
                directoryOption.getSearchCoach(),
                directoryOption.getGroup(),
                directoryOption.getIs_professional(),
                directoryOption.getGameServer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DiscoverData>>() {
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
                    public void onNext(GarralixResourceApiResponse<DiscoverData> discoverDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {

                            getMvpView().onLoadUserSuccess(discoverDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Loads the list of DirectorySortData for the given gender and game and gives it to
     * afterGetFilterType.
     */
    public void getFilterType(int gender, int gameId) {
        checkViewAttached();
        // Uses the non-auth API, while the directory loads above use the auth API.
        mSubscription = Network.getGarralixNonAuthApi()
                .getFilterType(gender, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<DirectorySortData>>>() {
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
                    public void onNext(GarralixResourceApiResponse<List<DirectorySortData>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetFilterType(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Requests the quick on-demand booking type for a game and passes the response data to
     * afterGetQuickOndemandBookingType.
     */
    public void getQuickOndemandBooking(int gameId, boolean isPlayMate) {
        checkViewAttached();

        // Turns the boolean into the 1 or 0 that the API takes, so isPlayMate true sends 1 and
        // false sends 0.
        int playMateState;
        if (isPlayMate)
            playMateState = 1;
        else
            playMateState = 0;

        // Uses the non-auth API, and its error path uses the same HttpExceptionMessageBodyUtil
        // text as getFilterType.
        mSubscription = Network.getGarralixNonAuthApi()
                .getQuickOndemandBookingType(gameId,playMateState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<QuickOndemandBookingData>>() {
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
                    public void onNext(GarralixResourceApiResponse<QuickOndemandBookingData> response) {
                        if (isViewAttached()) {
                            // Passes response.getData() without a null check, so an empty payload
                            // reaches the view as is.
                            getMvpView().afterGetQuickOndemandBookingType(response.getData());
                        }
                    }
                });

    }

}
