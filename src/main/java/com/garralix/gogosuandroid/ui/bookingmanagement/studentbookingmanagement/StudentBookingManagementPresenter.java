/*
 * Drives a student's booking-management screen by sending network requests and passing their
 * results to the attached view. Most methods check that a view is attached, often show progress,
 * run an API call on the io scheduler and observe it on the Android main thread. Their subscribers
 * then hide progress and call a success or error method on the view, but only while a view is
 * still attached. Those requests share one subscription field, so each new request replaces the
 * reference held for the previous one. Two methods instead return Observables for the caller to
 * subscribe to.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import com.garralix.gogosuandroid.model.BookingManagement.BookingCountData;
import com.garralix.gogosuandroid.model.BookingManagement.GetThreadIdData;
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailData;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentBookingManagementPresenter extends BasePresenter<StudentBookingManagementMvpView> {

    /**
     * Holds the subscription of the latest request started by any method here that subscribes
     * itself; each assignment overwrites the previous reference, so earlier requests are no longer
     * reachable from this field.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(StudentBookingManagementMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops a pending response of the latest request from reaching the
        // subscriber; responses of replaced requests can still arrive, which is why every
        // subscriber checks isViewAttached before touching the view.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    void loadBooking(String status, final int page, final int pageSize) {
        // checkViewAttached runs before getMvpView so that showing progress always has a view to
        // call.
        checkViewAttached();
        getMvpView().onShowProgress();
        // The status filter, page and pageSize go to the API unchanged. On success the view
        // receives the inner list reached through data, then booking, then data of the response.
        mSubscription = Network.getGarralixAuthApi().getBookingForStudent(status, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<StudentBookingManagementData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure and success both hide the progress shown at the start, so the
                        // indicator is cleared whichever way the request ends.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView()
                                    .onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<StudentBookingManagementData> studentBookingManagementDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView()
                                    .onSuccess(studentBookingManagementDataGarralixResourceApiResponse.getData().getBooking().getData());
                        }
                    }
                });

    }

    void completeBooking(final StudentBookingManagementData.BookingBean.DataBean dataBean) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // The booking's numeric id is sent as a string together with the action value complete.
        mSubscription = Network.getGarralixAuthApi().completeBooking(String.valueOf(dataBean.getId()),"complete")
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
                            getMvpView().onHideProgress();
                            getMvpView()
                                    .onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {
                        // The response body is ignored; the view gets back the same dataBean it
                        // was given, so it can update that entry without reloading the list.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView()
                                    .onAfterConfirmBooking(dataBean);
                        }
                    }
                });

    }

    /**
     * Builds the request without subscribing. flatMap wraps the thread_id from the response data
     * in a single-item Observable, so subscribers see just the integer. Only subscribeOn is
     * applied, so the caller picks the observing thread and owns the subscription, which
     * mSubscription does not track.
     */
    Observable<Integer> getThreadIdByBookingId(int bookindId) {
        checkViewAttached();
        return Network.getGarralixAuthApi().getThreadIdByBookingId(bookindId)
                .subscribeOn(Schedulers.io()).flatMap(data ->
                        Observable.just(data.getData().getThread_id())
                );
    }

    void getUserBookingProfileShowData(final int bookingId) {
        checkViewAttached();
        getMvpView().onShowProgress();
        // Unlike the other requests this uses the non-authenticated API.
        mSubscription = Network.
                getGarralixNonAuthApi()
                .getUserBookingProfile(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserBookingProfileShowData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserBookingProfileShowData> userBookingProfileShowDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            // The bookingId is passed back with the profile so the view knows
                            // which booking it belongs to.
                            getMvpView().onSuccessRetrieveBookingProfile(userBookingProfileShowDataGarralixResourceApiResponse.getData(),bookingId);
                        }
                    }
                });
    }

    /**
     * Returns the booking-count request on the io scheduler for the caller to subscribe to and
     * observe; it does not check that a view is attached.
     */
    Observable<GarralixResourceApiResponse<BookingCountData>> getBookingCount() {
        return Network.getGarralixAuthApi().getBookingCount("")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Cancels the booking with the given id without showing or hiding progress, and on success
     * only notifies the view; no response data is used.
     */
    void cancelOrder(String bookingID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().cancelOrder(bookingID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> objectGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterSuccessCancelOrder();
                        }
                    }
                });

    }


    /**
     * Fetches the detail of the on-demand booking with this id and passes the extra part of the
     * response data to the view, which handles the next step; no progress indicator is shown.
     */
    void puschaseOndemandBookingAgain(int onDemandId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getOndemandBookingDetail(onDemandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<OndemandBookingDetailData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<OndemandBookingDetailData> ondemandBookingDetailDataGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().onSuccessRetrieveOndemandBookingDeatail(ondemandBookingDetailDataGarralixResourceApiResponse.getData().getExtra());
                        }
                    }
                });
    }


    /**
     * Progress is shown before checkViewAttached runs, so a view must already be attached when
     * this is called.
     */
    void reloadReportCoachOrderInfo(final String coachUserIdString) {
        getMvpView().onShowProgress();
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getReportCoachOrderInfo(coachUserIdString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    // Progress is hidden here and in onError rather than in onNext, so it stays
                    // visible while the view handles the result.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                        }
                    }

                    // Every failure, whatever its cause, reaches the view as the same fixed
                    // message with the error flag true and a null coach id, so no server message
                    // or id is passed in this case.
                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().afterReloadReportCoachOrderInfo("你已举报过该教练！",true,null);
                        }
                    }

                    // The view gets the server's data string, the response's own error flag and
                    // the coach id, so an error reported inside a successful response is passed
                    // through here instead of going to onError.
                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                      if (isViewAttached()) {
                          getMvpView().afterReloadReportCoachOrderInfo(stringGarralixResourceApiResponse.getData(),stringGarralixResourceApiResponse.isError(),coachUserIdString);
                      }
                    }
                });
    }
}
