package com.garralix.gogosuandroid.network;

import com.garralix.gogosuandroid.network.api.GarralixAuthApi;
import com.garralix.gogosuandroid.network.api.GarralixGuestApi;
import com.garralix.gogosuandroid.network.api.GarralixNonAuthApi;
import com.garralix.gogosuandroid.network.api.GarralixOauthApi;
import com.garralix.gogosuandroid.network.api.JPushRestApi;

import java.net.URI;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit API per kind of access, each made on first use and kept: the user's token
 * (refreshed on a 401), the guest token, no token, the token endpoint, and JPush's Basic auth.
 */
public class Network {
    private static String baseUrl = "http://127.0.0.1:8080/";

    private static GarralixAuthApi garralixAuthApi;
    private static GarralixNonAuthApi garralixNonAuthApi;
    private static GarralixGuestApi garralixGuestApi;
    private static GarralixOauthApi garralixOauthApi;
    private static JPushRestApi jPushRestApi;

    /**
     * Points every API at another server; the APIs made so far are dropped.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        garralixAuthApi = null;
        garralixNonAuthApi = null;
        garralixGuestApi = null;
        garralixOauthApi = null;
        jPushRestApi = null;
    }

    /**
     * The OSS upload endpoint: the same server as the APIs, so one setting points both.
     */
    public static synchronized String getOssEndpoint() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    /**
     * The Host header of OSS requests (ClientConfiguration.setIpWithHeader): the SDK sends the one
     * it is given when the endpoint is an IP address.
     */
    public static synchronized String getOssHost() {
        return URI.create(baseUrl).getAuthority();
    }

    public static synchronized GarralixAuthApi getGarralixAuthApi() {
        if (garralixAuthApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenAuthInterceptor())
                    .authenticator(new TokenAuthenticator())
                    .build();
            garralixAuthApi = retrofit(client).create(GarralixAuthApi.class);
        }
        return garralixAuthApi;
    }

    public static synchronized GarralixNonAuthApi getGarralixNonAuthApi() {
        if (garralixNonAuthApi == null) {
            garralixNonAuthApi = retrofit(new OkHttpClient()).create(GarralixNonAuthApi.class);
        }
        return garralixNonAuthApi;
    }

    public static synchronized GarralixGuestApi getGarralixGuestApi() {
        if (garralixGuestApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenGuestInterceptor())
                    .build();
            garralixGuestApi = retrofit(client).create(GarralixGuestApi.class);
        }
        return garralixGuestApi;
    }

    public static synchronized GarralixOauthApi getGarralixOauthApi() {
        if (garralixOauthApi == null) {
            garralixOauthApi = retrofit(new OkHttpClient()).create(GarralixOauthApi.class);
        }
        return garralixOauthApi;
    }

    public static synchronized JPushRestApi getJPushRestApi() {
        if (jPushRestApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new JPushInterceptor())
                    .authenticator(new JPushTokenAuthenticator())
                    .build();
            jPushRestApi = retrofit(client).create(JPushRestApi.class);
        }
        return jPushRestApi;
    }

    private static Retrofit retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
