package com.valvovex.chameleon;

/**
 * Function step that hands the backup data from the previous stage to store.unzipBackup for key.
 */
final class BackupByIdFunction implements c.c.f {

    private final ChameleonManager store;
    private final c.h.b_2 key;

    private BackupByIdFunction(ChameleonManager store,
                               c.h.b_2 key) {
        this.store = store;
        this.key = key;
    }

    public static c.c.f create(ChameleonManager store, c.h.b_2 key) {
        return new BackupByIdFunction(store, key);
    }

    @Override public Object call(Object backupData) {
        // The input must be a String or null, otherwise the cast throws.
        return store.unzipBackup(key, (String) backupData);
    }
}
