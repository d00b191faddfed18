/*
 * Holds the app's settings in one PreferenceSettings object, shared through a lazily created
 * singleton. It reads them from the default SharedPreferences and writes them back. Screens change
 * values through the setters. save then commits every field, posts this manager on its EventBus
 * and broadcasts the new settings in an Intent. Copies made with the copy constructor act as
 * snapshots: isSameAs compares the wrapped settings, which is how a caller tells whether anything
 * changed before saving.
 */
package com.valvovex.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.valvovex.LauncherApplication;
import com.valvovex.event.EventBus;
import com.valvovex.pay.AdvancedFeatures;

public class SettingsManager {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static SettingsManager instance;

    /**
     * All getters and setters read and write this object directly, and getSettings hands out the
     * same reference.
     */
    private PreferenceSettings settings;

    /**
     * Set in the context constructor; save posts this manager on it.
     */
    private EventBus analytics;

    public SettingsManager(SettingsManager other) {
        // Copies only the settings, through PreferenceSettings.clone, for use as a snapshot that
        // isSameAs can compare against.
        this.settings = other.settings.clone();
    }

    private SettingsManager(Context context) {
        settings = new PreferenceSettings();
        // The fresh object must exist first, because loadFromPreferences writes into it.
        loadFromPreferences(context);
        analytics = new EventBus();
    }

    public static SettingsManager getInstance() {
        // Uses the application object as the context for the first-time load.
        return getInstance(LauncherApplication.getInstance());
    }

