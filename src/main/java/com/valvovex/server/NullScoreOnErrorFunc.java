package com.valvovex.server;

import c.c.f;

/**
 * Stateless shared function that maps any input to null, so ScoreIdFunc sees a missing score.
 */
final class NullScoreOnErrorFunc implements f {
    private NullScoreOnErrorFunc() {
    }

    private static final NullScoreOnErrorFunc INSTANCE = new NullScoreOnErrorFunc();

    public static <T> f getInstance() {
        //noinspection unchecked
        return (f) INSTANCE;
    }

    /**
     * Ignores its argument; ScoreIdFunc turns the null into -1.
     */
    @Override
    public Object call(Object t) {
        return null;
    }
}
