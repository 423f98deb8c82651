/*
 * Fetches group thread data through the paged group-thread endpoint and hands the first thread of
 * the reply to GroupChatThreadInfoMvpView. The request runs on the io scheduler and reports on the
 * main thread. Failures call onLoadFail, and detachView cancels the pending request.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one group thread (group info, owner, participants) from the group thread list.
 */
public class GroupChatThreadInfoPresenter extends BasePresenter<GroupChatThreadInfoMvpView> {
    /**
     * Holds the single pending request so that detachView can cancel it.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getGroupChatThreadInfo(int threadId) {
        checkViewAttached();
        // Always asks for page 1, filtered by threadId.
        mSubscription = Network.getGarralixAuthApi().getGroupThread(1, threadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Thread>>() {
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
                    public void onNext(GarralixResourceApiResponse<Thread> response) {
                        // A null or empty thread list calls neither callback, so the view gets no
                        // result and no failure.
                        if (isViewAttached() && response.getData().getThreads() != null
                                && !response.getData().getThreads().isEmpty()) {
                            // Any further threads in the reply are ignored.
                            getMvpView().afterGetGroupChatThreadInfo(response.getData().getThreads().get(0));
                        }
                    }
                });
    }
}
