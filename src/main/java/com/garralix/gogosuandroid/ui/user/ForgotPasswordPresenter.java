/*
 * Runs the network calls of the forgot-password screen with RxJava. Each method first calls
 * checkViewAttached, subscribes on the io scheduler, observes on the Android main thread, and
 * turns onNext or onError into a single ForgotPasswordMvpView callback. Subscriptions are kept in
 * two fields so detachView can unsubscribe pending work. The profile request shares the field used
 * by the code request.
 */
package com.garralix.gogosuandroid.ui.user;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.User.ResetVerificationResponse;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordMvpView> {
    /**
     * The reset request keeps its own subscription, so a reset sent before the code reply
     * arrives does not hide the code request from detachView, which cancels both.
     */
    private Subscription mSubscription;
    private Subscription mVerifySubscription;

    @Override
    public void attachView(ForgotPasswordMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach that happens before any request was made.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mVerifySubscription != null) mVerifySubscription.unsubscribe();
    }

    public void sendVerification(String phone) {
        checkViewAttached();
        // The request runs on the io scheduler, and observeOn delivers its results on the main
        // thread, where the view callbacks update widgets.
        mSubscription = Network.getGarralixNonAuthApi().SendResetPasswordCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<ResetVerificationResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // HttpExceptionMessageBodyUtil derives the message text from the
                        // throwable, and the activity shows it in a toast through afterError.
                        getMvpView().afterError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<ResetVerificationResponse> response) {
                        // Only the data payload is passed on; the activity keeps its ref_id for
                        // the reset call.
                        getMvpView().afterSuccess(response.getData());
                    }
                });
    }

    public void verifyPhoneVerificationCode(String ref, String password, String password1, String phoneCode) {
        checkViewAttached();
        // The reply carries a plain string payload that onNext ignores, so any emission counts as
        // success.
        mVerifySubscription = Network.getGarralixNonAuthApi().verifyForgotPasswordInfo(ref, password, password1, phoneCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure reports the same fixed message; the throwable is not
                        // inspected.
                        getMvpView().afterVerificationError("验证码错误");
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        getMvpView().afterVerification();
                    }
                });
    }

    public void getCurrentUserProfile() {
        checkViewAttached();
        // Uses the authenticated API and stores its subscription in mSubscription, replacing any
        // code request held there.
        mSubscription = Network.getGarralixAuthApi().getMyUserProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped, so no callback fires when the profile fails to load.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserData> response) {
                        // The user is read out of the data wrapper before afterLoadUserProfile
                        // receives it.
                        getMvpView().afterLoadUserProfile(response.getData().getUser());
                    }
                });
    }
}
