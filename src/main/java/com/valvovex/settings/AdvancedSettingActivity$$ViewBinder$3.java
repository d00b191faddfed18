package com.valvovex.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click on its view to onClearCache. Rapid repeat clicks inside the debounce window are
 * dropped.
 */
class AdvancedSettingActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final AdvancedSettingActivity$$ViewBinder binder;
    final AdvancedSettingActivity activity;

    AdvancedSettingActivity$$ViewBinder$3(AdvancedSettingActivity$$ViewBinder binder, AdvancedSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClearCache(view);
    }
}
