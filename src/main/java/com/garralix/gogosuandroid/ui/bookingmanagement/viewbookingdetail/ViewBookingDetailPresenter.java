/*
 * Loads a booking's detail and a booking profile for a ViewBookingDetailMvpView, running each
 * request on the IO scheduler and delivering its result on the Android main thread. Each request
 * keeps its own Subscription field so that detachView can cancel both. getBookingDetail goes
 * through the API from getGarralixAuthApi and reports either onSuccess with the response data or
 * onLoadFail. getUserBookingProfileShowData goes through the API from getGarralixNonAuthApi, shows
 * progress before the request and hides it on either outcome, and hands the requested id back
 * along with the profile.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.viewbookingdetail;

import com.garralix.gogosuandroid.model.BookingManagement.GetBookingDetailData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewBookingDetailPresenter extends BasePresenter<ViewBookingDetailMvpView> {
    /**
     * Reassigned on every getBookingDetail call, so detachView cancels only the most recent detail
     * request.
     */
    private Subscription mSubscription;
    private Subscription mProfileSubscription;

    @Override
    public void attachView(ViewBookingDetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Cancels the requests still held, so no result is delivered to a view that has gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mProfileSubscription != null) {
            mProfileSubscription.unsubscribe();
        }
    }

    /**
     * Unlike the profile request, this neither checks for a view first nor shows progress.
     */
    void getBookingDetail(int bookingId) {
        mSubscription = Network.getGarralixAuthApi().getBookingDetail(bookingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetBookingDetailData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view gets no error text on this path; the throwable is only printed.
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetBookingDetailData> getBookingDetailDataGetB) {
                        // Only the response's data payload reaches the view, not the wrapper.
                        getMvpView().onSuccess(getBookingDetailDataGetB.getData());
                    }
                });
    }

    /**
     * @param bookingProfileID id of the booking profile
     */
    void getUserBookingProfileShowData(int bookingProfileID) {
        // Runs before onShowProgress because that call is made right away on the calling thread,
        // not later in a callback.
        checkViewAttached();

        getMvpView().onShowProgress();

        mProfileSubscription = Network.getGarralixNonAuthApi().getUserBookingProfile(bookingProfileID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<GarralixResourceApiResponse<UserBookingProfileShowData>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();

                                // Only this error path checks the view, because the response can
                                // arrive after the screen has detached.
                                if(isViewAttached()){
                                    // Progress is hidden before the message is shown, so the
                                    // indicator never stays up after a failure.
                                    getMvpView().onHideProgress();
                                    getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                                }
                            }

                            @Override
                            public void onNext(
                                    GarralixResourceApiResponse<UserBookingProfileShowData> userBookingProfileShowDataGarralixResourceApiResponse) {

                                getMvpView().onHideProgress();

                                // The id comes from the method parameter, captured by the
                                // callback, so the view can tell which profile the data belongs
                                // to.
                                getMvpView().onSuccessRetrieveBookingProfile(
                                        userBookingProfileShowDataGarralixResourceApiResponse.getData(),
                                        bookingProfileID
                                );
                            }
                        }
                );
    }
}
