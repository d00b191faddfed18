package com.valvovex.server;

import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ShareLinkList;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Takes no parameters: the account is the one whose credentials ApiFactory adds.
 */
public interface ShareLinkService {

    /**
     * The links to share for score; views counts the signed-in account's promotion page visits.
     */
    @GET("promotion-getlinks.json")
    Observable<ApiResult<ShareLinkList>> getShareLinks();
}
