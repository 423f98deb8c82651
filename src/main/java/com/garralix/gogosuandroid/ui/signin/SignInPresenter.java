/*
 * Drives the sign-in screen: each request method checks that a view is attached, starts an RxJava
 * request on the io scheduler and delivers results on the Android main thread to SignInMvpView
 * callbacks. Password sign-in and the three third-party flows all save an access token, then the
 * user profile, to shared preferences before calling onSuccess; the third-party flows share
 * getUserProfile, which also records whether the user is first-time. Other calls log into JMessage
 * with server-provided credentials, report device info, and load a game before moving to the main
 * activity. Only the latest subscription is held, and detachView cancels it.
 */
package com.garralix.gogosuandroid.ui.signin;

import android.content.Context;
import android.os.Build;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Messaging.JmessageIndexData;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInPresenter extends BasePresenter<SignInMvpView> {
    /**
     * Holds whichever request was started last; every request method overwrites it, so detachView
     * can cancel only that one.
     */
    private Subscription mSubscription;
    /**
     * Profile captured partway through getUserProfile's chain and read later by that chain's
     * onNext; null until a profile response arrives.
     */
    private User user;
    /**
     * Context passed to each SharedPreferenceUtil call that stores tokens, users and the
     * first-time flag.
     */
    private Context mContext;

    public SignInPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachView(SignInMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * After the base detach, the last started request is unsubscribed so its callbacks stop
     * arriving.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * Password-grant sign-in: the token response is stored first, then flatMap switches to the
     * profile request, so the single onNext carries the profile rather than the token.
     */
    public void signIn(String username, String password) {
        checkViewAttached();
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixOauthApi()
                .getAccessTokenAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", username, password)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    // The token is stored before the profile request is issued; every sign-in path
                    // here keeps this order.
                    SharedPreferenceUtil.saveAccessTokenToSharedPreference(response, mContext);
                    return Network.getGarralixAuthApi().getSettingMainMyData();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either the token or the profile request ends here, so
                        // nothing is saved and the view only gets the generic error.
                        getMvpView().onHideProgress();
                        getMvpView().onError();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response) {
                        // The profile is persisted before the view is notified, so the stored user
                        // is already present when onSuccess runs.
                        SharedPreferenceUtil.saveUserToSharedPreference(response.getData().getUser_profile(), mContext);
                        getMvpView().onHideProgress();
                        getMvpView().onSuccess(response.getData().getUser_profile());
                    }
                });
    }

    /**
     * Fetches chat credentials from the server and uses them to log into JMessageClient; the view
     * receives no callback on either success or failure, and failures are only printed.
     */
    void loginJMessage() {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getJmessageData()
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
                        JMessageClient.login(jmessageIndexDataGarralixResourceApiResponse.getData().getUser().getUsername(),
                                jmessageIndexDataGarralixResourceApiResponse.getData().getUser().getPassword(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {

                                    }
                                });
                    }
                });

    }

    /**
     * Reports the device manufacturer and model from android.os.Build along with the caller's
     * UDID; nothing from the response or an error reaches the view.
     */
    void sendPhoneInfo(String UDID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().sendPhoneInfo(Build.MANUFACTURER, Build.MODEL, UDID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {

                    }
                });
    }

    /**
     * Only builds the token Observable with grant type weixin_auth and the WeiXin identity fields,
     * including unionId; getUserProfile subscribes to it and runs the rest.
     */
    void getAccessTokenWeiXinAuth(String nickname, String gender, String access_token, String openid, String unionId) {
        checkViewAttached();
        Observable<AccessToken> accessTokenObservable = Network.getGarralixOauthApi().getAccessTokenWeiXinAuth(
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "weixin_auth", "username", "password", nickname, gender,
                openid, "android", access_token, unionId);
        getUserProfile(accessTokenObservable);
    }

    /**
     * Same shape as the WeiXin path, but with grant type qq_auth and no unionId.
     */
    void getAccessTokenQqAuth(String nickname, String gender, String accessToken, String openid) {
        checkViewAttached();
        Observable<AccessToken> accessTokenObservable = Network.getGarralixOauthApi().getAccessTokenQqAuth(
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "qq_auth", "username", "password", nickname, gender, openid,
                "android", accessToken);
        getUserProfile(accessTokenObservable);
    }

    /**
     * Weibo variant with grant type weibo_auth, identified by uid and also sending an avatar;
     * unlike the other two, no access token or openid is passed.
     */
    void getAccessTokenWeiBoAuth(String nickanme, String uid, String avatar, String gender) {
        checkViewAttached();
        Observable<AccessToken> accessTokenObservable = Network.getGarralixOauthApi().getAccessTokenWeiBoAuth(
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "weibo_auth", "username", "password", nickanme, uid,
                "android", avatar, gender);
        getUserProfile(accessTokenObservable);
    }

    /**
     * Runs three requests in order: token, then profile, then the first-time red package check,
     * each flatMap starting its request only after the previous one emits. The last response
     * carries no profile, so the middle step keeps it in the user field for onNext. Because
     * subscribeOn applies to the whole chain, all three requests run on io.
     */
    public void getUserProfile(Observable<AccessToken> accessTokenObservable) {
        checkViewAttached();
        mSubscription = accessTokenObservable.flatMap(response -> {
                    SharedPreferenceUtil.saveAccessTokenToSharedPreference(response, mContext);
                    return Network.getGarralixAuthApi().getSettingMainMyData();
                })
                .flatMap(response -> {
                    // Must be captured here, since onNext only receives the red package response.
                    user = response.getData().getUser_profile();
                    return Network.getGarralixAuthApi().checkFirstTimeRedPackage();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure in the chain ends here: onSuccess is not reached and the user is
                    // not saved. Progress is hidden and the view is told of the failure.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError();
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> freeRedPackageResponse) {
                        // A non-null red package response stores the first-time flag as false; a
                        // null one stores true.
                        if (freeRedPackageResponse != null) {
                            SharedPreferenceUtil.saveIsFirstTimeUserToSharedPreference(false, mContext);
                        } else {
                            SharedPreferenceUtil.saveIsFirstTimeUserToSharedPreference(true, mContext);
                        }
                        // Marked as a third-party login before saving, so the stored copy carries
                        // the flag as well.
                        user.setThirdPartyLogin(true);
                        SharedPreferenceUtil.saveUserToSharedPreference(user, mContext);
                        getMvpView().onSuccess(user);
                    }
                });
    }


    /**
     * Loads one game for the given uid and gameId; success hands the game data to
     * goToMainActivity, while any failure calls onEmpty instead.
     */
    void getGameInfo(String uid, String gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().getGameInfo(uid, gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onEmpty();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameResponse) {
                        getMvpView().goToMainActivity(userGameResponse.getData());
                    }
                });
    }
}
