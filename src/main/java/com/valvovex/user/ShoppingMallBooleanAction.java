package com.valvovex.user;

/**
 * The value must be a Boolean, or the cast throws.
 */
final class ShoppingMallBooleanAction implements c.c.b_2 {

    private final ShoppingMallFragment fragment;

    private ShoppingMallBooleanAction(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(ShoppingMallFragment fragment) {
        return new ShoppingMallBooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.refreshAdapter((Boolean) o);
    }
}
