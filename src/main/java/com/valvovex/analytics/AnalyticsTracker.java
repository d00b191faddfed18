/*
 * Sends analytics to two backends: a lazily built Google Analytics tracker for screen views, and
 * MobclickAgent for page timing, activity resume and pause, and custom events. init configures
 * MobclickAgent and builds the tracker, which trackScreen then reads straight from the static
 * field, so init or getTracker must run before trackScreen.
 */
package com.valvovex.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsTracker {

    /**
     * Built once by getTracker and kept for the life of the process; null until then.
     */
    private static Tracker tracker;

    public static void init() {

        // Turns off MobclickAgent's own crash capture and automatic activity timing, so page
        // timing comes only from the onPageStart and onPageEnd calls below.
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.openActivityDurationTrack(false);

        getTracker();

        AnalyticsConfig.enableEncrypt(true);
        MobclickAgent.setDebugMode(false);
    }

    public static void trackScreen(String screenName) {

        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        MobclickAgent.onPageStart(screenName);
    }

    /**
     * Pairs with onActivityPause: both name the page by the activity's fully qualified class name,
     * so each start matches its end.
     */
    public static void onActivityResume(Activity activity){
        MobclickAgent.onPageStart(activity.getClass().getName());
        MobclickAgent.onResume(activity);
    }

    public static void onActivityPause(Activity activity){
        MobclickAgent.onPageEnd(activity.getClass().getName());
        MobclickAgent.onPause(activity);
    }

    /**
     * Synchronized so that concurrent first calls build only one tracker, from the application
     * instance and the app_tracker XML config; dry run is off, so hits are sent.
     */
    public static synchronized Tracker getTracker() {
        if(tracker == null){
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(LauncherApplication.getInstance());
            analytics.setDryRun(false);

            tracker = analytics.newTracker(R.xml.app_tracker);
        }

        return tracker;
    }

    public static void trackEvent(Context context, String event, HashMap<String, String> label){
        MobclickAgent.onEvent(context, event, label);
    }

    public static void trackEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
