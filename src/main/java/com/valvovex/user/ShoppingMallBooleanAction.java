/*
 * Delivers each Boolean emitted by an RxJava stream to the fragment's refreshAdapter. Any other
 * value type fails the cast.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class ShoppingMallBooleanAction implements Action1 {

    private final ShoppingMallFragment fragment;

    private ShoppingMallBooleanAction(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ShoppingMallFragment fragment) {
        return new ShoppingMallBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.refreshAdapter((Boolean) o);
    }
}
