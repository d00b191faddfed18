package com.valvovex.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.l;
import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.umeng.a.a_2;
import com.umeng.a.b_2;

import java.util.HashMap;

/**
 * Static holder for the analytics tracker. init() must run before trackScreen(), which reads the
 * field directly rather than through getTracker().
 */
public class AnalyticsTracker {

    private static l tracker;

    /**
     * The order of the calls is kept as written; getTracker() is called here so that the tracker
     * field is set before any screen is tracked.
     */
    public static void init() {

        b_2.a(false);
        b_2.b(false);

        getTracker();

        a_2.a(true);
        b_2.c(false);
    }

    /**
     * Throws NullPointerException if init() or getTracker() has not run yet, because tracker is
     * still null.
     */
    public static void trackScreen(String screenName) {

        tracker.a(screenName);
        tracker.a(new i().a());

        b_2.a(screenName);
    }

    public static void onActivityResume(Activity activity){
        b_2.a(activity.getClass().getName());
        b_2.b(activity);
    }

    public static void onActivityPause(Activity activity){
        b_2.b(activity.getClass().getName());
        b_2.a(activity);
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker. Later calls return the
     * same instance.
     */
    public static synchronized l getTracker() {
        if(tracker == null){
            c_2 analytics = c_2.a(LauncherApplication.getInstance());
            analytics.a(false);

            tracker = analytics.a(R.xml.app_tracker);
        }

        return tracker;
    }

    public static void trackEvent(Context context, String event, HashMap<String, String> label){
        b_2.a(context, event, label);
    }

    public static void trackEvent(Context context, String event) {
        b_2.a(context, event);
    }
}
