package com.valvovex.chameleon;

/**
 * Adapts a ChameleonBackupApi into a chain step that fetches by the incoming id.
 */
final class BackupApiFunction implements c.c.f {

    private final ChameleonBackupApi api;

    private BackupApiFunction(ChameleonBackupApi api) {
        this.api = api;
    }

    public static c.c.f create(ChameleonBackupApi api) {
        return new BackupApiFunction(api);
    }

    @Override
    public Object call(Object backupId) {
        // The input must be a String or null; the result is the api's f_2.
        return api.fetchBackup((String) backupId);
    }
}
