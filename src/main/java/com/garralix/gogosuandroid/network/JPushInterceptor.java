/*
 * Gives outgoing OkHttp requests Basic authentication. A request without an Authorization header
 * is rebuilt with one made from a fixed colon-separated credential string, plus a JSON
 * Content-Type, and passed on. A request that already has Authorization goes through unchanged,
 * with no Content-Type added.
 */
package com.garralix.gogosuandroid.network;

import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class JPushInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();


        if (alreadyHasAuthorizationHeader(originalRequest)) {
            return chain.proceed(originalRequest);
        } else {
            // NO_WRAP keeps the Base64 text free of line breaks, which a header value cannot
            // contain.
            String org = "YOUR_JPUSH_APP_KEY:YOUR_JPUSH_MASTER_SECRET";
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .header("Authorization", "Basic " + Base64.encodeToString(org.getBytes("UTF-8"), Base64.NO_WRAP))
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
