/*
 * Fetches the user's forum lists from the authenticated API with RxJava and reports the results to
 * the attached view. Each fetch calls onShowProgress, subscribes the request on the io scheduler
 * and observes it on the Android main thread. On success it hides progress and passes the response
 * data to the matching after* callback; on error it hides progress and calls onLoadFail. The
 * latest subscription is kept in mSubscription so detachView can cancel it, and a view must be
 * attached before any fetch.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import com.garralix.gogosuandroid.model.Community.MyReply;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowPostslistPresenter extends BasePresenter<ShowPostsListMvpView> {
    /**
     * Holds only the most recent request; each new fetch overwrites it, so detachView can cancel
     * only that one.
     */
    private Subscription mSubscription;

    @Override
    public void checkViewAttached() {
        super.checkViewAttached();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops a still-pending response from being delivered after detach; the
        // guard skips a missing or already finished subscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();

    }

    /**
     * Delegates to BasePresenter; the activity calls this in initViews before any fetch.
     */
    @Override
    public void attachView(ShowPostsListMvpView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Requests one page of the user's posts with a page size of 16; PAGE is one-based, as the
     * activity passes it.
     */
    public void getMyPostsList(int PAGE) {

        getMvpView().onShowProgress();
        // The network call runs on the io scheduler, and observeOn moves the callbacks to the main
        // thread, where the view may be touched.
        mSubscription = Network.getGarralixAuthApi().getMyPosts(PAGE, 16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<Posts>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, the progress indicator is hidden and the view is told.
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<Posts>> listGarralixResourceApiResponse) {
                        // Progress is hidden before the data is delivered, so the view's list
                        // callback runs with the loading indicator already off.
                        getMvpView().onHideProgress();
                        getMvpView().afterGetMyPostList(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Fetches bookmarked posts and reuses afterGetMyPostList, since the response carries the same
     * Posts list type.
     */
    public void getBookMarkPost(int PAGE) {

        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getBookmarkPosts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<Posts>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Same failure handling as the posts request: log the error, hide progress,
                    // then let the view show its failure state.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<Posts>> listGarralixResourceApiResponse) {
                        getMvpView().onHideProgress();
                        getMvpView().afterGetMyPostList(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Fetches the user's comments in a single request with no page argument; the result is already
     * ReplyCommentData, so the view adds it directly.
     */
    public void getMyComments() {

        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getMyComments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReplyCommentData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReplyCommentData>> listGarralixResourceApiResponse) {
                        getMvpView().onHideProgress();
                        getMvpView().afterGetMyComments(listGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Calls getMyReply and delivers the MyReply items through afterGetMyReply, where the view
     * converts them for display.
     */
    public void getNotification() {

        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getMyReply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<MyReply>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<MyReply>> listGarralixResourceApiResponse) {
                        // As in the other fetches, the view callback runs on the main thread
                        // because of observeOn.
                        getMvpView().onHideProgress();
                        getMvpView().afterGetMyReply(listGarralixResourceApiResponse.getData());
                    }
                });
    }
}
