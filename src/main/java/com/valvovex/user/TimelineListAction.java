package com.valvovex.user;

import java.util.List;

/**
 * Delivers the first page, with the banner in front, to the fragment.
 */
final class TimelineListAction implements c.c.b_2 {

    private final TimelineFragment fragment;

    private TimelineListAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(TimelineFragment fragment) {
        return new TimelineListAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onListLoaded((List) o);
    }
}
