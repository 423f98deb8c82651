/*
 * Declares two Retrofit calls, each returning an RxJava 1 Observable that sends nothing until
 * subscribed: a GET to phoneVerification with a phone number and type, and a form-encoded POST to
 * user with five fields.
 */
package com.garralix.gogosuandroid.network.api;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.SignUp.SignupData;
import com.garralix.gogosuandroid.model.SignUp.VerificationData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GarralixGuestApi {

    /**
     * Retrofit appends the type argument after the fixed type=register, so the query carries type
     * twice when the argument is not null; a null type is left out.
     */
    @GET("phoneVerification?type=register")
    Observable<GarralixResourceApiResponse<VerificationData>> SendRegisterCode(@Query("phone_number") String phone_number, @Query("type") String type);

    @FormUrlEncoded
    @POST("user")
    Observable<GarralixResourceApiResponse<SignupData>> phoneRegistration(@Field("type") String type,
                                                                        @Field("phone_code") String phone_code,
                                                                        @Field("ref") String ref,
                                                                        @Field("phone_number") String phone_number,
                                                                        @Field("password") String password);
}
