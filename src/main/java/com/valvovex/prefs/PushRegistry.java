/*
 * Wraps the push agent: registerForToken turns registration into an Observable of the device
 * token, and the other two methods manage the account alias under the alias type "LargeLauncher".
 */
package com.valvovex.prefs;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

import com.valvovex.LauncherApplication;
import com.umeng.message.PushAgent;

public class PushRegistry {

    // enables the push agent and emits the device token once it is registered
    public static Observable<String> registerForToken(final Context context) {
        // Debug mode is switched off when the Observable is built, before anyone subscribes.
        final PushAgent instance = PushAgent.getInstance(context);
        instance.setDebugMode(false);
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber<? super String> subscriber = (Subscriber) o;
                // Each subscription calls enable again with a callback bound to that subscriber;
                // the stream emits the token once and completes, and it has no error path, so it
                // stays silent if registration never finishes.
                instance.enable(RegisterCallback.create(subscriber));
            }
        });
    }

    public static boolean onRegistered(String alias) {
        boolean result = false;
        final PushAgent instance = PushAgent.getInstance(LauncherApplication.getInstance());
        try {
            // Uses the application instance instead of a passed context; any exception is printed
            // and reported as false.
            result = instance.addAlias(alias, "LargeLauncher");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean onAccountChanged(String oldAlias, String newAlias) {
        boolean result = false;
        final PushAgent instance = PushAgent.getInstance(LauncherApplication.getInstance());
        try {
            // The old alias is removed first and its outcome ignored; the return value reflects
            // only adding the new alias.
            instance.removeAlias(oldAlias, "LargeLauncher");
            result = instance.addAlias(newAlias, "LargeLauncher");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
