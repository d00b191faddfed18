package com.valvovex.settings;

import c.h_2;
import c.r;

/**
 * Casts the value it receives and hands it to loadLauncherApps on the fragment given at creation.
 */
final class AppIconResultCallback implements h_2 {
    private final RedesignedAppIconFragment fragment;

    private AppIconResultCallback(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static h_2 create(RedesignedAppIconFragment fragment) {
        return new AppIconResultCallback(fragment);
    }

    @Override
    public void call(Object subscriber) {
        this.fragment.loadLauncherApps((r) subscriber);
    }
}
