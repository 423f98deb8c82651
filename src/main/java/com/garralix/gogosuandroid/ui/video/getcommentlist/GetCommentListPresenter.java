/*
 * Drives a single comment thread through GetCommentListMvpView. getVideoCommentList fetches one
 * comment and shows progress around the request, and postComment sends a reply. Each request runs
 * on the io scheduler and reports on the main thread, and the callbacks check isViewAttached, so
 * replies after detach are ignored. Loading and posting keep separate subscription fields, so a
 * post does not replace a load in progress, and detachView cancels whichever is still running.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one comment with its replies, and posts a reply to it.
 */
public class GetCommentListPresenter extends BasePresenter<GetCommentListMvpView> {
    /**
     * Refers to the most recent load request; detachView cancels it if it is still running.
     */
    private Subscription mSubscription;
    /**
     * Refers to the most recent reply request, kept apart from the load so both can be cancelled
     * on detach.
     */
    private Subscription mPostSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // The field is null before the first request, and a finished request is already
        // unsubscribed; both checks skip cases with nothing to cancel.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mPostSubscription != null && !mPostSubscription.isUnsubscribed()) {
            mPostSubscription.unsubscribe();
        }
    }

    public void getVideoCommentList(int commentId) {
        checkViewAttached();
        // The progress shown here is hidden in both onError and onNext, but only while the view is
        // still attached.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getSelectedVideoComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<VideoComment.CommentsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // A failed load is reported through onLoadFail with no message, while
                            // a failed post below shows the server's error text.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<VideoComment.CommentsBean> response) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterSuccessLoadSelectedVideoComment(response.getData());
                        }
                    }
                });
    }

    /**
     * No progress is shown for a post. The ids go to the API unchecked, and the comment the server
     * returns is passed to afterSuccessPostComment.
     */
    public void postComment(String content, String itemId, String itemType, String parentId, int replyCommentId) {
        checkViewAttached();
        mPostSubscription = Network.getGarralixAuthApi().postComment(content, itemId, itemType, parentId, replyCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BaseComment>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BaseComment> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessPostComment(response.getData());
                        }
                    }
                });
    }
}
