package com.valvovex.view;

import android.support.v4.widget.ba;

/**
 * Adapts ba by forwarding its a() callback to BaseFeedAdapter.refresh().
 */
final class ListenerAdapter implements ba {
    private final BaseFeedAdapter handler;

    private ListenerAdapter(BaseFeedAdapter handler) {
        this.handler = handler;
    }

    public static ba of(BaseFeedAdapter handler) {
        return new ListenerAdapter(handler);
    }

    @Override
    public void a() {
        handler.refresh();
    }
}
