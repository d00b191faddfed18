/*
 * Adapts an RxJava Action1 so that each emitted value reaches onContactsPicked on the activity
 * fixed at creation.
 */
package com.valvovex.settings;

import rx.functions.Action1;

final class AdvancedSettingsCallback implements Action1 {
    private final AdvancedSettingActivity activity;

    private AdvancedSettingsCallback(AdvancedSettingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(AdvancedSettingActivity activity) {
        return new AdvancedSettingsCallback(activity);
    }

    @Override
    public void call(Object result) {
        // The value is passed on without a cast, just as the stream emitted it.
        this.activity.onContactsPicked(result);
    }
}
