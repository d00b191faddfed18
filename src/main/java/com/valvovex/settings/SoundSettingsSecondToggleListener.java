/*
 * Switch listener that forwards each new checked state to the fragment's saveDialSound. The
 * fragment is fixed by create.
 */
package com.valvovex.settings;

import com.valvovex.view.SwitchChangeListener;

final class SoundSettingsSecondToggleListener implements SwitchChangeListener {
    private final SoundSettingsFragment fragment;

    private SoundSettingsSecondToggleListener(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static SwitchChangeListener create(SoundSettingsFragment fragment) {
        return new SoundSettingsSecondToggleListener(fragment);
    }

    @Override
    public void onChanged(boolean checked) {
        // true means the switch is now on.
        this.fragment.saveDialSound(checked);
    }
}
