/*
 * Timed refresh task, posted two hours after a load. It starts a hot-news fetch through the
 * fragment's scheduleAutoRefresh.
 */
package com.valvovex.user;

final class TimelineLoadRunnable implements Runnable {

    private final TimelineFragment fragment;

    private TimelineLoadRunnable(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(TimelineFragment fragment) {
        return new TimelineLoadRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.scheduleAutoRefresh();
    }
}
