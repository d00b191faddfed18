/*
 * Posts a message through MessageService on the io scheduler and casts the ApiResult<Object>
 * answer to the raw ApiResult type that callers receive.
 */
package com.valvovex.server;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.ApiResult;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MessageApi {

    /**
     * Sends a feedback message to the server.
     */
    public static Observable<ApiResult> postMessage(String name, String content, String email) {
        return ApiFactory.create(MessageService.class)
                .postMessage(name, content, email)
                .subscribeOn(Schedulers.io())
                .cast(ApiResult.class);
    }
}
