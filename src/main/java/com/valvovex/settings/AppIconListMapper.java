/*
 * Rx mapping step that takes an emitted app list and casts it to an ArrayList of AppInfo. Whatever
 * the fragment's mergeSettings returns for it becomes the next value downstream.
 */
package com.valvovex.settings;

import java.util.ArrayList;

import rx.functions.Func1;

final class AppIconListMapper implements Func1 {
    private final RedesignedAppIconFragment fragment;

    private AppIconListMapper(RedesignedAppIconFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(RedesignedAppIconFragment fragment) {
        return new AppIconListMapper(fragment);
    }

    @Override
    public Object call(Object apps) {
        return this.fragment.mergeSettings((ArrayList<AppInfo>) apps);
    }
}
