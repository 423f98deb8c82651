/*
 * Base for the app's activities. onCreate gets the analytics tracker, inflates the layout from
 * getLayoutId, binds views with ButterKnife and creates the CompositeSubscription. It then calls
 * initViews and initToolBar and locks the screen to portrait, so subclasses may add subscriptions
 * from initViews onward. canDialogShow is true only between onResume and onPause. Each resume also
 * reports to MobclickAgent and sets the push alias to the stored user's id.
 */
package com.garralix.gogosuandroid.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.JPushUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.Tracker;
import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseNoKeyBoardActivity extends AppCompatActivity {
    protected CompositeSubscription compositeSubscription;
    private Tracker mTracker;
    public boolean canDialogShow;

    public Tracker getTracker() {
        return mTracker;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fetched before super.onCreate so getTracker returns it for the rest of creation.
        mTracker = App.getINSTANCE().getDefaultTracker();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        compositeSubscription = new CompositeSubscription();
        initViews(savedInstanceState);
        initToolBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initToolBar();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // clear unsubscribes the held subscriptions; unsubscribe then closes the container, so
        // anything added later is unsubscribed at once.
        compositeSubscription.clear();
        compositeSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canDialogShow = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        canDialogShow = true;
        MobclickAgent.onResume(this);
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Push alias is not registered on Xiaomi devices
        if (user != null && !TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "xiaomi")) {
            // Runs on every resume while a user is stored, so the alias is set again each time the
            // screen comes back.
            JPushUtil.setAlias(this, 0, String.valueOf(user.getId()));
        }

    }
}
