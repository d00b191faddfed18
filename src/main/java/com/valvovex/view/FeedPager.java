package com.valvovex.view;

/**
 * Start/stop contract, with isRunning letting callers query the current state.
 */
public interface FeedPager {

    void onStart();

    void onStop();

    boolean isRunning();
}
