/*
 * Stateless fallback whose call returns null for any input, used so errors from the score lookup
 * become a null score.
 */
package com.valvovex.server;

import rx.functions.Func1;

final class NullScoreOnErrorFunc implements Func1 {
    private NullScoreOnErrorFunc() {
    }

    private static final NullScoreOnErrorFunc INSTANCE = new NullScoreOnErrorFunc();

    public static <T> Func1 getInstance() {
        //noinspection unchecked
        return (Func1) INSTANCE;
    }

    @Override
    public Object call(Object t) {
        return null;
    }
}
