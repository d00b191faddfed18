/*
 * Error handler for the first-page load. It passes the Throwable to onLoadError, which hides the
 * list and shows the failure message in the loading frame.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class TimelineErrorHandler implements Action1 {

    private final TimelineFragment fragment;

    private TimelineErrorHandler(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TimelineFragment fragment) {
        return new TimelineErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLoadError((Throwable) o);
    }
}