    public static SettingsManager getInstance(Context context) {

        // Double-checked lock. The outer check skips locking once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers. The context
        // matters only on the first call; later calls return the existing manager whatever they
        // pass.
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager(context);
                }
            }
        }

        return instance;
    }

    public PreferenceSettings getSettings() {
        return settings;
    }

    /**
     * Copies field by field into the held object instead of replacing it, so references from
     * getSettings stay valid. The SOS array is assigned by reference.
     */
    public void applySettings(PreferenceSettings settings) {
        this.settings.tempUnit = settings.tempUnit;
        this.settings.use24HourFormat = settings.use24HourFormat;
        this.settings.useDialSound = settings.useDialSound;
        this.settings.speakIncomingNumber = settings.speakIncomingNumber;
        this.settings.speakTextEnabled = settings.speakTextEnabled;
        this.settings.launcherLockEnabled = settings.launcherLockEnabled;
        this.settings.sosContactLookupUris = settings.sosContactLookupUris;
        this.settings.hideAppName = settings.hideAppName;
        this.settings.showCallUi = settings.showCallUi;
    }

    /**
     * Every key has a default, so with nothing stored the unit reads °C, the grid type 0 and every
     * flag false.
     */
    public void loadFromPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        settings.tempUnit = preferences.getString("temp_degrees", "\u00b0C");
        settings.use24HourFormat = preferences.getBoolean("use_24_hour_format", false);
        settings.useDialSound = preferences.getBoolean("call_sound", false);
        settings.speakIncomingNumber = preferences.getBoolean("speak_incoming_call", false);
        settings.speakTextEnabled = preferences.getBoolean("enable_speak_text", false);
        settings.launcherLockEnabled = preferences.getBoolean("launcher_locker_enabled", false);
        settings.launcherGridType = preferences.getInt("launcher_grid_type", 0);
        settings.hideAppName = preferences.getBoolean("hide_appName", false);
        settings.showCallUi = preferences.getBoolean("show_call_ui", false);

        // An absent or empty stored string leaves sosContactLookupUris as it was. Otherwise the
        // string is split on commas, so "a,b" gives two entries, "a" and "b".
        String sosLookupList = preferences.getString("sos_lookup_key", null);
        if (!TextUtils.isEmpty(sosLookupList)) {
            settings.sosContactLookupUris = sosLookupList.split(",");
        }
    }

    public EventBus getAnalytics() {
        return this.analytics;
    }

    @SuppressLint("CommitPrefEdits")
    public void save() {
        // Joins the SOS entries with commas and no trailing separator, so three entries a, b and c
        // become "a,b,c". A null array is stored as the empty string, which loadFromPreferences
        // then skips.
        StringBuilder sb = new StringBuilder();
        if (settings.sosContactLookupUris != null) {
            int length = settings.sosContactLookupUris.length;
            for (int i = 0; i < length; i++) {
                sb.append(settings.sosContactLookupUris[i]);
                if (i != length - 1) {
                    sb.append(",");
                }
            }
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.getInstance());
        // commit is synchronous, so the preferences are written before the event and the broadcast
        // below go out.
        sharedPreferences
                .edit()
                .putBoolean("use_24_hour_format", settings.use24HourFormat)
                .putString("temp_degrees", settings.tempUnit)
                .putBoolean("call_sound", settings.useDialSound)
                .putBoolean("speak_incoming_call", settings.speakIncomingNumber)
                .putBoolean("enable_speak_text", settings.speakTextEnabled)
                .putBoolean("launcher_locker_enabled", settings.launcherLockEnabled)
                .putString("sos_lookup_key", sb.toString())
                .putInt("launcher_grid_type", settings.launcherGridType)
                .putBoolean("hide_appName", settings.hideAppName)
                .putBoolean("show_call_ui", settings.showCallUi)
                .commit();

        // Posts this manager itself, so subscribers read its current state through the getters.
        analytics.post(this);

        // The settings object travels as an extra, so receivers get the new values without
        // rereading preferences.
        Intent intent = new Intent("com.valvovex.largelauncher.preference.ACTION_PREFERENCE_CHANGED");
        intent.putExtra("com.valvovex.largelauncher.preference.EXTRA_NEW_SETTINGS", settings);
        LauncherApplication.getInstance().sendBroadcast(intent);
    }

    public String getTempUnit() {
        return settings.tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        settings.tempUnit = tempUnit;
    }

    public boolean isUse24HourFormat() {
        return settings.use24HourFormat;
    }

    public void setUse24HourFormat(boolean use24HourFormat) {
        settings.use24HourFormat = use24HourFormat;
    }

    public boolean isUseDialSound() {
        return settings.useDialSound;
    }

    public void setUseDialSound(boolean useDialSound) {
        settings.useDialSound = useDialSound;
    }

    public boolean isSpeakIncomingNumber() {
        return settings.speakIncomingNumber;
    }

    public void setSpeakIncomingNumber(boolean speakIncomingNumber) {
        settings.speakIncomingNumber = speakIncomingNumber;
    }

    public boolean isSpeakTextEnabled() {
        // When the enable_tts feature is locked, reading this getter also writes false into the
        // stored value, so a later save persists false.
        if (!AdvancedFeatures.getInstance().isFeatureUnlocked("enable_tts")) {
            settings.speakTextEnabled = false;
        }

        return settings.speakTextEnabled;
    }

    public void setSpeakTextEnabled(boolean speakTextEnabled) {
        settings.speakTextEnabled = speakTextEnabled;
    }

    public boolean isLauncherLockEnabled() {
        // Same rule as isSpeakTextEnabled, using the launcher_lock feature.
        if (!AdvancedFeatures.getInstance().isFeatureUnlocked("launcher_lock")) {
            settings.launcherLockEnabled = false;
        }

        return settings.launcherLockEnabled;
    }

    public void setLauncherLockEnabled(boolean launcherLockEnabled) {
        settings.launcherLockEnabled = launcherLockEnabled;
    }

    public int getLauncherGridType() {
        return settings.launcherGridType;
    }

    public void setLauncherGridType(int launcherGridType) {
        settings.launcherGridType = launcherGridType;
    }

    public boolean isHideAppName() {
        return settings.hideAppName;
    }

    public void setHideAppName(boolean hideAppName) {
        settings.hideAppName = hideAppName;
    }

    public boolean isShowCallUi() {
        return settings.showCallUi;
    }

    public void setShowCallUi(boolean showCallUi) {
        settings.showCallUi = showCallUi;
    }

    public String[] getSosContactLookupUris() {
        return settings.sosContactLookupUris;
    }

    public void setSosContactLookupUris(String[] sosContactLookupUris) {
        settings.sosContactLookupUris = sosContactLookupUris;
    }

    public boolean isSameAs(SettingsManager another) {
        // A null argument counts as different. Otherwise the answer is whatever
        // PreferenceSettings.equals decides.
        return another != null && settings.equals(another.settings);
    }
}
