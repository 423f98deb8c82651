/*
 * Shows an optional boot ad with a skip button and a countdown ring, then sends the user to
 * sign-in or the main screen based on the stored access token. initViews reads the extras that
 * SplashActivity sets. When the ad is active, a three-second Rx timer and a separate progress
 * thread start together, and the timer, skip() or openAd() ends the screen. land() picks the
 * destination; its asynchronous branches finish either in the refresh subscriber or in
 * afterCheckFirstOrderState, which the presenter calls. The subscription field is shared by the
 * timer, skip(), openAd(), land() and onDestroy(), and each cancels it before leaving.
 */
package com.garralix.gogosuandroid.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BootAdActivity extends BaseAbsActivity implements BootAdMvpView {

    /**
     * Seconds before land() runs on its own when the ad is shown.
     */
    private static int SPLASH_TIME_OUT = 3;

    @Bind(R.id.ad)
    SimpleDraweeView mAd;
    @Bind(R.id.skip)
    LinearLayout mSkip;

    BootAdPresenter mPresenter = new BootAdPresenter();
    Subscription subscription;
    @Bind(R.id.TasksView)
    TasksCompletedView mTasksView;


    /**
     * Overwritten only in afterCheckFirstOrderState, just before it is passed to MainActivity.
     */
    boolean hasMadeFirstOrder = true;
    /**
     * Seeds the countdown: the view's total becomes displaySecond + 1 = 4 and mTotalProgress
     * becomes 3, so the thread steps the ring through 1, 2, 3, 4 one second apart.
     */
    private int displaySecond=3;
    private String ad_url=null;
    private int mCurrentProgress;
    private int mTotalProgress;


    @Override
    public int getLayoutId() {
        return R.layout.activity_boot_ad;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing extra reads as false, so the screen skips the ad and routes at once.
        boolean is_bootad_active = getIntent().getBooleanExtra("IS_BOOTAD_ACTIVE",false);
        mPresenter.attachView(this);

        if(is_bootad_active){
            mSkip.setVisibility(View.VISIBLE);
            mTasksView.setTotalProgress(displaySecond+1);
            mTotalProgress = displaySecond;
            mCurrentProgress = 0;


            ad_url = getIntent().getStringExtra("BOOTAD_URL");
            String bootad_img = getIntent().getStringExtra("BOOTAD_IMG");
            mAd.setImageURI(Uri.parse(bootad_img));
            // The progress thread only animates the ring; the timer below is what calls land().
            new Thread(new ProgressRunnable()).start();

            // Observable.timer emits on a background scheduler, so observeOn moves land() to the
            // main thread, where it starts activities.
            subscription = Observable.timer(SPLASH_TIME_OUT, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> land());
        }else {
            land();
        }



    }


    @Override
    public void initToolBar() {

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timer so land() cannot run after the activity is gone.
        if(subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
        // Detaching also cancels the presenter's pending first-order request.
        mPresenter.detachView();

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


    }

    @OnClick(R.id.skip)
    void skip(){
        // Stops the timer first so land() is not called a second time when it fires.
        if(subscription!= null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        land();
    }

    @OnClick(R.id.ad)
     void openAd(){
        // ad_url is set only when the ad was active, so clicks on an inactive screen do nothing.
        if(ad_url != null) {
            if(subscription!= null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // Opens the ad link in whatever app handles ACTION_VIEW and finishes without calling
            // land().
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad_url));
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void afterCheckFirstOrderState(GarralixResourceApiResponse<Object> response) {

        // Any non-null data counts as a first order already made.
        if(response.getData() != null){
            hasMadeFirstOrder = true;
        }else {
            hasMadeFirstOrder = false;
        }

        Intent intent = new Intent(BootAdActivity.this,MainActivity.class);
        intent.putExtra("HAS_MADE_FIRST_ORDER",hasMadeFirstOrder);
        startActivity(intent);
        finish();
    }
    /**
     * Increments mCurrentProgress once a second until it passes mTotalProgress, pushing each value
     * to mTasksView.
     */
    class ProgressRunnable implements Runnable{

        @Override
        public void run() {
            // With mTotalProgress = 3 the loop runs while progress < 4: values 1 to 4, four passes
            // in about four seconds.
            while (mCurrentProgress < mTotalProgress+1) {
                try {
                    mCurrentProgress += 1;
                    mTasksView.setProgress(mCurrentProgress);
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * No token, or a token without an expiry, goes to SignInActivity. An unexpired token goes
     * to the first-order check or MainActivity, or to SignInActivity when no user is stored. An
     * expired token is refreshed first.
     */
    private void land(){
        AccessToken accessToken = SharedPreferenceUtil
                .getAccessTokenFromSharedPreference(BootAdActivity.this);
        boolean isFirstTimeUser = SharedPreferenceUtil.getIsFirstTimeUser(BootAdActivity.this);
        // Both null-token branches open SignInActivity; isFirstTimeUser does not change the
        // destination.
        if (accessToken == null && isFirstTimeUser) {
            startActivity(new Intent(BootAdActivity.this,SignInActivity.class));
            finish();
        } else if (accessToken == null && !isFirstTimeUser) {
            Intent signInIntent = new Intent(BootAdActivity.this, SignInActivity.class);
            startActivity(signInIntent);
            finish();
        } else if (accessToken.getExpires_timestamp() == null) {
            Intent signInIntent = new Intent(BootAdActivity.this, SignInActivity.class);
            startActivity(signInIntent);
            finish();

        } else if (accessToken.getExpires_timestamp() > (System.currentTimeMillis() / 1000)) {
            if(SharedPreferenceUtil.getUserFromSharedPreference(BootAdActivity.this) != null){
                // The server is asked only when no first order is recorded locally; its answer
                // arrives in afterCheckFirstOrderState, which opens MainActivity.
                if(!SharedPreferenceUtil.checkHasMadeFirstOrder(BootAdActivity.this)){
                    // The view is attached in initViews, so the else branch runs only after
                    // detachView.
                    if(mPresenter.isViewAttached()){
                        mPresenter.CheckoutFirstOrder();

                    }else {
                        Intent intent = new Intent(BootAdActivity.this,MainActivity.class);

                        startActivity(intent);
                        finish();
                    }
                }else {
                    Intent intent = new Intent(BootAdActivity.this,MainActivity.class);

                    startActivity(intent);
                    finish();
                }
            } else {
                startActivity(new Intent(BootAdActivity.this,SignInActivity.class));
                finish();
            }

        } else if (accessToken.getExpires_timestamp() <= (System.currentTimeMillis() / 1000)) {
            // Requests a new token on the io scheduler and handles the result on the main thread.
            mPresenter.refreshAccessToken(accessToken.getRefresh_token())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AccessToken>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Opens sign-in only while the view is attached, but finishes the
                            // activity either way.
                            if (mPresenter.isViewAttached()) {
                                startActivity(new Intent(BootAdActivity.this,SignInActivity.class));
                            }
                            finish();
                        }

                        @Override
                        public void onNext(AccessToken accessToken) {
                            if (mPresenter.isViewAttached()) {
                                // The refreshed token is saved before MainActivity opens, so that
                                // screen reads the new one.
                                SharedPreferenceUtil.saveAccessTokenToSharedPreference(accessToken, BootAdActivity.this);
                                Intent intent = new Intent(BootAdActivity.this,MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });

        }

        // Runs after every branch so the timer cannot call land() again once a route has been
        // chosen.
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
