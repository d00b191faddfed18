package com.valvovex.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click to AboutActivity.onClick. Rapid repeat clicks inside the debounce window are
 * dropped.
 */
class AboutActivity$$ViewBinder$1 extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutActivity$$ViewBinder$1(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
