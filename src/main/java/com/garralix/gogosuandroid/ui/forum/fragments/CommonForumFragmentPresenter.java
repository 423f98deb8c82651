/*
 * Loads a page of forum posts from the network API for an attached view and reports the outcome
 * back to it. The request runs on an io thread and its result is observed on the Android main
 * thread. Progress is shown before the request and hidden on either outcome.
 */
package com.garralix.gogosuandroid.ui.forum.fragments;

import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonForumFragmentPresenter extends BasePresenter<CommonForumFragmentMvpView> {

    /**
     * Holds only the latest request; each getCommonPost call replaces it, and detachView cancels
     * whichever one it holds.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(CommonForumFragmentMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void getCommonPost(int page, String query, String type, String sort_field,int topic_id) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getCommonGGSPosts(page, query, type, sort_field,topic_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<GGSPost>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GGSPost> response) {
                       // Callbacks reach the view only while it is still attached; the response's
                       // unwrapped data is handed to afterGetCommonPost.
                       if (isViewAttached()) {
                           getMvpView().onHideProgress();
                           getMvpView().afterGetCommonPost(response.getData());
                       }
                    }
                });
    }
}
