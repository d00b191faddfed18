/*
 * Rx success action that casts each emitted value to ApiResult and passes it, with the SKU fixed
 * at creation, to BasePayFragment.onExchangeResult; a null value goes through unchanged and is
 * reported there as a failure.
 */
package com.valvovex.base;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class ExchangeSuccessCallback implements Action1 {
    private final BasePayFragment fragment;
    private final String sku;

    private ExchangeSuccessCallback(BasePayFragment fragment, String sku) {
        this.fragment = fragment;
        this.sku = sku;
    }

    public static Action1 create(BasePayFragment fragment, String sku) {
        return new ExchangeSuccessCallback(fragment, sku);
    }

    @Override
    public void call(Object result) {
        fragment.onExchangeResult(sku, (ApiResult)result);
    }
}
