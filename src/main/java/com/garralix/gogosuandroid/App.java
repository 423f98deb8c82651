package com.garralix.gogosuandroid;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.umeng.socialize.UMShareAPI;

/**
 * The application: one instance for the process, reachable through getINSTANCE. The access tokens
 * live in SharedPreferences and are read there on every call.
 */
public class App extends Application {
    private static App INSTANCE;
    private Tracker mTracker;

    public static App getINSTANCE() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Fresco.initialize(this);
        UMShareAPI.get(this);
    }

    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-GOGOSU");
        }
        return mTracker;
    }

    /**
     * Null when no user token has been saved.
     */
    public String getAccessTokenAuth() {
        return SharedPreferenceUtil.getAccessTokenStringFromSharedPreference(this);
    }

    public String getAccessTokenGuest() {
        return SharedPreferenceUtil.getAccessTokenGuestStringfromSharedPreference(this);
    }

    /**
     * Trades the stored refresh token for a new token and saves it; blocks until the server
     * answers and throws if the refresh fails.
     */
    public void refreshToken() {
        AccessToken accessToken = SharedPreferenceUtil.getAccessTokenFromSharedPreference(this);
        AccessToken refreshed = Network.getGarralixOauthApi()
                .refreshAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "refresh_token", accessToken.getRefresh_token())
                .toBlocking().first();
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(refreshed, this);
    }
}
