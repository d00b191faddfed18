/*
 * Zip function for the first load. It takes the local page list and the hot-news item, which may
 * be null, and returns the list with the banner prepended by prependItem.
 */
package com.valvovex.user;

import rx.functions.Func2;

import com.valvovex.server.entity.NewsItem;

import java.util.List;

final class TimelineMergeFunc implements Func2 {

    private final TimelineFragment fragment;

    private TimelineMergeFunc(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Func2 create(TimelineFragment fragment) {
        return new TimelineMergeFunc(fragment);
    }

    @Override
    public Object call(Object o, Object o2) {
        return fragment.prependItem((List) o, (NewsItem) o2);
    }
}
