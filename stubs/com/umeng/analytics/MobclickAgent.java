package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng Analytics 5.x's MobclickAgent. The 6.0.1 jar on Maven Central lacks the 5.x
 * AnalyticsConfig.enableEncrypt that the app calls and sends sessions and events to Umeng's
 * servers, so this one sends nothing: it takes the calls and writes them to the log.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debugMode;

    /**
     * Ignored: no crash handler is installed, whatever the argument.
     */
    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onPageStart(String page) {
        log("page start " + page);
    }

    public static void onPageEnd(String page) {
        log("page end " + page);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        log("event " + eventId + " " + attributes);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
