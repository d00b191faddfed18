package com.valvovex.user;

/**
 * Stateless, so one shared instance serves every subscription.
 */
final class ShoppingMallErrorMapper implements c.c.f {

    private static final ShoppingMallErrorMapper INSTANCE = new ShoppingMallErrorMapper();

    private ShoppingMallErrorMapper() {}

    public static c.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ShoppingMallFragment.mapError((Throwable) o);
    }
}
