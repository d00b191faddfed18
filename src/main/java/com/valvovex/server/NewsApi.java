/*
 * Eagerly created singleton that fetches a page of NewsItems through NewsService, subscribing on
 * the io scheduler; it holds no state of its own, so each getNews call stands alone.
 */
package com.valvovex.server;

import com.valvovex.network.ApiFactory;
import com.valvovex.server.entity.NewsItem;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NewsApi {

    private static final NewsApi INSTANCE = new NewsApi();

    public static NewsApi getInstance() {
        return INSTANCE;
    }

    /**
     * count items from offset; refreshThumb asks for newly made thumbnails.
     */
    public Observable<List<NewsItem>> getNews(String categoryId, int count, int offset, boolean refreshThumb) {
        return ApiFactory.create(NewsService.class)
                .getNews(categoryId, count, offset, refreshThumb)
                .subscribeOn(Schedulers.io());
    }
}
