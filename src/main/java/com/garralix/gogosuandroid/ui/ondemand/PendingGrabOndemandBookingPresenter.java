/*
 * Presenter that fetches one user's profile from the non-auth API and passes its data to the
 * attached view as coach info. The request runs on the io scheduler and reports on the main
 * thread. Its subscription is kept in a field so that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PendingGrabOndemandBookingPresenter extends BasePresenter<PendingGrabOndemandBookingMvpView> {

    private Subscription mSubscription;

    @Override
    public void attachView(PendingGrabOndemandBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing an already finished subscription has no effect in RxJava, so only the null
        // case needs guarding.
        if (mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    /**
     * The view must be attached when this is called. The callbacks below call getMvpView without
     * an isViewAttached check, so the unsubscribe in detachView is what stops them running after
     * detach.
     */
    public void getCoachData(String userId){

        checkViewAttached();

        mSubscription = Network.getGarralixNonAuthApi()
                .getUserProfile(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its cause, reaches the view only as onLoadFail,
                        // with no message or stack trace.
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserData> userDataGarralixResourceApiResponse) {
                        getMvpView().afterGetCoachInfo(userDataGarralixResourceApiResponse.getData());
                    }
                });
    }

}
