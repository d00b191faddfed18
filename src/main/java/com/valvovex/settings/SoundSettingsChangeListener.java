/*
 * Result listener that passes the boolean outcome to the fragment's onTtsRegistered. It is bound
 * to one fragment at creation.
 */
package com.valvovex.settings;

import com.valvovex.common.ResultListener;

final class SoundSettingsChangeListener implements ResultListener {
    private final SoundSettingsFragment fragment;

    private SoundSettingsChangeListener(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static ResultListener create(SoundSettingsFragment fragment) {
        return new SoundSettingsChangeListener(fragment);
    }

    @Override
    public void onResult(boolean result) {
        // true reports success from whatever produced the result.
        this.fragment.onTtsRegistered(result);
    }
}
