package com.valvovex.contact;

import com.valvovex.common.log.Logger;

/**
 * Stateless, so a single shared instance handles every location error.
 */
final class SosErrorLogger implements rx.functions.Action1 {

    private static final SosErrorLogger INSTANCE = new SosErrorLogger();

    private SosErrorLogger() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Only logs; no SMS is sent when the location cannot be obtained.
        Logger.debugWithPrefix("SosView", "location unavailable: ", (Throwable) o);
    }
}
