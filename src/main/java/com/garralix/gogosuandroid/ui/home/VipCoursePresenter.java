/*
 * Loads the VIP course list for one game and reports each stage to an attached VipCourseMvpView.
 * reloadAllVipCourseList shows progress, runs the request on an io thread and delivers the results
 * on the Android main thread; on success the data goes to afterReloadAllVipCourseData. detachView
 * cancels the request if it is still running.
 */
package com.garralix.gogosuandroid.ui.home;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.VipCourseData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.ui.home.SlideBanner.VipCourseMvpView;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipCoursePresenter extends BasePresenter<VipCourseMvpView> {
    /**
     * Holds only the latest request; a second reload overwrites it, so detachView can cancel only
     * that one.
     */
    private Subscription subscription;

    @Override
    public void attachView(VipCourseMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Null until the first reload, so a detach before any request skips the cancel.
        if(subscription != null){
            subscription.unsubscribe();
        }
    }

    public void reloadAllVipCourseList(int gameId) {
        // getMvpView is used right after this check, so attachView must be called before
        // reloading.
        checkViewAttached();
        getMvpView().onShowProgress();
        subscription = Network.getGarralixAuthApi()
                .reloadAllVipCourse(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<VipCourseData>>>() {

                    @Override
                    public void onCompleted() {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // In RxJava an error ends the stream without onCompleted, so progress is
                        // hidden here, and then the message taken from the throwable is passed on.
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<VipCourseData>> listGarralixResourceApiResponse) {
                        // getData() is passed on unchecked; a null payload would reach the view's
                        // addAll.
                        getMvpView().afterReloadAllVipCourseData(listGarralixResourceApiResponse.getData());
                    }
                });
    }
}
