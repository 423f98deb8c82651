/*
 * Drives the info screen by fetching coach billing info, the user's settings data, attendance and
 * coach reward data from the authenticated API, and by saving a new nickname. Each method starts
 * an RxJava request on the io scheduler, observes it on the Android main thread, and forwards the
 * response payload to the matching InfoFragmentMvpView callback. All requests write to the shared
 * mSubscription field, so it refers to the latest request started. Every callback that touches the
 * view first checks isViewAttached, since a response can arrive after the screen has gone away.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.Coach.CoachBillInfo;
import com.garralix.gogosuandroid.model.CoachLevel.GetCoachRewardData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.attendance.UserAttendanceData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoFragmentPresenter extends BasePresenter<InfoFragmentMvpView>
{
    /**
     * Handle of the most recently started request, reassigned by each request method.
     */
    Subscription mSubscription;

    /**
     * Delegates straight to BasePresenter.checkViewAttached with no added behaviour.
     */
    @Override
    public void checkViewAttached()
    {
        super.checkViewAttached();
    }


    /**
     * Shows the progress indicator before requesting coach billing info; both the error and
     * success paths hide it again, so a finished request does not leave it showing while the view
     * is attached.
     */
    public void getApproveCoachInfo()
    {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getCoachBillInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<CoachBillInfo>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A failure is logged and the progress hidden; the view gets no error
                        // callback here.
                        e.printStackTrace();

                        //Prevent empty view attached.
                        if (isViewAttached())
                        {
                            getMvpView().onHideProgress();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<CoachBillInfo> response)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().onHideProgress();
                            // Progress is hidden before the data is delivered, so the view handles
                            // the info with the indicator already gone.
                            getMvpView().afterCheckoutCoachInfo(response.getData());
                        }
                    }
                });
    }

    /**
     * Loads the user's data for the settings screen; a failure reaches the view as onLoadFail
     * rather than as a message.
     */
    public void getSettingMainMyData()
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getSettingMainMyData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        if (isViewAttached())
                        {
                            getMvpView().onLoadFail();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().afterSuccessGetSettingMainMyData(response.getData());
                        }
                    }
                });
    }

    /**
     * Requests attendance data; a failure is turned into a readable message by
     * HttpExceptionMessageBodyUtil and passed to onError.
     */
    public void getAttendanceData()
    {
        mSubscription = Network.getGarralixAuthApi().getAttendanceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserAttendanceData>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        if (isViewAttached())
                        {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserAttendanceData> userAttendanceDataGarralixResourceApiResponse)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().afterGetAttendanceData(userAttendanceDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Fetches coach reward data for afterGetCoachLevelBean; errors are only printed to the stack
     * trace and produce no view callback.
     */
    public void getCoachLevelInfo()
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getCoachRewardData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetCoachRewardData>>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetCoachRewardData> getCoachLevelDataGarralixResourceApiResponse)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().afterGetCoachLevelBean(getCoachLevelDataGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }


    /**
     * Sends the nickname with the literal "update" as the first argument; the parameter is final
     * so the success callback can use it.
     */
    void saveNickname(final String nickname)
    {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().updateUserNickname("update",nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        if (isViewAttached())
                        {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse)
                    {
                        if (isViewAttached())
                        {
                            // Echoes the requested nickname back to the view, because the
                            // response's string payload is not read.
                            getMvpView().afterSaveNickname(nickname);
                        }

                    }
                });
    }

}
