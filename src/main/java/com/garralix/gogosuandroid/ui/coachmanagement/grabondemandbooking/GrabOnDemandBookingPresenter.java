/*
 * Loads pending on-demand bookings and sends grab requests for the attached
 * GrabOnDemandBookingMvpView. Each call runs its network request on an IO thread and delivers the
 * result on the main thread, checking that the view is still attached before touching it.
 * detachView unsubscribes both requests, so later results are dropped once the screen goes.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabOnDemandBookingPresenter extends BasePresenter<GrabOnDemandBookingMvpView> {

    /**
     * Holds the most recent load request. Grab requests are held in mGrabSubscription, and
     * detachView cancels both.
     */
    private Subscription mSubscription;
    private Subscription mGrabSubscription;

    @Override
    public void attachView(GrabOnDemandBookingMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach before loadGrab or grabOndemandBooking was ever called.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mGrabSubscription != null) mGrabSubscription.unsubscribe();
    }

    void loadGrab(){
        // Precondition: a view must be attached before loading.
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getPendingOndemandBooking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<GrabOndemandBooking>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, reaches the view as onLoadFail
                        // with no message.
                        e.printStackTrace();
                        if (isViewAttached()){
                            getMvpView().onLoadFail();
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<GrabOndemandBooking>> listGarralixResourceApiResponse) {
                        if (!isViewAttached()) return;
                        // A zero-length data list shows the empty state instead of an empty list.
                        // One or more bookings go to showGrabs.
                        if (listGarralixResourceApiResponse.getData().size() == 0){
                            getMvpView().showEmptyState();
                        } else {
                            getMvpView().showGrabs(listGarralixResourceApiResponse.getData());
                        }

                    }
                });
    }

    void grabOndemandBooking(int bookingId){
        checkViewAttached();
        // Progress is shown before subscribing and hidden in onError or onNext, and only while the
        // view is attached.
        getMvpView().onShowProgress();
        mGrabSubscription = Network.getGarralixAuthApi().grabOrder(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                            // HttpExceptionMessageBodyUtil pulls the error text from the failed
                            // response, and the view shows it.
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        if (isViewAttached()){
                            getMvpView().onHideProgress();
                            // Any successful response counts as a grab, since the body is typed
                            // Object and not read.
                            getMvpView().afterSuccessGrabBooking();
                        }

                    }
                });

    }
}
