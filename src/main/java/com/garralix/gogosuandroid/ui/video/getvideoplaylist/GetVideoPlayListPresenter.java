/*
 * Loads the data of a video list screen from the API that needs no login. getVideoBanner fetches
 * the banner, and loadPlayList fetches the play lists of a given game id. Both requests run on the
 * io scheduler, report on the main thread and share one CompositeSubscription that detachView
 * clears. Neither method shows progress, yet each failure hides it and calls onLoadFail, while
 * success passes the response data to the view.
 */
package com.garralix.gogosuandroid.ui.video.getvideoplaylist;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.GetPlayListData;
import com.garralix.gogosuandroid.model.Video.GetVideoBannerData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the video banner and the play lists of one game.
 */
public class GetVideoPlayListPresenter extends BasePresenter<GetVideoPlayListMvpView> {
    /**
     * Collects both requests so that one clear() in detachView cancels whichever is pending, and
     * the presenter stays usable afterwards.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    public void getVideoBanner() {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixNonAuthApi().getVideoBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetVideoBannerData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // Progress is hidden only on failure; onNext does not hide it, leaving
                            // that to the view's success callback.
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetVideoBannerData> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetVideoBanner(response.getData());
                        }
                    }
                }));
    }

    public void loadPlayList(int gameId) {
        checkViewAttached();
        // gameId selects the game whose play lists are requested, whereas the banner call above
        // takes no game.
        mSubscriptions.add(Network.getGarralixNonAuthApi().getPlayListData(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetPlayListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetPlayListData> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessGetVideoPlayList(response.getData());
                        }
                    }
                }));
    }
}
