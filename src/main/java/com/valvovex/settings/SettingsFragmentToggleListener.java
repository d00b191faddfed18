/*
 * Switch listener that forwards each new checked state to applyLauncherLock on the fragment passed
 * to create.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class SettingsFragmentToggleListener implements SwitchChangeListener {
    private final SettingsFragment fragment;

    private SettingsFragmentToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static SwitchChangeListener create(SettingsFragment fragment) {
        return new SettingsFragmentToggleListener(fragment);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.fragment.applyLauncherLock(checked);
    }
}
