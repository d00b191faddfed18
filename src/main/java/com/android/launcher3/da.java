package com.android.launcher3;

/**
 * Callbacks of the page left of the workspace.
 */
public interface da {
    /** The page's scroll progress, 0 when it is fully shown and 1 when it is hidden. */
    void a(float offset);

    /** The page is shown. */
    void G_();

    /** The page is hidden. */
    void H_();
}
