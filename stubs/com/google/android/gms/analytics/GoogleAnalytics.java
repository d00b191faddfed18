package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Play services Analytics' GoogleAnalytics (play-services-analytics is not
 * served by Maven Central): makes trackers from a tracker configuration XML; nothing is sent.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;
    private boolean dryRun;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context);
        }
        return instance;
    }

    /**
     * Stored only; hits are never sent anyway.
     */
    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker(context, configResId);
    }
}
