package com.valvovex.contact;

import com.valvovex.common.log.Logger;

/**
 * Stateless, so a single shared instance handles every error of the SOS stream.
 */
final class SosErrorLogger implements rx.functions.Action1 {

    private static final SosErrorLogger INSTANCE = new SosErrorLogger();

    private SosErrorLogger() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Only logs. A missing location does not reach here: the SOS goes out without it.
        Logger.debugWithPrefix("SosView", "location unavailable: ", (Throwable) o);
    }
}
