/*
 * Runs the coach profile network calls for UserProfileActivity on an IO thread and hands the
 * results back on the main thread. getCoachData passes the data, or a load failure, to the view.
 * likeCoach passes on only successful replies; its errors are dropped. One subscription field
 * holds whichever request started last, and detachView cancels that request.
 */
package com.garralix.gogosuandroid.ui.profile;

import com.garralix.gogosuandroid.model.Coach.GetCoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfilePresenter extends BasePresenter<UserProfileMvpView> {

    /**
     * Each new request overwrites this field, so only the most recent one is unsubscribed on
     * detach.
     */
    private Subscription mSubscription;

    @Override public void attachView(UserProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {mSubscription.unsubscribe();}
    }

    void likeCoach(String action, String userId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().likeCoach(action,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> data) {
                        // The attached check covers replies that arrive after detach for a request
                        // that was not the one cancelled.
                        if (isViewAttached()) getMvpView().afterSuccessLikeCoach(data.getData());
                    }
                });
    }

    void getCoachData(String userId){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getCoachData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no retry: the failure is printed and passed to the view's
                        // onLoadFail.
                        e.printStackTrace();
                        if (isViewAttached()) getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachData> data) {
                        if (isViewAttached()) getMvpView().afterSuccessGetCoachData(data.getData());
                    }
                });
    }
}
