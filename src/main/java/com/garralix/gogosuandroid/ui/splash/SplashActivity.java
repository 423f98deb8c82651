/*
 * Shows the splash layout for one second, then fetches the boot-ad settings and opens
 * BootAdActivity with extras that describe them. The extra keys IS_BOOTAD_ACTIVE, BOOTAD_URL and
 * BOOTAD_IMG match those read in BootAdActivity.initViews. If the request fails, BootAdActivity is
 * opened with the ad off, so it goes straight to routing. onDestroy cancels the timer and detaches
 * the presenter.
 */
package com.garralix.gogosuandroid.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Home.BoostAd;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseAbsActivity implements SplashMvpView {

    /**
     * Seconds the splash stays up before the ad request is sent.
     */
    private static int SPLASH_TIME_OUT = 1;

    SplashPresenter mPresenter = new SplashPresenter();
    Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mPresenter.attachView(this);

        // The timer fires on a background scheduler, and the nested request moves its work to io
        // and its callbacks to the main thread, where startActivity runs.
        subscription = Observable.timer(SPLASH_TIME_OUT, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    Network.getGarralixNonAuthApi().getBoostAd()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<GarralixResourceApiResponse<BoostAd>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    throwable.printStackTrace();

                                    Intent mIntent =new Intent(SplashActivity.this, BootAdActivity.class);
                                    // False makes BootAdActivity call land() at once, with no ad
                                    // or countdown.
                                    mIntent.putExtra("IS_BOOTAD_ACTIVE", false);
                                    startActivity(mIntent);
                                }

                                @Override
                                public void onNext(GarralixResourceApiResponse<BoostAd> response) {

                                    // Reads data without a null check, so the response must carry
                                    // a BoostAd; its url, image and active flag become the extras.
                                    BoostAd data = response.getData();

                                    Intent mIntent =new Intent(SplashActivity.this,BootAdActivity.class);
                                    mIntent.putExtra("BOOTAD_URL",String.valueOf(data.getUrl()));
                                    mIntent.putExtra("BOOTAD_IMG",String.valueOf(data.getImg()));
                                    mIntent.putExtra("IS_BOOTAD_ACTIVE",data.getIs_active());
                                    startActivity(mIntent);

                                }
                            });

                });
    }

    @Override
    protected void onDestroy() {

        // Unsubscribing here stops a request that has not started yet from opening BootAdActivity
        // after the splash is destroyed.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mPresenter.detachView();
        finish();
    }

    @Override
    public void initToolBar() {

    }


    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // Opens MainActivity directly, without passing through the boot-ad screen.
        startActivity(new Intent(SplashActivity.this,MainActivity.class));

    }



}
