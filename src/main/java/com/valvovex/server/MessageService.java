/*
 * Retrofit interface with one form-encoded POST to message-post.json, a path relative to the base
 * URL, carrying the name, content and email fields.
 */
package com.valvovex.server;

import com.valvovex.server.entity.ApiResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface MessageService {

    @POST("message-post.json")
    @FormUrlEncoded
    Observable<ApiResult<Object>> postMessage(@Field("name") String name, @Field("content") String content,
                                              @Field("email") String email);
}
