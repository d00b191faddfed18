package com.valvovex.chameleon;

import rx.Observable;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;

/**
 * Source of backup data for one id, returned as an Observable of ApiResult.
 */
interface ChameleonBackupApi {
    Observable<ApiResult<ChameleonBackupData>> fetchBackup(String backupId);
}
