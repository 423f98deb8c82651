/*
 * Presenter for the boot-ad screen that issues the token refresh and first-order check requests.
 * refreshAccessToken hands back an unsubscribed Observable, so the caller picks schedulers and
 * handles the result. CheckoutFirstOrder and getHomeData subscribe themselves and store the
 * subscription in mSubscription, which detachView cancels. Results reach the view only through
 * getMvpView().
 */
package com.garralix.gogosuandroid.ui.splash;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BootAdPresenter extends BasePresenter<BootAdMvpView> {

    /**
     * Holds only the most recent request; a second call replaces it, and detachView cancels only
     * the one stored last.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(BootAdMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * No scheduling happens here; BootAdActivity.land subscribes on io and observes on the main
     * thread.
     */
    public Observable<AccessToken> refreshAccessToken(String mRefreshToken) {
        return Network.getGarralixOauthApi()
                .refreshAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", mRefreshToken);
    }

    public void CheckoutFirstOrder(){
        // Requires an attached view, checked by the base presenter before the request is made.
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi().checkIsFirstOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view receives no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Object> response) {

                        // The view may have detached while the request was in flight, so the
                        // result is delivered only if it is still attached.
                        if(isViewAttached()){
                            getMvpView().afterCheckFirstOrderState(response);
                        }

                    }
                });
    }
    void getHomeData(int gameId){
        checkViewAttached();
        // Shows progress before the request; onNext hides it and onError reports a load failure,
        // and the response body is not used.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi().getHomedata(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetHomeData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onLoadFail();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetHomeData> result) {
                        getMvpView().onHideProgress();

                    }
                });
    }
}
