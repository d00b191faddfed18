/*
 * Declares the Retrofit endpoint that posts package names as a form field and returns their icon
 * lists.
 */
package com.valvovex.server;

import rx.Observable;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.IconList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PackageIconService {

    /**
     * Cached for up to 14 days, since max-age counts seconds.
     */
    @POST("apk-geticons.json")
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=1209600")
    Observable<ApiResult<IconList>> fetchPackageIcons(@Field("packages") String jsonIds);
}
