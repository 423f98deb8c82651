/*
 * Drives a video player screen through a VideoPlayerMvpView. getVideoInfo chains two network
 * calls, the video first and then its comments. likeVideo and postVote each send one request and
 * hand the server's data back. Every request runs on the io scheduler and reports on the main
 * thread, and each callback checks isViewAttached before touching the view, so a reply arriving
 * after detach is dropped. All requests share one CompositeSubscription that detachView clears,
 * and each public method begins with checkViewAttached.
 */
package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a video and its comment count, and sends its bookmark and vote.
 */
public class VideoPlayerPresenter extends BasePresenter<VideoPlayerMvpView> {
    /**
     * Holds every pending request of this presenter so they can be cancelled together; clear()
     * unsubscribes them but leaves the container open, so the presenter can be attached again and
     * new requests added.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here keeps late network callbacks from reaching a view that has gone away.
        mSubscriptions.clear();
    }

    /**
     * The video goes to the view first, then the total of its first comment page.
     */
    public void getVideoInfo(String videoId, String itemType, int page) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().getVideoInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(info -> {
                    if (isViewAttached()) {
                        getMvpView().afterSuccessGetVideoInfo(info.getData());
                    }
                })
                .flatMap(info -> Network.getGarralixAuthApi().getComments(videoId, itemType, page)
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            // Either failure in the chain ends here as a plain onLoadFail, with no
                            // message for the view.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> comments) {
                        if (isViewAttached()) {
                            // Only the total count from the requested comment page is passed on,
                            // not the comments themselves.
                            getMvpView().afterSuccessLoadVideoComment(comments.getData().getTotal());
                        }
                    }
                }));
    }

    public void likeVideo(String action, String videoId) {
        checkViewAttached();
        // The item type sent with a like is fixed as "GarralixVideo", and action is passed through
        // unchanged.
        mSubscriptions.add(Network.getGarralixAuthApi().likeVideo(action, videoId, "GarralixVideo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Unlike getVideoInfo, a failure here is turned into text by
                            // HttpExceptionMessageBodyUtil and shown through onError.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessLikeVideo(response.getData());
                        }
                    }
                }));
    }

    public void postVote(String videoId, int action) {
        checkViewAttached();
        // action is sent as given, and the Boolean in the reply is forwarded to
        // afterSuccessPostVote as it is.
        mSubscriptions.add(Network.getGarralixAuthApi().postVote(videoId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessPostVote(response.getData());
                        }
                    }
                }));
    }
}
