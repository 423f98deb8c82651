/*
 * Drives a black-list screen with two requests to the authenticated API, both run on the io
 * scheduler and delivered on the main thread. Loading shows a progress indicator first, then hides
 * it in both the success and failure paths before calling displayBlacklist or onLoadFail. Adding
 * or removing a user reports success through afterAddorRemoveToBlackList and failure through
 * onError. Both methods write the same mSubscription field, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the user's black list and removes users from it.
 */
public class BlackListPresenter extends BasePresenter<BlackListMvpView> {
    /**
     * Shared by both requests; a second call replaces the reference, so detachView cancels only
     * the most recent one.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getUserBlackList() {
        checkViewAttached();
        // Progress is shown synchronously before subscribing, so onHideProgress has to run on
        // every outcome.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getUserBlackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<BlacklistUserData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // A load failure shows the view's failure state rather than an error
                            // message.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<BlacklistUserData>> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // The list is passed on as received, with no empty or null check here.
                            getMvpView().displayBlacklist(response.getData());
                        }
                    }
                });
    }

    public void addORremoveBlackList(int userId, String action) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().addorRemoveBlackList(userId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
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
                    public void onNext(GarralixResourceApiResponse<Boolean> response) {
                        if (isViewAttached()) {
                            // Success only notifies the view; this presenter does not reload the
                            // list itself.
                            getMvpView().afterAddorRemoveToBlackList();
                        }
                    }
                });
    }
}
