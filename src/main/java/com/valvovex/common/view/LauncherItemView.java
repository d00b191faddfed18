package com.valvovex.common.view;

/**
 * A view that follows the launcher theme: ThemeLoader calls updateView when the theme changes.
 */
public interface LauncherItemView {

    /**
     * Called on every theme change, so implementations must be safe to run repeatedly.
     */
    void updateView();
}
