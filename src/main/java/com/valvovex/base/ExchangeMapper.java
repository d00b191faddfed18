/*
 * Rx mapping step that turns a looked-up product id into the server exchange call for the stored
 * SKU and count. An id of -1 maps to an observable emitting null instead of calling the server,
 * and onExchangeResult reports that null as a failed exchange.
 */
package com.valvovex.base;

import rx.Observable;
import rx.functions.Func1;

import com.valvovex.server.OrderApi;
import com.valvovex.server.entity.ApiResult;

final class ExchangeMapper implements Func1<Integer, Observable<ApiResult>> {
    private final String sku;
    private final int count;

    private ExchangeMapper(String sku, int count) {
        this.sku = sku;
        this.count = count;
    }

    public static Func1<Integer, Observable<ApiResult>> create(String sku, int count) {
        return new ExchangeMapper(sku, count);
    }

    @Override
    public Observable<ApiResult> call(Integer productId) {
        return productId == -1 ?
                Observable.<ApiResult>just(null) :
                OrderApi.exchange(sku, count, productId);
    }
}
