/*
 * Runs the comment network calls for an attached view: loading a page of document comments,
 * posting a comment, and voting. Each call subscribes on the io scheduler, delivers on the Android
 * main thread, and is routed to a CommentMvpView callback. mSubscription keeps only the latest
 * request, and detachView unsubscribes it. postComment and postCommentVote check first that a view
 * is attached; getComment does not.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter extends BasePresenter<CommentMvpView> {
    /**
     * Overwritten by each call to any of the three request methods, so it always refers to the
     * most recent one.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(CommentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // It is still null if no request was ever made.
        if (mSubscription != null) mSubscription.unsubscribe();
    }
    /**
     * The page number is passed through unchanged with the fixed resource type "document". The
     * view decides whether to replace or append by its own PAGE.
     */
    public void getComment(String id , int page){
        mSubscription = Network.getGarralixAuthApi().getComments(id, "document",page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Load failures go to onLoadFail, so the view can show its error state.
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> comment) {
                        // Only the response's data is forwarded. In CommentFragment a null data
                        // object would fail in onSuccess.
                        getMvpView().onSuccess(comment.getData());
                    }
                });
    }


    public void postComment(String content, String itemId, String parentId, int replyCommentId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().postComment(content, itemId, "Document", parentId, replyCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BaseComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error message is taken from the exception. CommentFragment shows it
                        // as a toast, and its input row stays as it was.
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BaseComment> comment) {
                        // CommentFragment prepends the returned comment to its list as a new
                        // top-level entry.
                        getMvpView().afterSuccessPostComment(comment.getData());
                    }
                });
    }

    /**
     * Package-private. Its onError is empty, so a failed vote produces no callback to the view.
     */
    void postCommentVote(int action, int comment_id) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().postCommentVote(action, comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> comment) {
                        // Only the Boolean data is passed on, and CommentFragment's handler for it
                        // does nothing.
                        getMvpView().afterSuccessPostCommentVote(comment.getData());
                    }
                });
    }

}
