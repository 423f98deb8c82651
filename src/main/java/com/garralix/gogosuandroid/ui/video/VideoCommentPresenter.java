/*
 * Fetches and posts comments through the auth API and passes the results to an attached
 * VideoCommentMvpView. Each request method first checks that a view is attached. It then runs the
 * call on the io scheduler, delivers on the Android main thread and hands only the response's data
 * to the matching view callback. attachView must therefore come before any request.
 */
package com.garralix.gogosuandroid.ui.video;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every request is kept in mSubscriptions, and detachView cancels all that are still running.
 */
public class VideoCommentPresenter extends BasePresenter<VideoCommentMvpView> {

    /**
     * detachView uses clear rather than unsubscribe, so the composite stays usable and accepts new
     * requests after a later attachView.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void attachView(VideoCommentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops the pending responses from reaching the view after detach.
        mSubscriptions.clear();
    }

    /**
     * Only onNext reaches the view; a failed load produces no view call.
     */
    void getVideoComment(String itemID, String itemType, int page) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().getVideoComment(itemID,itemType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> commentResult) {
                        getMvpView().afterSuccessLoadVideoComment(commentResult.getData());
                    }
                }));
    }

    /**
     * parent_id is sent as a string and reply_comment_id as an int, both passed to the API
     * unchanged.
     */
    void postComment(String content, String itemID, String item_type, String parent_id, int reply_comment_id) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().postComment(content, itemID, item_type, parent_id,  reply_comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<BaseComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Turns the error into a message with HttpExceptionMessageBodyUtil and
                        // shows it through the view's onError.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BaseComment> commentResult) {
                        getMvpView().afterSuccessPostComment(commentResult.getData());
                    }
                }));
    }

    /**
     * Sends one vote action for a comment id. The Boolean result goes to
     * afterSuccessPostCommentVote, and errors produce no view call.
     */
    void postCommentVote(int action, int comment_id) {
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi().postCommentVote( action,  comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> commentVoteResult) {
                        getMvpView().afterSuccessPostCommentVote(commentVoteResult.getData());
                    }

                }));
    }
}
