/*
 * Switch listener that calls the activity's setShowCallUi directly with each new checked state.
 * The activity is fixed by create.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class PhoneSettingsToggleTwoListener implements SwitchChangeListener {
    private final PhoneSettingsActivity activity;

    private PhoneSettingsToggleTwoListener(PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    public static SwitchChangeListener create(PhoneSettingsActivity activity) {
        return new PhoneSettingsToggleTwoListener(activity);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.activity.setShowCallUi(checked);
    }
}
