package com.android.launcher3;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Pixel sizes of the home-screen cells for one screen size and grid. The short field names are the
 * ones the tiles read.
 */
public class DeviceProfile {
    /** Icon size. */
    public int t;
    /** Icon label text size. */
    public int v;
    /** Height of an icon with its label. */
    public int y;
    /** Horizontal padding of a cell. */
    public int o;
    /** Icon size with the space around it. */
    public int A;

    DeviceProfile(Resources res, int columns, int rows, int availableWidthPx, int availableHeightPx) {
        DisplayMetrics dm = res.getDisplayMetrics();
        int drawablePadding = (int) (8 * dm.density);
        int cellWidthPx = availableWidthPx / columns;
        int cellHeightPx = availableHeightPx / rows;
        v = (int) (22 * dm.scaledDensity);
        t = (int) (Math.min(cellWidthPx, cellHeightPx - v * 1.5f) * 0.55f);
        A = t + 2 * drawablePadding;
        y = t + drawablePadding + (int) (v * 1.3f);
        o = 2 * drawablePadding;
    }
}
