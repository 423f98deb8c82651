/*
 * Runs the two network steps of phone binding: requesting an SMS code, which yields a ref id, and
 * confirming the binding with that ref id and the code the user typed. Both steps run on an io
 * thread and report on the main thread, and errors reach the view as a parsed message. Each step
 * keeps its own subscription, so a resend does not drop the handle of a bind in progress.
 * detachView cancels both.
 */
package com.garralix.gogosuandroid.ui.setting.setting;

import com.garralix.gogosuandroid.model.BindPhoneData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.SignUp.VerificationData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneNumberPresenter extends BasePresenter<BindPhoneNumberMvpView> {
    private Subscription mSubscription;
    private Subscription mBindSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mBindSubscription != null) mBindSubscription.unsubscribe();
    }

    void sendVerificationCode(String phone) {
        checkViewAttached();
        // Sent with the "bind" action; unlike bindPhone, this request shows no progress dialog.
        mSubscription = Network.getGarralixAuthApi().getVerifyCode("bind", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<VerificationData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<VerificationData> response) {
                        // Only the ref id is passed on; the view keeps it for the later bindPhone
                        // call.
                        getMvpView().afterSendVerificationCode(response.getData().getRef_id());
                    }
                });
    }

    void bindPhone(String ref, String code) {
        checkViewAttached();
        // The dialog is shown before the request and hidden on both success and error, so neither
        // path leaves it showing.
        getMvpView().onShowProgress();
        mBindSubscription = Network.getGarralixAuthApi().bindMyPhone(ref, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<BindPhoneData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<BindPhoneData> response) {
                        // The dialog is hidden before afterBindPhone, which in
                        // BindPhoneNumberActivity finishes the screen.
                        getMvpView().onHideProgress();
                        getMvpView().afterBindPhone();
                    }
                });
    }
}
