package com.valvovex.server;

import com.valvovex.server.entity.NewsItem;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The news list is not wrapped in ApiResult, so a failed request reaches the subscriber only as an
 * error of the Observable.
 */
public interface NewsService {

    /**
     * A null category asks for the hot news of all categories. The answer is a plain list.
     */
    @GET("news-list.json")
    Observable<List<NewsItem>> getNews(@Query("category") String categoryId, @Query("count") int count,
                                       @Query("offset") int offset, @Query("refreshThumb") boolean refreshThumb);
}
