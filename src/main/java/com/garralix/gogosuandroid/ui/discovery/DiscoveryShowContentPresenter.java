/*
 * Loads and updates the content screen for a video or a document, and reports each result to the
 * attached DiscoveryShowContentMvpView. Each request is an RxJava 1 Observable from Network. It
 * runs on Schedulers.io(), and its callbacks run on the Android main thread. Every callback checks
 * isViewAttached() before touching the view, because a response can arrive after the view has
 * gone. Video loading chains three requests (video, recommended coaches, comments) and document
 * loading chains two (document, comments), with view callbacks fired between the stages. Only the
 * most recently started request is kept in mSubscription, so detachView cancels that one.
 */
package com.garralix.gogosuandroid.ui.discovery;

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

public class DiscoveryShowContentPresenter extends BasePresenter<DiscoveryShowContentMvpView> {
    /**
     * Holds the Subscription of the latest request. Every request method reassigns it, replacing
     * the previous value.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(DiscoveryShowContentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The view is released first and the pending request is then cancelled, so its callbacks
        // stop. The null check covers a detach that happens before any request was made.
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    // Loads the video, then its recommended coaches, then its comments, in sequence.
    void getVideoInfo(String videoId, String itemType, int page, String serverName) {
        // Requires a view to be attached before the chain starts, as enforced by BasePresenter.
        checkViewAttached();
        // The subscribeOn(io) near the end puts this first request on an io thread. Each flatMap
        // stage subscribes its next request on io, and the observeOn calls bring each stage's
        // result back to the main thread.
        mSubscription = Network.getGarralixAuthApi().getVideoInfo(videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    // This lambda runs after observeOn, so view calls happen on the main thread.
                    if (isViewAttached()) {
                        // The view is updated before the next request is issued. The chain
                        // continues even when no view is attached, and only unsubscribing stops
                        // it.
                        getMvpView().afterSuccessGetVideoInfo(response.getData());
                    }
                    // Integer.valueOf throws NumberFormatException for a non-numeric videoId.
                    // Inside flatMap, RxJava routes that to onError, so the comments request is
                    // never made, although afterSuccessGetVideoInfo has already run.
                    return Network.getGarralixNonAuthApi().getRecommendCoach(Integer.valueOf(videoId), serverName)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (isViewAttached()) {
                        getMvpView().afterGetRecommendation(response.getData());
                    }
                    // Comments are fetched for the same id, using the caller's itemType and page.
                    return Network.getGarralixAuthApi().getComments(videoId, itemType, page)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure at any of the three stages ends the chain here. Any view
                        // callbacks from earlier stages have already been delivered.
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> response) {
                        if (isViewAttached()) {
                            // Only the final stage, the comments page, reaches onSuccess.
                            getMvpView().onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Works like getVideoInfo, but without the recommendation step: document first, then its
     * comments, both keyed by doucumentId.
     */
    public void getDocument(String doucumentId, String itemType, int page) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getDocument(doucumentId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (isViewAttached()) {
                        getMvpView().afterGetDocument(response.getData());
                    }
                    return Network.getGarralixAuthApi().getComments(doucumentId, itemType, page)
                            .subscribeOn(Schedulers.io());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Comments>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are logged here and reported to the view while it is attached.
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> comment) {
                        if (isViewAttached()) {
                            getMvpView().onSuccess(comment.getData());
                        }
                    }
                });

    }

    /**
     * The item type is fixed to "GarralixVideo". likeDocument sends "Document" to its own endpoint
     * instead.
     */
    void likeVideo(String action, String videoId) {
        checkViewAttached();
        // Failures go to onLoadFail rather than to onError with a message. The server's string
        // result is passed to afterSuccessLikeVideo.
        mSubscription = Network.getGarralixAuthApi().likeVideo(action, videoId, "GarralixVideo")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessLikeVideo(response.getData());
                        }
                    }
                });
    }

    /**
     * The video vote, overloaded with postVote(int, int) for documents; the first parameter's type
     * selects between them. Errors are not logged.
     */
    void postVote(String videoId, int action) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().postVote(videoId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> data) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessPostVote(data.getData());
                        }
                    }
                });

    }

    /**
     * Unlike the other request methods, this one skips checkViewAttached, so it can start without
     * a view. Results go to addComment, whereas getVideoInfo and getDocument deliver their
     * comments to onSuccess.
     */
    public void getComment(String id, String itemType, int page) {
        mSubscription = Network.getGarralixAuthApi().getComments(id, itemType, page)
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
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Comments> comment) {
                        if (isViewAttached()) {
                            getMvpView().addComment(comment.getData());
                        }
                    }
                });
    }

    void postComment(String content, String itemId, String itemType, String parentId, int replyCommentId) {
        checkViewAttached();
        // parentId and replyCommentId are passed through unchanged. The created comment is handed
        // to afterSuccessPostComment.
        mSubscription = Network.getGarralixAuthApi().postComment(content, itemId, itemType, parentId, replyCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BaseComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown through onError with the extracted message, but they
                        // are not printed.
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

    /**
     * Document like. Errors are logged and reported to the view through onLoadFail.
     */
    void likeDocument(String action, int documentId) {
        checkViewAttached();
        // The item type is fixed to "Document", and documentId is an int here, unlike the String
        // id used by likeVideo.
        mSubscription = Network.getGarralixAuthApi().likeDocument(action, documentId, "Document")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessLikeDocument(response.getData());
                        }

                    }
                });
    }

    /**
     * Document vote. Errors are reported to the view through onLoadFail.
     */
    void postVote(int action, int documentId) {
        checkViewAttached();
        // Arguments keep the order (action, documentId). The Boolean result goes to afterPostVote,
        // not to the video callback afterSuccessPostVote.
        mSubscription = Network.getGarralixAuthApi().postDocumentVote(action, documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> data) {
                        if (isViewAttached()) {
                            getMvpView().afterPostVote(data.getData());
                        }
                    }
                });
    }

    void isBookMarkDocument(String documentId) {
        checkViewAttached();
        // The bookmark state comes back as a String and is passed to afterGetBookMark.
        mSubscription = Network.getGarralixAuthApi().isBookmarkDocument(documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed bookmark check produces no view callback and no log.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> bookmarkResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetBookMark(bookmarkResponse.getData());
                        }
                    }
                });
    }
}
