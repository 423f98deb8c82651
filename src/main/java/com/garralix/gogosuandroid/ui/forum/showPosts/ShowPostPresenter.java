/*
 * Runs the network calls behind a post screen: loading a post, loading a page of its comments,
 * posting a comment, voting and liking. Each method builds an Rx request on the authenticated
 * Garralix API, runs it on the io scheduler and delivers the result on the Android main thread. It
 * then forwards the data or an error message to the attached ShowPostMvpView. The load and
 * comment-posting methods wrap the request in onShowProgress and onHideProgress. All requests
 * share mSubscription, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import com.garralix.gogosuandroid.model.Community.Posts;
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

public class ShowPostPresenter extends BasePresenter<ShowPostMvpView> {

    /**
     * Holds only the most recently started request, because each method overwrites it. So
     * detachView can cancel that request but not an earlier one still in flight.
     */
    Subscription mSubscription;

    @Override
    public void attachView(ShowPostMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling keeps pending callbacks from reaching a view that is going away. The null
        // check covers a detach before any request was made, and isUnsubscribed skips a request
        // that has already ended or been cancelled.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }


    /**
     * Sends a vote. The response is ignored and errors are reported to the view.
     */
    void postVote(int action, int documentId) {
        // subscribeOn moves the HTTP call off the main thread, and observeOn brings the callbacks
        // back to it, where the view may be touched. Every method below uses the same chain.
        mSubscription = Network.getGarralixAuthApi()
                .postDocumentVote(action, documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure may arrive after the view has detached, so the view is
                        // checked before it is called. The message text comes from
                        // HttpExceptionMessageBodyUtil's reading of the exception.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> data) {
                    }
                });
    }


    /**
     * Sends the like, ignores the response and only prints errors. itemTYpe is passed to the API
     * unchanged.
     */
    void likePosts(String action, int postId, String itemTYpe) {
        // Unlike postVote, this request never reaches the view, so the view is not told when a
        // like fails.
        mSubscription = Network.getGarralixAuthApi()
                .likeDocument(action, postId, itemTYpe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {

                    }
                });
    }

    /**
     * Loads one page of comments with item type "document". onHideProgress runs in both onNext
     * and onError.
     */
    public void getComment(String id, int page) {

        // This progress call is made directly, without the isViewAttached guard the callbacks use,
        // so it assumes a view is attached when getComment is called.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .getComments(id, "document", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> comment) {
                        if (isViewAttached()) {
                            // Progress is hidden before the data is handed over, so onSuccess runs
                            // with progress already dismissed.
                            getMvpView().onHideProgress();
                            getMvpView().onSuccess(comment.getData());
                        }
                    }
                });


    }


    /**
     * Shows progress, fetches the post, and passes its data to afterGetPost. As in getComment,
     * progress is hidden on success and on error.
     */
    public void getPosts(int postId) {
        // Like getComment, this first call reaches the view without an attachment check.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .getPosts(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Posts>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Posts> postsGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterGetPost(postsGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Shows progress, posts a comment with the item type "Document", and hands the created
     * BaseComment to afterSuccessPost. parentId and replyCommentId go to the API as given, and
     * progress is hidden on both success and error.
     */
    public void postComment(String content, String itemId, String parentId, int replyCommentId) {
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
                .postComment(content, itemId, "Document", parentId ,replyCommentId)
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
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BaseComment> comment) {
                        // If the view detached in the meantime, the result is dropped and the view
                        // is not called.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterSuccessPost(comment.getData());
                        }

                    }
                });
    }

}
