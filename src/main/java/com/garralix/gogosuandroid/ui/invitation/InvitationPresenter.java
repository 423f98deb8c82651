/*
 * Fetches the current user's affiliate data for the invitation screen. getAffiliateData requires
 * an attached view. It shows the view's progress indicator, runs the request on the IO scheduler
 * and delivers the result on the main thread to init. The subscription is kept so detachView can
 * cancel it.
 */
package com.garralix.gogosuandroid.ui.invitation;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Share.AffiliateCreateData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitationPresenter  extends BasePresenter<InvitationMvpView> {
    private Subscription mSubscription;

    @Override
    public void attachView(InvitationMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null){mSubscription.unsubscribe();}
    }

    public void getAffiliateData(){

        checkViewAttached();
        // Progress is shown before subscribing, so both outcomes must hide it: init does so on
        // success, and onError here does so on failure.
        getMvpView().onShowProgress();
        mSubscription  = Network.getGarralixAuthApi().getAffiliateCreateData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<AffiliateCreateData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides the progress; the view receives no error or
                        // load-fail call.
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<AffiliateCreateData> affiliateCreateDataGarralixResourceApiResponse) {
                        getMvpView().init(affiliateCreateDataGarralixResourceApiResponse.getData());

                    }
                });
    }

}
