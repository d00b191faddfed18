/*
 * Loads the home-screen items from one of two SQLite databases, chosen by the grid setting, and
 * caches them until forceReload. When a database does not exist yet, DatabaseHelper creates and
 * seeds it. The seed puts the clock across the top row, the SOS tile first on the second row, and
 * contact tiles in every remaining cell. The class also supplies a ComponentName helper and a
 * label comparator for app lists.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The items of the home screen, kept in launcher.db (9-cell grid) or grid6_launcher.db (6-cell
 * grid). A new database gets the clock on the top row, the SOS tile, and a quick-contact tile in
 * every other cell.
 */
public class LauncherModel {

    public static final int ITEM_TYPE_DATE_WEATHER = 1;
    public static final int ITEM_TYPE_SOS = 2;
    public static final int ITEM_TYPE_CONTACT = 3;
    /**
     * Container value stored on every seeded row.
     */
    static final long CONTAINER_DESKTOP = -100;

    private final Context context;
    private List<ItemInfo> items;

    LauncherModel(Context context) {
        this.context = context;
    }

    /** The home-screen items of the current grid, read once and kept. */
    public List<ItemInfo> getItems() {
        if (items == null) {
            int columns = DynamicGrid.columns();
            // Each grid has its own file, so the tiles of one grid are kept apart from the
            // other's. Switching grids after forceReload reads the other file.
            String name = columns == 2 ? "grid6_launcher.db" : "launcher.db";
            SQLiteDatabase db = new DatabaseHelper(context, name, columns).getReadableDatabase();
            items = new ArrayList<>();
            // Ordered by _id, so tiles are bound in insertion order.
            Cursor c = db.query("favorites", null, null, null, null, null, "_id");
            try {
                while (c.moveToNext()) {
                    ItemInfo item = new ItemInfo();
                    item.id = c.getLong(c.getColumnIndexOrThrow("_id"));
                    item.itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                    item.container = c.getLong(c.getColumnIndexOrThrow("container"));
                    item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                    item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                    item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                    item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                    item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                    items.add(item);
                }
            } finally {
                // Closing happens in finally, so an exception from getColumnIndexOrThrow on a
                // missing column does not leave the cursor or the database open.
                c.close();
                db.close();
            }
        }
        return items;
    }

    /**
     * Forgets the items and the cell sizes, so that a relaunched home screen reads the settings
     * and the database again.
     */
    public void forceReload() {
        items = null;
        // The grid is reset too, because its column count comes from the same setting that picks
        // the database.
        LauncherAppState.getInstance(context).resetGrid();
    }

    public static ComponentName getComponentNameFromResolveInfo(ResolveInfo info) {
        // A ResolveInfo for an activity names that activity. Otherwise the service info is used.
        if (info.activityInfo != null) {
            return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** Orders apps by their label, as the user reads it. */
    public static class ShortcutNameComparator implements Comparator<ResolveInfo> {
        private final Collator collator = Collator.getInstance();
        private final PackageManager packageManager;

        public ShortcutNameComparator(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        @Override
        public int compare(ResolveInfo a, ResolveInfo b) {
            // Labels are loaded again on every comparison. The Collator follows the default
            // locale's ordering rules.
            return collator.compare(a.loadLabel(packageManager).toString(), b.loadLabel(packageManager).toString());
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        private final int columns;

        DatabaseHelper(Context context, String name, int columns) {
            super(context, name, null, 1);
            this.columns = columns;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
            db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, itemType INTEGER, container INTEGER,"
                    + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER)");
            insert(db, ITEM_TYPE_DATE_WEATHER, 0, 0, columns);
            insert(db, ITEM_TYPE_SOS, 0, 1, 1);
            // Worked for 3 columns: row 1 gets contacts at x 1 and 2 after the SOS at x 0, and
            // rows 2 and 3 get three each. That makes 8 contacts, or 9 tiles below the clock. For
            // 2 columns it is 1 + 2 + 2 = 5 contacts, or 6 tiles.
            for (int y = 1; y < DynamicGrid.ROWS; y++) {
                for (int x = y == 1 ? 1 : 0; x < columns; x++) {
                    insert(db, ITEM_TYPE_CONTACT, x, y, 1);
                }
            }
        }

        /**
         * Every seeded item sits on screen 0 and is one row high.
         */
        private static void insert(SQLiteDatabase db, int type, int x, int y, int spanX) {
            ContentValues values = new ContentValues();
            values.put("itemType", type);
            values.put("container", CONTAINER_DESKTOP);
            values.put("screen", 0);
            values.put("cellX", x);
            values.put("cellY", y);
            values.put("spanX", spanX);
            values.put("spanY", 1);
            db.insert("favorites", null, values);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
