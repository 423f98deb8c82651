/*
 * Answers OkHttp authentication challenges by refreshing the access token through the App
 * singleton and retrying once with the new Bearer token. When the response already follows an
 * earlier one, it returns null so the failed response reaches the caller.
 */
package com.garralix.gogosuandroid.network;

import com.garralix.gogosuandroid.App;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

class TokenAuthenticator implements Authenticator {

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null;
        }
        App.getINSTANCE().refreshToken();
        return response.request()
                .newBuilder()
                .header("Authorization", "Bearer " + App.getINSTANCE().getAccessTokenAuth())
                .build();
    }
}
