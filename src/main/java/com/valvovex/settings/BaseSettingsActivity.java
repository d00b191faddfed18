/*
 * Base for settings screens. Each screen edits the shared SettingsManager, and the activity saves
 * it on stop only when it differs from a copy taken at creation.
 */
package com.valvovex.settings;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.valvovex.base.BaseActivity;

/**
 * A base activity for all settings activity.
 */
public abstract class BaseSettingsActivity extends BaseActivity {

    private SettingsManager settingsSnapshot;

    protected SettingsManager settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        settings = SettingsManager.getInstance();
        // The snapshot is taken before any edits, so onStop has something to compare against.
        settingsSnapshot = new SettingsManager(settings);

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views inside it.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        if (!settingsSnapshot.isSameAs(settings)) {
            settings.save();
            // A new snapshot is taken after saving, so the next stop compares against what was
            // just written.
            settingsSnapshot = new SettingsManager(settings);
        }
        super.onStop();
    }

    public SettingsManager getSettings() {
        return settings;
    }

    protected abstract int getLayoutResId();
}
