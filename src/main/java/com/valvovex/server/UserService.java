/*
 * Retrofit interface for the account endpoints, with paths relative to the Retrofit base URL. The
 * three sign-in calls POST form-encoded fields and the profile call is a plain GET; all four
 * answer with ApiResult<UserProfileData>, which UserApi reads through copyProfile. The field names
 * are the server's own: the real name goes as "realname" and the password of a new or moved
 * account as "password1".
 */
package com.valvovex.server;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.UserProfileData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface UserService {

    /**
     * Each call that signs in answers with the account's profile. A failed register names the
     * rejected fields under "account" and "password1".
     */
    @POST("user-login.json")
    @FormUrlEncoded
    Observable<ApiResult<UserProfileData>> login(@Field("account") String account,
                                                 @Field("password") String password);

    @POST("user-register.json")
    @FormUrlEncoded
    Observable<ApiResult<UserProfileData>> register(@Field("account") String account,
                                                    @Field("realname") String realName,
                                                    @Field("email") String email,
                                                    @Field("password1") String password);

    /**
     * oldAccount and oldPassword name the account being moved; the other four fields are its new
     * values, named as in register.
     */
    @POST("user-updateautoregister.json")
    @FormUrlEncoded
    Observable<ApiResult<UserProfileData>> updateAutoRegister(@Field("oldAccount") String oldAccount,
                                                              @Field("oldPassword") String oldPassword,
                                                              @Field("account") String account,
                                                              @Field("realname") String realName,
                                                              @Field("email") String email,
                                                              @Field("password1") String password);

    /**
     * The profile of the account whose credentials ApiFactory adds to the request.
     */
    @GET("user-profile.json")
    Observable<ApiResult<UserProfileData>> getProfile();
}
