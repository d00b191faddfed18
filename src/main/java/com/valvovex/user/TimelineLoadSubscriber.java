/*
 * OnSubscribe that runs one local page query each time it is subscribed. The cursor and page size
 * are fixed when it is created, so a repeated subscription repeats the same query. The Subscriber
 * goes to queryLocalPage, which emits the item list once and completes.
 */
package com.valvovex.user;

import rx.Observable;
import rx.Subscriber;

final class TimelineLoadSubscriber implements Observable.OnSubscribe {

    private final TimelineFragment fragment;

    private final long lastId;
    private final long lastTime;
    private final int pageSize;

    private TimelineLoadSubscriber(TimelineFragment fragment, long lastId, long lastTime, int pageSize) {
        this.fragment = fragment;
        this.lastId = lastId;
        this.lastTime = lastTime;
        this.pageSize = pageSize;
    }

    public static Observable.OnSubscribe create(TimelineFragment fragment, long lastId, long lastTime, int pageSize) {
        return new TimelineLoadSubscriber(fragment, lastId, lastTime, pageSize);
    }

    @Override
    public void call(Object o) {
        fragment.queryLocalPage(lastId, lastTime, pageSize, (Subscriber) o);
    }
}
