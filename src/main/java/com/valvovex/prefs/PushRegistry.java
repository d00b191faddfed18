package com.valvovex.prefs;

import android.content.Context;

import c.f_2;
import c.h_2;
import c.r;

import com.valvovex.LauncherApplication;
import com.umeng.message.PushAgent;

public class PushRegistry {

    // enables the push agent and emits the device token once it is registered
    public static f_2<String> registerForToken(final Context context) {
        final PushAgent instance = PushAgent.getInstance(context);
        instance.setDebugMode(false);
        return f_2.a(new h_2() {
            @Override
            public void call(Object o) {
                r<? super String> subscriber = (r) o;
                instance.enable(RegisterCallback.create(subscriber));
            }
        });
    }

    public static boolean addAlias(String alias) {
        boolean result = false;
        final PushAgent instance = PushAgent.getInstance(LauncherApplication.getInstance());
        try {
            result = instance.addAlias(alias, "LargeLauncher");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean replaceAlias(String oldAlias, String newAlias) {
        boolean result = false;
        final PushAgent instance = PushAgent.getInstance(LauncherApplication.getInstance());
        try {
            instance.removeAlias(oldAlias, "LargeLauncher");
            result = instance.addAlias(newAlias, "LargeLauncher");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
