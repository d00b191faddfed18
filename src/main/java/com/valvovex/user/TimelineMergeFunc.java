package com.valvovex.user;

import com.valvovex.server.entity.NewsItem;

import java.util.List;

/**
 * Combines a feed page and a hot news item. The item may be null.
 */
final class TimelineMergeFunc implements c.c.g {

    private final TimelineFragment fragment;

    private TimelineMergeFunc(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.g create(TimelineFragment fragment) {
        return new TimelineMergeFunc(fragment);
    }

    @Override
    public Object a(Object o, Object o2) {
        return fragment.prependItem((List) o, (NewsItem) o2);
    }
}
