package com.valvovex.user;

import java.util.List;

/**
 * Stateless shared mapper from a news list to its first item, or null.
 */
final class TimelineFirstItemFunc implements c.c.f {

    private static final TimelineFirstItemFunc INSTANCE = new TimelineFirstItemFunc();

    private TimelineFirstItemFunc() {}

    public static c.c.f getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return TimelineFragment.firstNewsItem((List) o);
    }
}
