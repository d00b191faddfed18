package com.valvovex.view;

/**
 * Paging contract of a feed: pull to refresh, load the next page, and whether one is left.
 */
public interface FeedPager {

    void onRefresh();

    void onLoadMore();

    boolean canLoadMore();
}
