/*
 * Fetches one page of a thread's participants through the authenticated API and passes the list to
 * the attached ShowMemberMvpView. getMembers runs the request on the io scheduler and delivers
 * results on the Android main thread. detachView cancels the stored subscription, so a response
 * that comes after the view leaves is not delivered. Every callback also checks isViewAttached,
 * because the view can go away between the request and its result.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the members of a group thread page by page.
 */
public class ShowMemberPresenter extends BasePresenter<ShowMemberMvpView> {
    /**
     * Holds the latest getMembers request. A second call replaces it, so detachView cancels only
     * the newest one.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getMembers(int page, int threadId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getParticipants(page, threadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ThreadsBean.ParticipantsBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures reach the view only as onLoadFail; the stack trace is printed
                        // for the log.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ThreadsBean.ParticipantsBean>> response) {
                        // A response whose data field is null is dropped: the view receives
                        // neither afterGetData nor onLoadFail.
                        if (isViewAttached() && response.getData() != null) {
                            getMvpView().afterGetData(response.getData());
                        }
                    }
                });
    }
}
