package com.android.launcher3;

/**
 * Callbacks of the page left of the workspace.
 */
public interface CustomContentCallbacks {
    /** The page's scroll progress, 0 when it is fully shown and 1 when it is hidden. */
    void onScrollProgressChanged(float offset);

    /** The page is shown. */
    void onShow();

    /** The page is hidden. */
    void onHide();
}
