/*
 * Stateless fallback whose call returns null for any input, used with onErrorReturn to replace a
 * fetch error with a null result.
 */
package com.valvovex.server;

import rx.functions.Func1;

final class NullResultOnErrorFunc implements Func1 {

    private NullResultOnErrorFunc() {
    }

    private static final NullResultOnErrorFunc INSTANCE = new NullResultOnErrorFunc();

    /**
     * The raw cast lets the one shared instance serve any element type.
     */
    public static <T> Func1 getInstance() {
        //noinspection unchecked
        return (Func1) INSTANCE;
    }

    @Override
    public Object call(Object t) {
        return null;
    }
}
