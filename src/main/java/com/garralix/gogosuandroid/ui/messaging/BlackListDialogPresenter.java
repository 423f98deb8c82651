/*
 * Sends one black-list change for a user to the authenticated API on the io scheduler and delivers
 * the outcome on the Android main thread to the attached BlackListDialogMvpView. A success calls
 * afterAddorRemoveToBlackList, and a failure calls onError with the extracted message. Both
 * callbacks are skipped once the view is gone, and detachView cancels the pending request, so
 * callers must attach the view before calling addORremoveBlackList.
 */
package com.garralix.gogosuandroid.ui.messaging;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a user to or removes one from the black list; action is "addBlacklist" or
 * "removeBlacklist".
 */
public class BlackListDialogPresenter extends BasePresenter<BlackListDialogMvpView> {
    /**
     * Holds only the latest request; each call overwrites it, and detachView cancels whatever it
     * points to.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // The field is null before any request, and a request that has already finished is
        // skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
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
                        // The Boolean payload is not read; any successful response counts as done.
                        if (isViewAttached()) {
                            getMvpView().afterAddorRemoveToBlackList();
                        }
                    }
                });
    }
}
