/*
 * Runs the two attendance network calls: one loads the user's check-in data and one makes a
 * check-in. Each runs on the IO scheduler and delivers its result on the main thread. A result
 * reaches the view only while a view is attached. Errors are printed and shown as a message, and a
 * failed check-in also calls onLoadFail so the view can redraw. Both calls store their
 * subscription in one field, which detachView cancels.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendancePresenter extends BasePresenter<AttendanceMvpView> {

    /**
     * Holds the most recently started request, so that detachView can cancel it.
     */
    Subscription mSubscription;


    @Override
    public void attachView(AttendanceMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // The isUnsubscribed check skips a request that has already finished or been cancelled.
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }




    public void getAttendanceData() {
        mSubscription = Network.getGarralixAuthApi()
                .getAttendanceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserAttendanceData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // With no attached view, the error is only printed.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserAttendanceData> resourceApiResponse) {
                        // The payload is forwarded only if the view is still attached when the
                        // reply arrives on the main thread.
                        if (isViewAttached()) {
                            getMvpView().afterGetAttendanceData(resourceApiResponse.getData());
                        }
                    }
                });


    }


    public void makeAttendance() {
        mSubscription = Network.getGarralixAuthApi()
                .makeAttendance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                            // onLoadFail comes after the message. The strip's own click handler
                            // has already marked the day as checked in, so it is rebuilt from the
                            // data loaded earlier.
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> resourceApiResponse) {
                        // The response body is not read, so any successful reply counts as a
                        // check-in.
                        if(isViewAttached()) {
                            getMvpView().afterAttendanced();
                        }
                    }
                });
    }

}
