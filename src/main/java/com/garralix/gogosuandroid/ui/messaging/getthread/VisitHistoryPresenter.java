/*
 * Loads a page of visit history for an attached VisitHistoryMvpView.
 * reloadVisitHistoryWithCurrentPage shows progress, runs the request off the main thread and hands
 * the result to the view. detachView cancels the request if it is still running.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitHistoryPresenter extends BasePresenter<VisitHistoryMvpView> {
    /**
     * Holds the latest request, which detachView cancels if it is still active.
     */
    Subscription mSubscription;

    @Override
    public void attachView(VisitHistoryMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Must be called between attachView and detachView; checkViewAttached enforces this before the
     * view is touched.
     */
    void reloadVisitHistoryWithCurrentPage(int currentPage) {
        checkViewAttached();
        getMvpView().onShowProgress();

        // The request runs on the io scheduler and its callbacks on the main thread, so the view
        // can be updated directly from them.
        mSubscription = Network.getGarralixAuthApi().reloadVisitHistory(currentPage, 1,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Thread>>() {
                    @Override
                    public void onCompleted() {
                       getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides progress; the view gets no result call.
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Thread> threadGarralixResourceApiResponse) {
                        getMvpView().onGetVisitHistoryCompelete(threadGarralixResourceApiResponse.getData());
                    }
                });
    }
}
