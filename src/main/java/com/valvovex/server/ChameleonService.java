/*
 * Declares the Retrofit endpoints that ChameleonApi calls, each answered as an RxJava Observable
 * of an ApiResult. Restore sends form fields, the three backups upload an archive, and the
 * promotion list is a plain GET. The paths are relative, so they resolve against the base URL of
 * whatever Retrofit instance creates this service.
 */
package com.valvovex.server;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;
import com.valvovex.server.entity.ChameleonRestore;
import com.valvovex.server.entity.PromotionList;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The backups go up as the request body (a zip archive) with their fields in the query.
 */
public interface ChameleonService {

    /**
     * errorCode 443: the backup found has the dataVersion sent, so there is nothing new.
     */
    @POST("chameleon-restore.json")
    @FormUrlEncoded
    Observable<ApiResult<ChameleonRestore>> restore(@Field("hash") String hash,
                                                    @Field("dataVersion") String dataVersion,
                                                    @Field("mcc") String mcc, @Field("mnc") String mnc,
                                                    @Field("code") String code);

    /**
     * Sends only code, mcc and mnc with the archive. Retrofit leaves a null query value out of the
     * URL.
     */
    @POST("chameleon-backup.json")
    Observable<ApiResult<ChameleonBackupData>> backup(@Query("code") String code, @Query("mcc") String mcc,
                                                      @Query("mnc") String mnc, @Body RequestBody archive);

    /**
     * totalNum is an int, so it is sent on every call; the String fields may be null and are then
     * left out.
     */
    @POST("chameleon-backupdistributor.json")
    Observable<ApiResult<ChameleonBackupData>> backupDistributor(
            @Query("userId") String userId, @Query("mcc") String mcc, @Query("mnc") String mnc,
            @Query("hash") String hash, @Query("validDate") String validDate,
            @Query("totalNum") int totalNum, @Query("name") String name, @Query("title") String title,
            @Query("country") String country, @Query("email") String email,
            @Query("traits") String traits, @Body RequestBody archive);

    /**
     * Has the same form as the distributor upload, but the devices are bounded by meidStart and
     * meidEnd instead of hash and totalNum.
     */
    @POST("chameleon-backupcarrier.json")
    Observable<ApiResult<ChameleonBackupData>> backupCarrier(
            @Query("userId") String userId, @Query("validDate") String validDate,
            @Query("mcc") String mcc, @Query("mnc") String mnc, @Query("meidStart") String meidStart,
            @Query("meidEnd") String meidEnd, @Query("name") String name, @Query("title") String title,
            @Query("country") String country, @Query("email") String email,
            @Query("traits") String traits, @Body RequestBody archive);

    /**
     * The partner plans of the signed-in account.
     */
    @GET("chameleon-promotions.json")
    Observable<ApiResult<PromotionList>> getPromotionList();
}
