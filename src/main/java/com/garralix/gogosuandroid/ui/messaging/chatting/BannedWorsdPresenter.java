/*
 * Sends one mute setting for a user in a group to the authenticated API off the main thread and
 * reports the outcome on the main thread to BannedWordsMvpView. Success calls afterSetBanTime, and
 * failure calls onError with the extracted message. Both callbacks are skipped once the view has
 * detached, and detachView cancels the pending request.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Mutes a group member until the given Unix time in seconds; 0 lifts the mute.
 */
public class BannedWorsdPresenter extends BasePresenter<BannedWordsMvpView> {
    /**
     * Only the last request is kept here; a new setBanTime call replaces it.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void setBanTime(int groupId, int userId, long muteTime) {
        checkViewAttached();
        // For a one-hour mute, pass the current Unix time in seconds plus 3600; muteTime is sent
        // to the server unchanged.
        mSubscription = Network.getGarralixAuthApi().setGroupBanTime(groupId, userId, muteTime)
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
                        // The String payload is not read.
                        if (isViewAttached()) {
                            getMvpView().afterSetBanTime();
                        }
                    }
                });
    }
}
