/*
 * Retrofit calls to a media and message service: postMedia and sendImage each upload one multipart
 * part, getMedia looks a resource up by mediaId, and each emits the parsed reply through an RxJava
 * Observable.
 */
package com.garralix.gogosuandroid.network.api;

import com.garralix.gogosuandroid.model.Messaging.JPushMediaGetData;
import com.garralix.gogosuandroid.model.Messaging.JPushMediaPostData;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * An interface for the JPushRestApi
 */
public interface JPushRestApi {
    /**
     * The type=image query is fixed in the path, so every upload through this call is marked as an
     * image.
     */
    @POST("/v1/resource?type=image")
    @Multipart
    Observable<JPushMediaPostData> postMedia(@Part MultipartBody.Part file);

    @GET("/v1/resource")
    Observable<JPushMediaGetData> getMedia(@Query("mediaId") String mediaId);

    @POST("/v1/messages")
    @Multipart
    Observable<JPushMediaPostData> sendImage(@Part MultipartBody.Part message);

}
