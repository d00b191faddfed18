package com.valvovex.user;

/**
 * Stateless shared handler; the value must be a Throwable.
 */
final class ShoppingMallErrorAction implements c.c.b_2 {

    private static final ShoppingMallErrorAction INSTANCE = new ShoppingMallErrorAction();

    private ShoppingMallErrorAction() {}

    public static c.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ShoppingMallFragment.handleError((Throwable) o);
    }
}
