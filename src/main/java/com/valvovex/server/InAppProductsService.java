/*
 * Declares the Retrofit endpoint that returns the in-app product list.
 */
package com.valvovex.server;

import rx.Observable;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ProductScoreList;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface InAppProductsService {

    /**
     * max-age is in seconds, so responses may be cached for 14 days.
     */
    @GET("product-getinappproducts.json")
    @Headers("Cache-Control: max-age=1209600")
    Observable<ApiResult<ProductScoreList>> fetchInAppProducts();
}
