/*
 * Fetches the share links through ShareLinkService on the io scheduler and keeps the typed
 * ApiResult<ShareLinkList> answer.
 */
package com.valvovex.server;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ShareLinkList;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ShareLinkApi {

    public static Observable<ApiResult<ShareLinkList>> getShareLinks() {
        return ApiFactory.create(ShareLinkService.class)
                .getShareLinks()
                .subscribeOn(Schedulers.io());
    }
}
