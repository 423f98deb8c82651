/*
 * Presenter for the set-password step. signUp trades phone, password, referral id and verification
 * code for an access token, passes the token to the view, then chains a request for the user's own
 * profile. Progress stays shown across both requests. loginJMessage fetches messaging credentials
 * and logs in to JMessage, and sendPhoneInfo reports the device. All three assign the one
 * mSubscription field, so detachView cancels only the request assigned last.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.os.Build;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.JmessageIndexData;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignupSetPasswordPresenter extends BasePresenter<SignupSetPasswordMvpView> {
    private Subscription mSubscription;


    @Override
    public void attachView(SignupSetPasswordMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void signUp(String code, String ref, String phone, String password) {
        checkViewAttached();

        // Shown once for the whole token-plus-profile chain and hidden in either onNext or
        // onError.
        getMvpView().onShowProgress();
        // "phone_signup" is the grant type; the argument order is phone, password, referral id,
        // then code.
        mSubscription = Network.getGarralixOauthApi().getAccessTokenSignUp("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                "phone_signup",
                phone, password, ref, code)
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    getMvpView().afterSuccessSignUp(accessToken);
                    return Network.getGarralixAuthApi().getSettingMainMyData();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure in either request arrives here; the view is checked because
                        // detaching clears it.
                        if (getMvpView() != null) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> getSettingMainMyData) {

                        getMvpView().onHideProgress();

                        // Only the user_profile part of the returned settings data reaches the
                        // view.
                        getMvpView().onSuccessRetrieveUserData(getSettingMainMyData.getData().getUser_profile());

                    }
                });

    }


    /**
     * Called by the activity after the new user has been stored.
     */
    void loginJMessage(){
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getJmessageData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<JmessageIndexData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<JmessageIndexData> jmessageIndexDataGarralixResourceApiResponse) {
                        // Logs in with the username and password from the response; the login
                        // callback ignores its status and description.
                        JMessageClient.login(jmessageIndexDataGarralixResourceApiResponse.getData().getUser().getUsername(),
                                jmessageIndexDataGarralixResourceApiResponse.getData().getUser().getPassword(), new BasicCallback() {
                                    @Override
                                    public void gotResult(final int status, final String desc) {
                                    }
                                });
                    }
                });
    }

    void sendPhoneInfo(String android_id){
        checkViewAttached();
        // Manufacturer and model come from android.os.Build; the device id is supplied by the
        // caller.
        mSubscription = Network.getGarralixAuthApi().sendPhoneInfo(Build.MANUFACTURER, Build.MODEL, android_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // The response is ignored; the request only reports the device.
                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {

                    }
                });
    }
}
