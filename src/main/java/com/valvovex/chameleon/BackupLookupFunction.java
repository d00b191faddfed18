package com.valvovex.chameleon;

/**
 * Function passed into an async chain: turns the id emitted by the previous step into a background
 * restore on store for key.
 */
final class BackupLookupFunction implements c.c.f {

    private final ChameleonManager store;
    private final c.h.b_2 key;

    private BackupLookupFunction(ChameleonManager store,
                                 c.h.b_2 key) {
        this.store = store;
        this.key = key;
    }

    public static c.c.f create(ChameleonManager store, c.h.b_2 key) {
        return new BackupLookupFunction(store, key);
    }

    @Override public Object call(Object idIfSuccess) {
        // The input must be a String or null; any other type throws ClassCastException here.
        return store.restoreInBackground(key, (String) idIfSuccess);
    }
}
