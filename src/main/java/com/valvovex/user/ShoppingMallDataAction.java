/*
 * Forwards every value emitted by an RxJava stream, uncast, to the fragment's onEvent, leaving
 * type checks to that method.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class ShoppingMallDataAction implements Action1 {

    private final ShoppingMallFragment fragment;

    private ShoppingMallDataAction(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ShoppingMallFragment fragment) {
        return new ShoppingMallDataAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onEvent(o);
    }
}
