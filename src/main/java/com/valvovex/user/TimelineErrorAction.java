/*
 * Error handler for load-more requests. It passes the Throwable to onLoadFailed, which clears
 * hasMore and hands the adapter a null list.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class TimelineErrorAction implements Action1 {

    private final TimelineFragment fragment;

    private TimelineErrorAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TimelineFragment fragment) {
        return new TimelineErrorAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLoadFailed((Throwable) o);
    }
}
