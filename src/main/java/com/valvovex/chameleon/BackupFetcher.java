package com.valvovex.chameleon;

import rx.Observable;

/**
 * Binds a backup id and request so ChameleonManager.uploadBackup can be used wherever a
 * ChameleonBackupApi is expected.
 */
final class BackupFetcher implements ChameleonBackupApi {

    private final String backupId;
    private final BackupRequest request;

    private BackupFetcher(String backupId,
                          BackupRequest request
    ) {
        this.backupId = backupId;
        this.request = request;
    }

    public static ChameleonBackupApi create(String backupId, BackupRequest request) {
        return new BackupFetcher(backupId, request);
    }

    @Override
    public Observable fetchBackup(String backupInfo) {
        // The bound backupId and the per-call backupInfo are both passed on.
        return ChameleonManager.uploadBackup(backupId, request, backupInfo);
    }
}
