package com.android.launcher3;

/**
 * One item of the home screen, as stored in the launcher database.
 */
public class ItemInfo {
    /** Row id: stable, so that a tile's saved contact stays with it. */
    public long id;
    /** Item type: one of the LauncherModel.ITEM_TYPE_* values. */
    public int itemType;
    /** Container. */
    public long container;
    /** Screen. */
    public long screenId;
    /** Cell x and y, span x and y. */
    public int cellX, cellY, spanX, spanY;
}
