/*
 * The constructor is private, so instances come from of(), typed as the plain SwipeRefreshLayout
 * listener. Each instance stays tied to the single BaseFeedAdapter passed in.
 */
package com.valvovex.view;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Adapts SwipeRefreshLayout.OnRefreshListener by forwarding its onRefresh() callback to BaseFeedAdapter.onRefresh().
 */
final class ListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {
    private final BaseFeedAdapter handler;

    private ListenerAdapter(BaseFeedAdapter handler) {
        this.handler = handler;
    }

    public static SwipeRefreshLayout.OnRefreshListener of(BaseFeedAdapter handler) {
        return new ListenerAdapter(handler);
    }

    @Override
    public void onRefresh() {
        handler.onRefresh();
    }
}
