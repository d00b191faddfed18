/*
 * Rx action that takes a loaded app list, casts it to an ArrayList of AppInfo and passes it to the
 * fragment's updateEmptyState.
 */
package com.valvovex.settings;

import java.util.ArrayList;

import rx.functions.Action1;

final class AppIconListLoadedCallback implements Action1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconListLoadedCallback(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RedesignedAppIconFragment fragment) {
        return new AppIconListLoadedCallback(fragment);
    }

    @Override
    public void call(Object apps) {
        // At runtime only the ArrayList type is checked; element types are not.
        this.fragment.updateEmptyState((ArrayList<AppInfo>) apps);
    }
}
