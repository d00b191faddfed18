/*
 * Maps each ApiResult from an RxJava stream through the fragment's applyProducts and emits
 * whatever that returns. Holding the fragment lets the mapping reach its state.
 */
package com.valvovex.user;

import rx.functions.Func1;

import com.valvovex.server.entity.ApiResult;

final class ShoppingMallResultMapper implements Func1 {

    private final ShoppingMallFragment fragment;

    private ShoppingMallResultMapper(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(ShoppingMallFragment fragment) {
        return new ShoppingMallResultMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.applyProducts((ApiResult) o);
    }
}
