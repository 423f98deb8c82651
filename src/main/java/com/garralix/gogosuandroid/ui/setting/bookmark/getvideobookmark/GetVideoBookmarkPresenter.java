/*
 * Loads bookmarked videos through the authenticated API for GetVideoBookmarkMvpView and reports
 * video plays through the non-authenticated API. The two requests keep separate subscription
 * fields, so recording a play does not replace the handle of a list load that is still running.
 * detachView cancels both. The list load guards its view calls with isViewAttached, and the
 * play-count call never touches the view.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark;

import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkVideoData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVideoBookmarkPresenter extends BasePresenter<GetVideoBookmarkMvpView> {
    /**
     * Handle for the bookmark list request.
     */
    private Subscription mSubscription;
    /**
     * Handle for the play-count request, kept apart from the list request.
     */
    private Subscription mPlayCountSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Both handles are cancelled, so a play-count result still on its way when the view goes
        // is no longer delivered.
        if (mPlayCountSubscription != null) {
            mPlayCountSubscription.unsubscribe();
        }
    }

    void getVideoBookmark() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getBookmarkVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GetBookmarkVideoData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only trigger onLoadFail; nothing is logged.
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GetBookmarkVideoData>> response) {
                        if (isViewAttached()) {
                            // The list is passed to the view unchanged, including null.
                            getMvpView().showVideo(response.getData());
                        }
                    }
                });
    }

    /**
     * The response and any error are ignored; only the request itself matters.
     */
    void updatePlayCount(String videoId, String category) {
        // The view must be attached even though the result never reaches it.
        checkViewAttached();
        // videoId and category are passed straight to the API; no bookmark data is read.
        mPlayCountSubscription = Network.getGarralixNonAuthApi().updatePlayCount(videoId, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                    }
                });
    }
}
