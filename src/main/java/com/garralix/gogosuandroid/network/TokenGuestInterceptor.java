/*
 * Adds the guest access token, read from the App singleton on each request, as a Bearer
 * Authorization header plus a JSON Content-Type to requests that have no Authorization header.
 * Requests that already carry one are sent unchanged, without the Content-Type.
 */
package com.garralix.gogosuandroid.network;

import com.garralix.gogosuandroid.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class TokenGuestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();


        if (alreadyHasAuthorizationHeader(originalRequest)) {
            return chain.proceed(originalRequest);
        } else {
            // header() replaces an existing Content-Type rather than adding a second one.
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("Authorization", "Bearer " + App.getINSTANCE().getAccessTokenGuest())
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
