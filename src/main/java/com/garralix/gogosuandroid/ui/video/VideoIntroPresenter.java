package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendationData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoIntroPresenter extends BasePresenter<VideoIntroMvpView> {

    private Subscription mSubscription;
    private Subscription mLikenessSubscription;

    @Override
    public void attachView(VideoIntroMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops an in-flight request from calling back into the detached view. The
        // fields stay null until a request has started.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mLikenessSubscription != null) mLikenessSubscription.unsubscribe();
    }


    /**
     * Asks for this video's like state, with the fixed resource type "garralixVideo", through the
     * authenticated API. The Boolean in the response goes to the view on the main thread, and any
     * failure shows the load-failure state.
     */
    void getLikeness(int id) {
        checkViewAttached();
        mLikenessSubscription = Network.getGarralixAuthApi().getVideoLikeness(id, "garralixVideo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> response) {
                        getMvpView().afterSuccessGetVideoLikeness(response.getData());
                    }
                });
    }

    /**
     * The recommended-videos request is only made after the coach response arrives. A failure in
     * either request ends the chain in onError, so a failed coach call means no video call.
     */
    void getRecommendInfo(int videoId, String gameServers) {
        checkViewAttached();
        // Loads the recommended coach first, then chains the recommended videos request
        mSubscription = Network.getGarralixNonAuthApi()
                .getRecommendCoach(videoId, gameServers)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(getVideoRecommendCoachDataGarralixResourceApiResponse -> {
                    // This runs inside flatMap, which comes after an observeOn to the main thread,
                    // so it runs on the main thread; the video request is sent on the io thread.
                    getMvpView().afterSuccessGetRecommendCoach(getVideoRecommendCoachDataGarralixResourceApiResponse.getData());
                    return Network.getGarralixNonAuthApi().getVideoRecommendationData(videoId)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetVideoRecommendationData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetVideoRecommendationData> video) {
                        getMvpView().afterSuccessGetRecommendationVideo(video.getData());
                    }
                });
    }
}
