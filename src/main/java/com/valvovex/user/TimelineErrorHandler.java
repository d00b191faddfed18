package com.valvovex.user;

/**
 * Any error from the first-page load shows the error frame.
 */
final class TimelineErrorHandler implements c.c.b_2 {

    private final TimelineFragment fragment;

    private TimelineErrorHandler(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(TimelineFragment fragment) {
        return new TimelineErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLoadError((Throwable) o);
    }
}
