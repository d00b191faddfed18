/*
 * Rx action for the activity's event bus subscription; it passes every event to
 * BaseActivity.handleSettingEvent, which reacts only to ToggleFlag.
 */
package com.valvovex.base;

import rx.functions.Action1;

final class SubscriptionCallback implements Action1 {
    private final BaseActivity activity;

    private SubscriptionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseActivity activity) {
        return new SubscriptionCallback(activity);
    }

    @Override
    public void call(Object event) {
        activity.handleSettingEvent(event);
    }
}
