/*
 * Stateless mapper that reduces a news list to its first NewsItem, or to null when the list is
 * null or empty.
 */
package com.valvovex.user;

import rx.functions.Func1;

import java.util.List;

final class TimelineFirstItemFunc implements Func1 {

    private static final TimelineFirstItemFunc INSTANCE = new TimelineFirstItemFunc();

    private TimelineFirstItemFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TimelineFragment.firstNewsItem((List) o);
    }
}
