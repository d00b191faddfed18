package com.valvovex.user;

import com.valvovex.server.entity.ApiResult;

/**
 * Maps an API result to whatever applyProducts returns.
 */
final class ShoppingMallResultMapper implements c.c.f {

    private final ShoppingMallFragment fragment;

    private ShoppingMallResultMapper(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.f create(ShoppingMallFragment fragment) {
        return new ShoppingMallResultMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.applyProducts((ApiResult) o);
    }
}
