/*
 * Switch listener that passes each new checked state to saveHideAppName on the activity captured
 * by create.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class ThemeToggleListener implements SwitchChangeListener {
    private final ThemeActivity activity;

    private ThemeToggleListener(ThemeActivity activity) {
        this.activity = activity;
    }

    public static SwitchChangeListener create(ThemeActivity activity) {
        return new ThemeToggleListener(activity);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.activity.saveHideAppName(checked);
    }
}
