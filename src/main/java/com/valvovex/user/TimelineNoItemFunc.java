package com.valvovex.user;

/**
 * Turns any error into null.
 */
final class TimelineNoItemFunc implements c.c.f {

    private static final TimelineNoItemFunc INSTANCE = new TimelineNoItemFunc();

    private TimelineNoItemFunc() {}

    public static c.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TimelineFragment.noNewsItem((Throwable) o);
    }
}
