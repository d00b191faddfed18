/*
 * A single shared instance, since it holds no state. Each error is cast to Throwable and passed to
 * the fragment's static handleError.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class ShoppingMallErrorAction implements Action1 {

    private static final ShoppingMallErrorAction INSTANCE = new ShoppingMallErrorAction();

    private ShoppingMallErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ShoppingMallFragment.handleError((Throwable) o);
    }
}
