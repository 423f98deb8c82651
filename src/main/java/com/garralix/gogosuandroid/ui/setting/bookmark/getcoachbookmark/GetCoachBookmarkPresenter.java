/*
 * Loads the user's bookmarked coaches through the authenticated API for GetCoachBookmarkMvpView.
 * getCoachBookmark runs the request on io and returns the result on the main thread. detachView
 * cancels the stored subscription after the base presenter detaches the view. Callbacks check
 * isViewAttached first, so a response that arrives after detaching is dropped.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCoachBookmarkPresenter extends BasePresenter<GetCoachBookmarkMvpView> {
    /**
     * Set by getCoachBookmark. A repeat call replaces it, so only the newest request can be
     * cancelled.
     */
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    void getCoachBookmark() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBookmarkCoach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GetBookmarkCoachData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not logged; the view learns only that loading failed.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GetBookmarkCoachData>> response) {
                        if (isViewAttached()) {
                            // The data list is passed through unchanged, including null.
                            getMvpView().showCoach(response.getData());
                        }
                    }
                });
    }
}
