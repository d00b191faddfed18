package com.valvovex.server;

import c.c.f;

/**
 * Stateless shared function that maps any input to null, so SkuMatchFunc receives null.
 */
final class NullResultOnErrorFunc implements f {

    private NullResultOnErrorFunc() {
    }

    private static final NullResultOnErrorFunc INSTANCE = new NullResultOnErrorFunc();

    public static <T> f getInstance() {
        //noinspection unchecked
        return (f) INSTANCE;
    }

    /**
     * Ignores its argument; SkuMatchFunc treats null as no match.
     */
    @Override
    public Object call(Object t) {
        return null;
    }
}
