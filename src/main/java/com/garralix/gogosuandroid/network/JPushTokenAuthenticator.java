package com.garralix.gogosuandroid.network;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * On an authentication challenge, retries the same request with Basic credentials, replacing any
 * Authorization header it already carried, unless it already carried these same credentials.
 */
class JPushTokenAuthenticator implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        String org = "YOUR_JPUSH_APP_KEY:YOUR_JPUSH_MASTER_SECRET";
        String credential = "Basic " + Base64.encodeToString(org.getBytes("UTF-8"), Base64.NO_WRAP);
        if (credential.equals(response.request().header("Authorization"))) {
            return null;
        }
        return response.request()
                .newBuilder()
                .header("Authorization", credential)
                .build();
    }
}
