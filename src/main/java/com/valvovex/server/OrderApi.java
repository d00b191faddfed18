/*
 * Runs OrderService.exchange on the io scheduler and casts its ApiResult<OrderList> answer to the
 * raw ApiResult type, so callers get the result without its typed order list.
 */
package com.valvovex.server;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OrderApi {

    /**
     * Fails with an HTTP 401 when no account is signed in.
     */
    public static Observable<ApiResult> exchange(String sku, int count, Integer productId) {
        return ApiFactory.create(OrderService.class)
                .exchange(sku, count, productId)
                .subscribeOn(Schedulers.io())
                .cast(ApiResult.class);
    }
}
