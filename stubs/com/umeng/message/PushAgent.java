package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Umeng Push 2.x's PushAgent (the SDK is not served by any registry). It talks to no
 * push server: enable() gives this device a token (made once, kept in the app's preferences) and
 * answers through the callback; aliases are kept in the same preferences.
 */
public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** No push server, so there is no debug traffic to show. */
    public void setDebugMode(boolean debugMode) {
    }

    public void onAppStart() {
        prefs.edit().putLong("last_start", System.currentTimeMillis()).apply();
    }

    /**
     * The callback always fires, even offline, since no server is asked.
     */
    public void enable(final IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        final String registered = token;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onRegistered(registered);
            }
        });
    }

    /**
     * Always true: the alias is only stored locally, with no server to refuse it.
     */
    public boolean addAlias(String alias, String type) throws Exception {
        Set<String> aliases = new HashSet<>(prefs.getStringSet("aliases", new HashSet<>()));
        aliases.add(type + ":" + alias);
        prefs.edit().putStringSet("aliases", aliases).apply();
        return true;
    }

    public boolean removeAlias(String alias, String type) throws Exception {
        Set<String> aliases = new HashSet<>(prefs.getStringSet("aliases", new HashSet<>()));
        boolean removed = aliases.remove(type + ":" + alias);
        prefs.edit().putStringSet("aliases", aliases).apply();
        return removed;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
