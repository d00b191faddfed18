/*
 * Switch listener that passes each new checked state to the activity's onDialSoundChanged. The
 * activity is fixed when create builds the listener.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class PhoneSettingsToggleOneListener implements SwitchChangeListener {
    private final PhoneSettingsActivity activity;

    private PhoneSettingsToggleOneListener(PhoneSettingsActivity activity) {
        this.activity = activity;
    }

    public static SwitchChangeListener create(PhoneSettingsActivity activity) {
        return new PhoneSettingsToggleOneListener(activity);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.activity.onDialSoundChanged(checked);
    }
}
