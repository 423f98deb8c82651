/*
 * Fetches bookmarked documents through the authenticated API and delivers them to
 * GetDocumentBookmarkMvpView. The request runs on io and the subscriber runs on the main thread.
 * The single subscription is kept so that detachView can cancel it. Every view call is guarded by
 * isViewAttached.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getdocumentbookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkDocumentData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDocumentBookMarkPresenter extends BasePresenter<GetDocumentBookmarkMvpView> {
    /**
     * Holds only the most recent getDocumentBookMark request.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        // The view is detached before the request is cancelled.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getDocumentBookMark() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBookmarkDocument()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GetBookmarkDocumentData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error detail reaches the view, and nothing is logged.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GetBookmarkDocumentData>> response) {
                        if (isViewAttached()) {
                            // Hands over response.getData() unchanged, even when it is null.
                            getMvpView().showDocument(response.getData());
                        }
                    }
                });
    }
}
