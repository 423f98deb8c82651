/*
 * Adds a Bearer token to outgoing OkHttp requests that lack an Authorization header, reading the
 * access token from the App singleton on every request so a refreshed token is picked up. Requests
 * that already carry Authorization pass through unchanged and get no JSON Content-Type.
 */
package com.garralix.gogosuandroid.network;

import com.garralix.gogosuandroid.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TokenAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();


        if (alreadyHasAuthorizationHeader(originalRequest)) {
            return chain.proceed(originalRequest);
        } else {
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("Authorization", "Bearer " + App.getINSTANCE().getAccessTokenAuth())
                    .header("Content-Type", "application/json; charset=utf-8");

            Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        }
    }

    private boolean alreadyHasAuthorizationHeader(
            Request originalRequest) {
        return originalRequest.headers().get("Authorization") != null;
    }
}
