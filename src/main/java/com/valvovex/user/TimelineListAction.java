/*
 * Delivers the merged first page, banner included, to onListLoaded on the main thread, where it
 * replaces the adapter's items.
 */
package com.valvovex.user;

import rx.functions.Action1;

import java.util.List;

final class TimelineListAction implements Action1 {

    private final TimelineFragment fragment;

    private TimelineListAction(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TimelineFragment fragment) {
        return new TimelineListAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onListLoaded((List) o);
    }
}
