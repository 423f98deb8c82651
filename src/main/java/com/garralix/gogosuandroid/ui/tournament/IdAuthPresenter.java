/*
 * Sends the two identity-binding requests through the authenticated API and reports back to
 * IdAuthMvpView. Both calls run on the IO scheduler and deliver their callbacks on the main
 * thread. Each shows progress before it starts and hides it on success or failure. The two
 * requests share one subscription field, so starting either one replaces the stored handle, and
 * detachView cancels only the latest.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdAuthPresenter extends BasePresenter<IdAuthMvpView> {
    Subscription subscription;

    @Override
    public void attachView(IdAuthMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Requires an attached view. The response body is not inspected, so any onNext counts as
     * success and triggers afterPostNationId before progress is hidden. On error the stack trace
     * is printed and progress is hidden, and no view callback other than onHideProgress runs.
     */
    public void validateId(String actionType, int userId, String nationalId, String userName) {
        checkViewAttached();
        getMvpView().onShowProgress();
        subscription = Network.getGarralixAuthApi().postNationId(
                actionType,
                userId,
                nationalId,
                userName
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterPostNationId();
                        getMvpView().onHideProgress();
                    }
                });
    }

    /**
     * Passes the caller's gameAccount argument to afterSaveGameAccount, not anything from the
     * response, so the activity caches exactly the text it submitted.
     */
    void saveGameAccount(int gameId, String gameAccount) {
        checkViewAttached();
        getMvpView().onShowProgress();
        subscription = Network.getGarralixAuthApi().updateGameAccountInfo(
                gameId,
                gameAccount
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        getMvpView().afterSaveGameAccount(gameAccount);
                        getMvpView().onHideProgress();
                    }
                });
    }

}
