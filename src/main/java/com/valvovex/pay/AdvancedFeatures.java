package com.valvovex.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.event.EventBus;
import com.valvovex.event.FeatureHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The paid features this device has unlocked, kept in the app's preferences. A feature is
 * unlocked only through unlockFeature/unlockFeatures: a completed purchase, an exchange for score,
 * a restored backup or a partner plan. Each change is posted on the bus as a FeatureHolder, and
 * unlocking "ad_free" also as an AdFreeEvent.
 */
public class AdvancedFeatures {
    private static final String PREFS = "advanced_features";
    private static final String KEY_UNLOCKED = "unlocked";
    private static final String AD_FREE = "ad_free";

    private static AdvancedFeatures instance;

    /**
     * Lazily created; the lock keeps two threads from creating two instances.
     */
    public static synchronized AdvancedFeatures getInstance() {
        if (instance == null) {
            instance = new AdvancedFeatures();
        }
        return instance;
    }

    /** The Play public key that purchases are verified with; empty when the build has none. */
    public static String getIabKey() {
        return LauncherApplication.getInstance().getString(R.string.iab_public_key);
    }

    public boolean isFeatureUnlocked(String sku) {
        return unlocked().contains(sku);
    }

    public boolean isAdFreeEnable() {
        return isFeatureUnlocked(AD_FREE);
    }

    public void unlockFeature(String sku) {
        unlockFeatures(Collections.singleton(sku));
    }

    public void unlockFeatures(Set<String> skus) {
        boolean adFree;
        synchronized (this) {
            // The set from getStringSet must not be modified, so a copy is changed and stored.
            Set<String> unlocked = new HashSet<>(unlocked());
            // True only when this call newly adds "ad_free", so unlocking it again posts no second
            // AdFreeEvent.
            adFree = !unlocked.contains(AD_FREE) && skus.contains(AD_FREE);
            unlocked.addAll(skus);
            // The lock keeps two concurrent unlocks from overwriting each other's SKUs. apply()
            // writes to disk later, but the in-memory preferences hold the new set at once.
            preferences().edit().putStringSet(KEY_UNLOCKED, unlocked).apply();
        }
        // Events are posted outside the lock.
        getRxBus().post(new FeatureHolder(this));
        if (adFree) {
            getRxBus().post(new AdFreeEvent());
        }
    }

    public Collection<String> getAllUnlockedFeatures() {
        return new ArrayList<>(unlocked());
    }

    public int getUnlockedFeatureCount() {
        return unlocked().size();
    }

    /**
     * The features are read from the preferences on every call, so there is nothing to reload;
     * with notify, the bus's listeners are told (a FeatureHolder) to read them again.
     */
    public void refresh(Context context, boolean notify) {
        if (notify) {
            getRxBus().post(new FeatureHolder(this));
        }
    }

    public EventBus getRxBus() {
        return EventBus.getInstance();
    }

    private static Set<String> unlocked() {
        // An empty set when nothing has been unlocked yet.
        return preferences().getStringSet(KEY_UNLOCKED, Collections.<String>emptySet());
    }

    private static SharedPreferences preferences() {
        return LauncherApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
