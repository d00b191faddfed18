/*
 * Observable.OnSubscribe that starts the app-list source. Each subscription hands its Subscriber
 * to the fragment's loadLauncherApps, which must then emit through it and end it.
 */
package com.valvovex.settings;

import rx.Observable;
import rx.Subscriber;

final class AppIconResultCallback implements Observable.OnSubscribe {
    private final RedesignedAppIconFragment fragment;

    private AppIconResultCallback(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Observable.OnSubscribe create(RedesignedAppIconFragment fragment) {
        return new AppIconResultCallback(fragment);
    }

    @Override
    public void call(Object subscriber) {
        // Runs once per subscriber, so each subscribe call starts a fresh load.
        this.fragment.loadLauncherApps((Subscriber) subscriber);
    }
}
