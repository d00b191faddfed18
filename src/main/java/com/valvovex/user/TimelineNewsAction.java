package com.valvovex.user;

import com.valvovex.server.entity.NewsItem;

/**
 * The value may be null; onNewItem ignores null.
 */
final class TimelineNewsAction implements c.c.b_2 {

    private final TimelineFragment fragment;

    private TimelineNewsAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(TimelineFragment fragment) {
        return new TimelineNewsAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onNewItem((NewsItem) o);
    }
}
