package com.valvovex.user;

/**
 * Forwards each emitted value to the fragment's onEvent.
 */
final class ShoppingMallDataAction implements c.c.b_2 {

    private final ShoppingMallFragment fragment;

    private ShoppingMallDataAction(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(ShoppingMallFragment fragment) {
        return new ShoppingMallDataAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onEvent(o);
    }
}
