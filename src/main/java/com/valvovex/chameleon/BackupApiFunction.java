package com.valvovex.chameleon;

import rx.functions.Func1;

/**
 * Adapts a ChameleonBackupApi into a chain step that fetches by the incoming id.
 */
final class BackupApiFunction implements Func1 {

    private final ChameleonBackupApi api;

    private BackupApiFunction(ChameleonBackupApi api) {
        this.api = api;
    }

    public static Func1 create(ChameleonBackupApi api) {
        return new BackupApiFunction(api);
    }

    @Override
    public Object call(Object backupId) {
        // The input must be a String or null; the result is the api's Observable.
        return api.fetchBackup((String) backupId);
    }
}
