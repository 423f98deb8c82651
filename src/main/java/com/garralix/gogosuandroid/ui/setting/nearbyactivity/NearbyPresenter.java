/*
 * Loads the drawings eligible at a latitude and longitude from the network and reports them to an
 * attached NearbyMvpView. loadNearby shows progress, runs the request off the main thread and
 * delivers the result on the main thread. It then hides progress on both success and error. The
 * latest request's subscription is kept so that detachView can cancel it.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import com.garralix.gogosuandroid.model.Drawing.ShowEligibleDrawing;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearbyPresenter extends BasePresenter<NearbyMvpView> {

    /**
     * Holds only the most recent loadNearby request.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(NearbyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void loadNearby(double lat, double lng) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // The request runs on the IO scheduler and its callbacks run on the Android main thread,
        // so the view methods are called from the UI thread.
        mSubscription = Network.getGarralixAuthApi().getEligibleDrawing(lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ShowEligibleDrawing>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors only dismiss the progress dialog, and the list keeps whatever it
                    // showed before.
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ShowEligibleDrawing>> showEligibleDrawingGarralixResourceApiResponse) {
                        getMvpView().showNearbyDrawing(showEligibleDrawingGarralixResourceApiResponse.getData());
                        getMvpView().onHideProgress();
                    }
                });
    }
}
