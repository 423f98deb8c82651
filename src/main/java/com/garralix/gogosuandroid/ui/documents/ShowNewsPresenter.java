/*
 * Fetches one document by id through the authenticated API for ShowNewsMvpView, on the io
 * scheduler with delivery on the main thread. The view sees progress shown, then hidden together
 * with either the document or a load failure. Callbacks that arrive after detach are skipped, and
 * detachView cancels a request still pending.
 */
package com.garralix.gogosuandroid.ui.documents;

import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one document for the news screen.
 */
public class ShowNewsPresenter extends BasePresenter<ShowNewsMvpView> {
    /**
     * Keeps only the latest getDocument request, which is the one detachView cancels.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public void getDocument(String documentId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getDocument(documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<DocumentData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed and the view gets only a generic failure, without
                        // the cause.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<DocumentData> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // Passes the response's data on as it is, with no null check here.
                            getMvpView().afterGetDocument(response.getData());
                        }
                    }
                });
    }
}
