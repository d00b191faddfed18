package com.android.launcher3;

/**
 * One item of the home screen, as stored in the launcher database.
 */
public class gk {
    /** Row id: stable, so that a tile's saved contact stays with it. */
    public long f;
    /** Item type: one of the LauncherModel.ITEM_TYPE_* values. */
    public int g;
    /** Container. */
    public long h;
    /** Screen. */
    public long i;
    /** Cell x and y, span x and y. */
    public int j, k, l, m;
}
