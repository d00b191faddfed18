/*
 * Posted by reload on the RecyclerView, so the full first-page request, with its cursor reset,
 * runs from the main thread's message loop.
 */
package com.valvovex.user;

final class TimelineReloadRunnable implements Runnable {

    private final TimelineFragment fragment;

    private TimelineReloadRunnable(TimelineFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(TimelineFragment fragment) {
        return new TimelineReloadRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.requestFirstPage();
    }
}
