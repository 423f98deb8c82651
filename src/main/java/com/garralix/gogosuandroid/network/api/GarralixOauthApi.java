/*
 * Declares Retrofit calls that each POST a form-encoded body to the same /oauth/access_token path
 * and emit the parsed AccessToken through an RxJava Observable, which sends the request when it is
 * subscribed. Every call sends client_id, client_secret and grant_type, and the calls differ only
 * in which extra form fields go with them, so the server must tell the flows apart from those
 * values. The leading slash makes Retrofit resolve the path against the host root, dropping any
 * path that the base URL carries.
 */
package com.garralix.gogosuandroid.network.api;

import com.garralix.gogosuandroid.model.Oauth.AccessToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface GarralixOauthApi {

    /**
     * Sends only the three client fields, with no user credentials of any kind.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenGuest(@Field("client_id") String clientId,
                                                @Field("client_secret") String clientSecret,
                                                @Field("grant_type") String grantType);

    /**
     * The username field is filled from weibo_uid and password from weibo_access_token, so the
     * Weibo identity travels in the slots a password login uses; nickname is taken from
     * screen_name.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenWeiBoAuth(@Field("client_id") String clientId,
                                                    @Field("client_secret") String clientSecret,
                                                    @Field("grant_type") String grantType,
                                                    @Field("username") String weibo_uid,
                                                    @Field("password") String weibo_access_token,
                                                    @Field("nickname") String screen_name,
                                                    @Field("uid") String uid,
                                                    @Field("source") String source,
                                                    @Field("avatar") String avatar,
                                                    @Field("gender") String gender);

    /**
     * Unlike the Weibo call, this one sends an openid and its own access_token field next to
     * username and password.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenQqAuth(@Field("client_id") String clientId,
                                                 @Field("client_secret") String clientSecret,
                                                 @Field("grant_type") String grantType,
                                                 @Field("username") String username,
                                                 @Field("password") String password,
                                                 @Field("nickname") String nickname,
                                                 @Field("gender") String gender,
                                                 @Field("openid") String openid,
                                                 @Field("source") String source,
                                                 @Field("access_token") String access_token);

    /**
     * Sends the gender under a field named sex, not gender as the QQ call does, and adds a unionid
     * field.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenWeiXinAuth(@Field("client_id") String clientId,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("grant_type") String grantType,
                                                     @Field("username") String username,
                                                     @Field("password") String password,
                                                     @Field("nickname") String nickname,
                                                     @Field("sex") String sex,
                                                     @Field("openid") String openid,
                                                     @Field("source") String source,
                                                     @Field("access_token") String access_token,
                                                     @Field("unionid") String unionId
    );


    /**
     * Sends exactly the same five fields as getAccessTokenSignIn, so both calls produce identical
     * requests for identical arguments.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenAuth(@Field("client_id") String clientId,
                                               @Field("client_secret") String clientSecret,
                                               @Field("grant_type") String grantType,
                                               @Field("username") String username,
                                               @Field("password") String password);

    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenSignIn(@Field("client_id") String clientId,
                                                 @Field("client_secret") String clientSecret,
                                                 @Field("grant_type") String grantType,
                                                 @Field("username") String username,
                                                 @Field("password") String password);


    /**
     * Adds a ref field and sends the captchaCode argument under the phone_code field.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> getAccessTokenSignUp(@Field("client_id") String clientId,
                                                 @Field("client_secret") String clientSecret,
                                                 @Field("grant_type") String grantType,
                                                 @Field("username") String username,
                                                 @Field("password") String password,
                                                 @Field("ref") String ref,
                                                 @Field("phone_code") String captchaCode);


    /**
     * Trades a refresh token for a new AccessToken; no username or password is sent.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Observable<AccessToken> refreshAccessToken(@Field("client_id") String clientId,
                                               @Field("client_secret") String clientSecret,
                                               @Field("grant_type") String grantType,
                                               @Field("refresh_token") String refreshToken);
}
