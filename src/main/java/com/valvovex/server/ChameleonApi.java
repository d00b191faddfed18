package com.valvovex.server;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;
import com.valvovex.server.entity.ChameleonRestore;
import com.valvovex.server.entity.PromotionList;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Backup and restore of the launcher's set-up (chameleon). mcc and mnc are the SIM operator's,
 * hash is the device id. A distributor plan hands a backup to totalNum devices by a promotion
 * code; a carrier plan to the devices whose id lies from meidStart to meidEnd. traits is a JSON
 * list of feature keys.
 */
public class ChameleonApi {

    /**
     * With a code: the backup or distributor plan of that code; without: the carrier plan of this
     * device, else the signed-in account's latest backup.
     */
    public static Observable<ApiResult<ChameleonRestore>> restoreChameleon(String hash, String dataVersion,
                                                                         String mcc, String mnc, String code) {
        // Every call is subscribed on the io scheduler; subscribers pick their own thread to
        // observe on. Requests go to the app's server with the user's token.
        return ApiFactory.create(ChameleonService.class)
                .restore(hash, dataVersion, mcc, mnc, code)
                .subscribeOn(Schedulers.io());
    }

    public static Observable<ApiResult<ChameleonBackupData>> backup(String code, String archivePath,
                                                                  String mcc, String mnc) {
        return ApiFactory.create(ChameleonService.class)
                .backup(code, mcc, mnc, archive(archivePath))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Arguments are passed in the service's order, which differs from this method's.
     */
    public static Observable<ApiResult<ChameleonBackupData>> backupDistributor(
            String userId, String archivePath, String mcc, String mnc, String hash, String validDate,
            int totalNum, String name, String title, String country, String email, String traits) {
        return ApiFactory.create(ChameleonService.class)
                .backupDistributor(userId, mcc, mnc, hash, validDate, totalNum, name, title, country,
                        email, traits, archive(archivePath))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<ApiResult<ChameleonBackupData>> backupCarrier(
            String userId, String archivePath, String mcc, String mnc, String meidStart,
            String meidEnd, String validDate, String name, String title, String country, String email,
            String traits) {
        // validDate comes second here, as the service takes it.
        return ApiFactory.create(ChameleonService.class)
                .backupCarrier(userId, validDate, mcc, mnc, meidStart, meidEnd, name, title, country,
                        email, traits, archive(archivePath))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<ApiResult<PromotionList>> getPromotionList() {
        return ApiFactory.create(ChameleonService.class)
                .getPromotionList()
                .subscribeOn(Schedulers.io());
    }

    private static RequestBody archive(String archivePath) {
        // The zip is read from the path when the request is sent, so the file must exist until
        // then.
        return RequestBody.create(MediaType.parse("application/zip"), new File(archivePath));
    }
}
