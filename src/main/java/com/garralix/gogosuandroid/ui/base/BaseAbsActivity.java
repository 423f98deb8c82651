/*
 * Every screen's onCreate runs in one fixed order: analytics tracker, layout, view binding,
 * subscription container, then the subclass's initViews and initToolBar. Resume and pause toggle
 * canDialogShow and the Umeng session, and each resume sets the JPush alias to the stored user's
 * id. onDestroy unbinds the views and ends every subscription added to compositeSubscription.
 */
package com.garralix.gogosuandroid.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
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

/**
 * Base activity of the app's screens. Subclasses supply the layout, views and toolbar. This class
 * binds the views, owns one subscription container for the activity's lifetime and locks the
 * screen to portrait.
 */
public abstract class BaseAbsActivity extends AppCompatActivity {
    protected CompositeSubscription compositeSubscription;
    private Tracker mTracker;
    /**
     * True only between onResume and onPause, so code can test it before showing a dialog.
     */
    public boolean canDialogShow;

    public Tracker getTracker() {
        return mTracker;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fetched before super.onCreate, so the tracker is ready for anything the creation steps
        // trigger.
        mTracker = App.getINSTANCE().getDefaultTracker();
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Created before initViews, so subclasses can add subscriptions to it while setting up.
        compositeSubscription = new CompositeSubscription();
        initViews(savedInstanceState);
        initToolBar();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initToolBar();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // clear ends the subscriptions added so far, and unsubscribe then ends the container
        // itself.
        compositeSubscription.clear();
        compositeSubscription.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canDialogShow = false;
        // Paired with MobclickAgent.onResume, so every pause closes the session a resume opened.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        canDialogShow = true;
        MobclickAgent.onResume(this);
        // Read again on each resume, so a login or logout since the last resume changes whether
        // the alias is set.
        User user = SharedPreferenceUtil.getUserFromSharedPreference(this);
        // Push alias is not registered on Xiaomi devices
        if (user != null && !TextUtils.equals(Build.MANUFACTURER.toLowerCase(), "xiaomi")) {
            JPushUtil.setAlias(this, 0, String.valueOf(user.getId()));
        }
    }
}
