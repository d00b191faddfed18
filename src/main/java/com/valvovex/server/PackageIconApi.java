/*
 * Requests icon data for a list of package names on the IO scheduler, then removes packages that
 * have no icons before emitting the result.
 */
package com.valvovex.server;

import rx.Observable;
import rx.schedulers.Schedulers;

import com.valvovex.common.log.GsonUtils;
import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.IconList;

import java.util.List;

public class PackageIconApi {

    public static Observable<ApiResult<IconList>> getPackageIcons(List<String> packages) {
        // The list is sent as one JSON text in a single form field rather than as repeated fields.
        String jsonIds = GsonUtils.toJson(packages);
        return ApiFactory.create(PackageIconService.class)
                .fetchPackageIcons(jsonIds)
                .subscribeOn(Schedulers.io())
                .map(PackageIconFilterFunc.getInstance());
    }

}
