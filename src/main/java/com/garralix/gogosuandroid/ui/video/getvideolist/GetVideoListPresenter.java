/*
 * Drives the video list screen: requests the list, records a play and fetches a video's likeness.
 * Each request runs on the io scheduler and reports on the main thread. The list result or its
 * failure goes to the attached view; the play record discards every result. getLikeness hands back
 * an observable that only starts when the caller subscribes. A view must be attached before
 * getVideoPlayList or updatePlayCount, and detachView cancels whichever request was stored last.
 */
package com.garralix.gogosuandroid.ui.video.getvideolist;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.GetVideoListData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVideoListPresenter extends BasePresenter<GetVideoListMvpView> {
    /**
     * Shared by getVideoPlayList and updatePlayCount; each call overwrites it, so it holds only
     * the most recent request.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GetVideoListMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The base class detaches first, then the stored request is cancelled so its callbacks
        // stop.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Asks for "publish" videos in "desc" order with category "garralix". Work runs on the io
     * scheduler and results arrive on the main thread, where the view is touched.
     */
    void getVideoPlayList(int gameId, int heroId, int playListId) {
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
                .getVideoListData("garralix", gameId, heroId, playListId, "publish", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetVideoListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request delivers no data, only onLoadFail on the view.
                        getMvpView().onLoadFail();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetVideoListData> getVideoListDataGarralixApiResponse) {
                        // Only the response's data payload reaches the view.
                        getMvpView().afterSuccessGetVideoPlayList(getVideoListDataGarralixApiResponse.getData());
                    }
                });
    }

    public void updatePlayCount(String vodId, String category) {
        checkViewAttached();
        // Any reply or error is ignored; assigning here replaces the earlier subscription, so
        // detachView can only cancel this one.
        mSubscription = Network.getGarralixNonAuthApi().updatePlayCount(vodId, category)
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
                    public void onNext(GarralixResourceApiResponse<String> s) {
                    }
                });
    }

    /**
     * Uses the authenticated API with the fixed category "garralixVideo" and does not check for a
     * view; nothing is sent until a subscriber attaches.
     */
    Observable<GarralixResourceApiResponse<Boolean>> getLikeness(int vodId) {
        return Network.getGarralixAuthApi().getVideoLikeness(vodId, "garralixVideo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
