/*
 * Loads a game's community topics and post pages, then hands them to the attached view. Each
 * request shows progress, runs on an IO thread and delivers on the Android main thread. On success
 * it hides progress and passes the response's getData() to the view. Topics use the non-auth API
 * and posts the auth API, each held in its own subscription field so detachView can unsubscribe
 * both. Requests must start while a view is attached, because checkViewAttached runs before
 * getMvpView. Callbacks recheck isViewAttached because a response can arrive after the view has
 * gone.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the community screen. mSubscription and mPostsSubscription keep the started
 * requests so that detachView can cancel them.
 */
public class CommunityPresenter extends BasePresenter<CommunityMvpView> {

    /**
     * Reassigned on every request, so detachView only reaches the most recent subscription of each
     * kind.
     */
    private Subscription mSubscription;
    private Subscription mPostsSubscription;

    @Override
    public void attachView(CommunityMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // The isUnsubscribed check skips a subscription that has already ended or been cancelled,
        // so unsubscribe is only called on live requests.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mPostsSubscription != null && !mPostsSubscription.isUnsubscribed()) {
            mPostsSubscription.unsubscribe();
        }

    }


    /**
     * Fetches the topic list for game_id. On error only the progress indicator is hidden, and the
     * view gets no failure callback.
     */
    public void getCommunityContent(final int game_id) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixNonAuthApi()
                .getTopics(game_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<Topics>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<Topics>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterSuccessLoadTopics(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Fetches one page of posts for game_id, narrowed by the given fields, filter and sort
     * strings. Unlike the topics request, an error also calls onLoadFail so the view can show a
     * failure state.
     */
    public void getGGSPosts(int page, String fields, String filter, String sort, int game_id) {
        checkViewAttached();
        getMvpView().onShowProgress();

        mPostsSubscription = Network.getGarralixAuthApi().getGGSPosts(page, fields, filter, sort, game_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GGSPost>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GGSPost> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // Progress is hidden before afterGetContent so the indicator is gone
                            // before the view renders the page.
                            getMvpView().onHideProgress();
                            getMvpView().afterGetContent(listGarralixResourceApiResponse.getData());
                        }
                    }
                });

    }
}
