/*
 * Loads a topic's videos from the non-auth API for an attached VideoTopicListMvpView. The call
 * runs on the IO scheduler and its results are delivered on the main thread. Only one request is
 * live at a time, because a new getVideoList or a detachView unsubscribes the previous one.
 */
package com.garralix.gogosuandroid.ui.discovery;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.TopicVideoData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoTopicListPresenter extends BasePresenter<VideoTopicListMvpView> {
    Subscription mSubscription;

    public VideoTopicListPresenter() {
    }

    @Override
    public void attachView(VideoTopicListMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Each field of the option is passed as a separate query value, so the option must already
     * hold its page, sort and topic settings before this call.
     */
    public void getVideoList(DiscoveryOption option) {
        checkViewAttached();
        getMvpView().onShowProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = Network.getGarralixNonAuthApi().getVideoList(option.getPerPage(), option.getPage(), option.getGameId(), option.getPlay_mode(), option.getSortOrder(), option.getTopic_id(), option.getTopic_type(), option.getType(), option.getSort_field())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<TopicVideoData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<TopicVideoData> response) {
                        getMvpView().afterGetVideo(response.getData());
                    }
                });
    }
}
