/*
 * Receives the result of a timed hot-news fetch, which may be null, and passes it to onNewItem,
 * which pins a banner and re-arms the timer.
 */
package com.valvovex.user;

import rx.functions.Action1;

import com.valvovex.server.entity.NewsItem;

final class TimelineNewsAction implements Action1 {

    private final TimelineFragment fragment;

    private TimelineNewsAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TimelineFragment fragment) {
        return new TimelineNewsAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onNewItem((NewsItem) o);
    }
}
