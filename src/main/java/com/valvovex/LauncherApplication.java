package com.valvovex;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.umeng.message.PushAgent;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.tts.TtsManager;
import com.valvovex.server.UserApi;
import com.valvovex.user.NotificationClickHandler;

/**
 * The application: starts analytics, push and speech, and holds the user.
 */
public class LauncherApplication extends Application {

    private static LauncherApplication instance;

    /** Never null: the saved user, or an empty one until the user registers or logs in. */
    private UserApi.User user;

    public static LauncherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so LauncherAppState.getInstance() works from here on. Before this it returns
        // null.
        instance = this;
        // Keeps the rule that user is never null.
        user = UserApi.loadUser(this);
        if (user == null) {
            user = new UserApi.User();
        }
        AnalyticsTracker.init();
        PushAgent.getInstance(this).setNotificationClickHandler(new NotificationClickHandler());
        TtsManager.getInstance();
    }

    /** Named so because ContextWrapper already has a getUser(), of another type. */
    public UserApi.User getCurrentUser() {
        return user;
    }

    public void setUser(UserApi.User user) {
        this.user = user;
        UserApi.saveUser(this, user, true);
    }

    /** Logged in means the server gave the user an id and a token, as the personal tab checks. */
    public boolean isLoggedIn() {
        // An empty user has no id or token, so it counts as logged out.
        return !TextUtils.isEmpty(user.id) && !TextUtils.isEmpty(user.token);
    }

    /** Starts the home screen again from the settings and databases as they are now. */
    public void restartApp() {
        // The reload has to come before the start, so the new activity reads settings and
        // databases afresh.
        LauncherAppState.getModel().forceReload();
        Intent intent = new Intent(this, Launcher.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK ends
        // the old home screen so only the new one remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** A restore has replaced the databases, settings and theme: the home screen reads them again. */
    public void onRestoreCompleted() {
        restartApp();
    }
}
