/*
 * Loads the group-booking coach list for an attached view. getCoachList needs a view attached
 * first. It fetches on an IO thread and hands the response data to the view on the main thread. On
 * error it hides progress and reports load failure. detachView cancels the stored request so no
 * callback reaches a detached view.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.GroupBooking.GroupBookingItem;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupBookingPresenter extends BasePresenter<GroupBookingMvpView> {

    /**
     * Holds only the latest request; a second getCoachList call overwrites it.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(GroupBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Null until the first getCoachList call, hence the check.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void getCoachList() {
        // Fails before any request starts when no view is attached.
        checkViewAttached();
        mSubscription = Network.getGarralixNonAuthApi()
                .getGroupBooking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GroupBookingItem>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden only on this error path; the success path calls only
                        // afterGetCoachList.
                        getMvpView().onHideProgress();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GroupBookingItem>> groupBooking) {
                        // Passes only the response's data list, not the wrapper.
                        getMvpView().afterGetCoachList(groupBooking.getData());
                    }
                });
    }
}
