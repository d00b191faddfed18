/*
 * Error fallback for the hot-news fetch: any Throwable becomes a null item, so downstream code
 * sees no banner instead of an error.
 */
package com.valvovex.user;

import rx.functions.Func1;

final class TimelineNoItemFunc implements Func1 {

    private static final TimelineNoItemFunc INSTANCE = new TimelineNoItemFunc();

    private TimelineNoItemFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TimelineFragment.noNewsItem((Throwable) o);
    }
}
