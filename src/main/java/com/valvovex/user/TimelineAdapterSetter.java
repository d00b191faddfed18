package com.valvovex.user;

import java.util.List;

/**
 * Appends a later page to the adapter.
 */
final class TimelineAdapterSetter implements c.c.b_2 {

    private final TimelineAdapter adapter;

    private TimelineAdapterSetter(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    public static c.c.b_2 create(TimelineAdapter adapter) {
        return new TimelineAdapterSetter(adapter);
    }

    @Override
    public void call(Object o) {
        adapter.addItems((List) o);
    }
}
