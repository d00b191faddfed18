/*
 * Switch listener that hands each new checked state of the 24-hour switch to the activity's
 * saveUse24HourFormat.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class TimeAndTempToggleListener implements SwitchChangeListener {
    private final TimeAndTempSettingsActivity activity;

    private TimeAndTempToggleListener(TimeAndTempSettingsActivity activity) {
        this.activity = activity;
    }

    public static SwitchChangeListener create(TimeAndTempSettingsActivity activity) {
        return new TimeAndTempToggleListener(activity);
    }

    @Override
    public void onChanged(boolean checked) {
        // true selects the 24-hour format.
        this.activity.saveUse24HourFormat(checked);
    }
}
