/*
 * Click listener bound to one TimelineItem. A tap calls the adapter's openFeed with that item and
 * the tapped view, so one adapter method serves every row.
 */
package com.valvovex.user;

import android.view.View;

final class TimelineItemClickListener implements View.OnClickListener {

    private final TimelineItem item;
    private final TimelineAdapter adapter;

    private TimelineItemClickListener(TimelineAdapter adapter, TimelineItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(TimelineAdapter adapter, TimelineItem item) {
        return new TimelineItemClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.openFeed(item, v);
    }
}
