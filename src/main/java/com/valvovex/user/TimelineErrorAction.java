package com.valvovex.user;

/**
 * Used by onLoadMore; a failed page stops further paging.
 */
final class TimelineErrorAction implements c.c.b_2 {

    private final TimelineFragment fragment;

    private TimelineErrorAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(TimelineFragment fragment) {
        return new TimelineErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLoadFailed((Throwable) o);
    }
}
