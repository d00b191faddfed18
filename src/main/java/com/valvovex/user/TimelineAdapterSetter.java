/*
 * Appends each page list emitted by an RxJava stream to the timeline adapter through addItems.
 * TimelineFragment uses it for load-more results.
 */
package com.valvovex.user;

import rx.functions.Action1;

import java.util.List;

final class TimelineAdapterSetter implements Action1 {

    private final TimelineAdapter adapter;

    private TimelineAdapterSetter(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(TimelineAdapter adapter) {
        return new TimelineAdapterSetter(adapter);
    }

    @Override
    public void call(Object o) {
        adapter.addItems((List) o);
    }
}
