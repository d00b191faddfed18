package com.valvovex.user;

import c.h_2;

/**
 * Captures the cursor when built, so later changes to the fragment's fields do not affect this
 * query.
 */
final class TimelineLoadSubscriber implements h_2 {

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

    public static h_2 create(TimelineFragment fragment, long lastId, long lastTime, int pageSize) {
        return new TimelineLoadSubscriber(fragment, lastId, lastTime, pageSize);
    }

    @Override
    public void call(Object o) {
        fragment.queryLocalPage(lastId, lastTime, pageSize, (c.r) o);
    }
}
