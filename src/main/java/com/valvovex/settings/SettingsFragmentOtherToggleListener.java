/*
 * Switch listener that forwards each new checked state to applySpeakText on the fragment passed to
 * create.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class SettingsFragmentOtherToggleListener implements SwitchChangeListener {
    private final SettingsFragment fragment;

    private SettingsFragmentOtherToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static SwitchChangeListener create(SettingsFragment fragment) {
        return new SettingsFragmentOtherToggleListener(fragment);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.fragment.applySpeakText(checked);
    }
}
