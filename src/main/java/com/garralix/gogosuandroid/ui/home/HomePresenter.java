/*
 * Sends three authenticated requests for the home screen: the feed for a game with its servers and
 * a version, saving the preferred game, and checking the soulmate questions. Each request
 * subscribes on the IO scheduler and delivers on the main thread. All three store their
 * subscription in mSubscription, which detachView cancels if it is still live.
 */
package com.garralix.gogosuandroid.ui.home;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestionResult;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the home feed of a game and the soulmate check for HomeFragment.
 */
public class HomePresenter extends BasePresenter<HomeMvpView> {
    private Subscription mSubscription;

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling keeps a response that arrives after detach from calling into the view. A
        // subscription that has already finished is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getNewHomeData(int gameId, String gameServers, int version) {
        checkViewAttached();
        // The game id, the server string and the version go straight into the request. On success
        // the progress indicator is hidden before the feed is handed to afterGetNewHomeData; an
        // error only calls onLoadFail.
        mSubscription = Network.getGarralixAuthApi().getNewHomeData(gameId, gameServers, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<NewHomeData>>() {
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
                    public void onNext(GarralixResourceApiResponse<NewHomeData> response) {
                        // Guarded because the view can be detached before the feed arrives.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterGetNewHomeData(response.getData());
                        }
                    }
                });
    }

    /**
     * The response body is not read; failures are only printed.
     */
    void changeGameId(String gameId) {
        // checkViewAttached still demands an attached view, even though neither callback of this
        // request touches the view.
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().savePreferGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                    }
                });
    }

    void checkSoulmateQuestions() {
        checkViewAttached();
        // Both outcomes hide the progress indicator. A failure shows the message that
        // HttpExceptionMessageBodyUtil extracts. Success passes the whole response, not only its
        // data, to afterCheckSoulmateQuestions.
        mSubscription = Network.getGarralixAuthApi().checkSoulmateQuestions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<SoulmateQuestionResult>>() {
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
                    public void onNext(GarralixResourceApiResponse<SoulmateQuestionResult> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterCheckSoulmateQuestions(response);
                        }
                    }
                });
    }
}
