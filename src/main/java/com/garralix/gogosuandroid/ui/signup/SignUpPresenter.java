/*
 * Requests a sign-up SMS code for a phone number in one chain. It first gets a client-credentials
 * token from the OAuth API, then sends the code request through the guest API. The token reaches
 * the view inside flatMap, and the code reply's ref id goes to onSuccessSendVerificationCode on
 * the main thread. A new call unsubscribes the previous chain before starting, and detachView
 * cancels whatever is still running.
 */
package com.garralix.gogosuandroid.ui.signup;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.SignUp.VerificationData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the phone step of sign-up: a guest token, then the SMS code request under it.
 */
public class SignUpPresenter extends BasePresenter<SignUpMvpView> {
    private Subscription mSubscription;

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void sendVerificationCode(String phone) {
        checkViewAttached();
        // The guest token is saved by the view before the guest API reads it for the code request.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = Network.getGarralixOauthApi()
                .getAccessTokenGuest("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials")
                .subscribeOn(Schedulers.io())
                .flatMap(accessToken -> {
                    getMvpView().onSuccessGetAuthGuest(accessToken.getAccess_token());
                    return Network.getGarralixGuestApi().SendRegisterCode(phone, null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<VerificationData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure, whether in the token request or in the code request, ends
                        // here with a message parsed from the error.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<VerificationData> response) {
                        getMvpView().onSuccessSendVerificationCode(response.getData().getRef_id());
                    }
                });
    }
}
