/*
 * Retrofit endpoint that fetches a URL given per call as a streamed body, not read into memory
 * first.
 */
package com.valvovex.server;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface FileDownloadService {

    @GET
    @Streaming
    Observable<ResponseBody> getFileStream(@Url String url);
}
