/*
 * Stateless singleton that turns a Throwable into a replacement value through the fragment's
 * static mapError, for RxJava steps that map errors to values.
 */
package com.valvovex.user;

import rx.functions.Func1;

final class ShoppingMallErrorMapper implements Func1 {

    private static final ShoppingMallErrorMapper INSTANCE = new ShoppingMallErrorMapper();

    private ShoppingMallErrorMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ShoppingMallFragment.mapError((Throwable) o);
    }
}
