package com.valvovex.server;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.OrderList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * count is an int and is always sent. productId may be null, and Retrofit then leaves it out of
 * the form.
 */
public interface OrderService {

    /**
     * Pays count items of the product with the signed-in account's score; answers with the
     * account's orders.
     */
    @POST("order-exchange.json")
    @FormUrlEncoded
    Observable<ApiResult<OrderList>> exchange(@Field("sku") String sku, @Field("count") int count,
                                              @Field("productId") Integer productId);
}
