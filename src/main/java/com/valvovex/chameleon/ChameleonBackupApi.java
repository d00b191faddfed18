package com.valvovex.chameleon;

import c.f_2;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;

/**
 * Source of backup data for one id, returned as an f_2 of ApiResult.
 */
interface ChameleonBackupApi {
    f_2<ApiResult<ChameleonBackupData>> fetchBackup(String backupId);
}
