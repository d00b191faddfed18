package com.android.launcher3;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Pixel sizes of the home-screen cells for one screen size and grid.
 */
public class DeviceProfile {
    /** Icon size. */
    public int iconSizePx;
    /** Icon label text size. */
    public int iconTextSizePx;
    /** Height of an icon with its label. */
    public int iconLabelHeightPx;
    /** Horizontal padding of a cell. */
    public int cellPaddingPx;
    /** Icon size with the space around it. */
    public int paddedIconSizePx;

    /**
     * Cell size is the available area split evenly, so any remainder pixels go unused. Padding and
     * text size scale with density, and the label size also follows the user's font scale.
     */
    DeviceProfile(Resources res, int columns, int rows, int availableWidthPx, int availableHeightPx) {
        DisplayMetrics dm = res.getDisplayMetrics();
        int drawablePadding = (int) (8 * dm.density);
        int cellWidthPx = availableWidthPx / columns;
        int cellHeightPx = availableHeightPx / rows;
        iconTextSizePx = (int) (22 * dm.scaledDensity);
        // One and a half text sizes are kept for the label. For example, text 44 px on a 360 x 400
        // cell gives min(360, 334) * 0.55 = 183 px.
        iconSizePx = (int) (Math.min(cellWidthPx, cellHeightPx - iconTextSizePx * 1.5f) * 0.55f);
        paddedIconSizePx = iconSizePx + 2 * drawablePadding;
        iconLabelHeightPx = iconSizePx + drawablePadding + (int) (iconTextSizePx * 1.3f);
        cellPaddingPx = 2 * drawablePadding;
    }
}
