package com.valvovex.common.view;

import com.android.launcher3.Launcher;
import com.android.launcher3.gk;

/**
 * A view that follows the launcher theme: ThemeLoader calls updateView when the theme changes.
 * Views placed on the workspace as launcher items are also bound to and unbound from their item.
 */
public interface LauncherItemView {

    void updateView();

    default void bindLauncherItem(Launcher launcher, gk item) {
    }

    default boolean unbindLauncherItem(gk item) {
        return false;
    }

    default boolean isOnWorkspace() {
        return false;
    }
}
