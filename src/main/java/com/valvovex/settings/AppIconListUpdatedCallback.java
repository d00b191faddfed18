/*
 * Rx action for the end of an app-list update, built only through create and holding the one
 * fragment it reports to.
 */
package com.valvovex.settings;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Delivers the updated list to updateEmptyState on the fragment given at creation.
 */
final class AppIconListUpdatedCallback implements Action1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconListUpdatedCallback(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RedesignedAppIconFragment fragment) {
        return new AppIconListUpdatedCallback(fragment);
    }

    @Override
    public void call(Object apps) {
        // Same effect as AppIconListLoadedCallback. The cast checks only that the value is an
        // ArrayList, so a value of any other type fails here.
        this.fragment.updateEmptyState((ArrayList<AppInfo>) apps);
    }
}
