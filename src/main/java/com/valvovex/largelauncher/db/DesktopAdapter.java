/*
 * Caches and edits the launcher's desktop layout, which is kept in four SQLite tables: apps,
 * shortcuts, suites that place each shortcut's icon and text, and the page cells that form the
 * grid. getValuesList and setInfoValues read rows into ContentValues lists. Inserts upsert through
 * insertValuesInfo, and deletes remove rows that match a where clause built from the values.
 * initPage reloads the shortcut, page and suite lists, appends an edit entry, adds a default page
 * when cells run short and maps suites onto cells in order; most writes end by calling it so the
 * lists follow the database. The database handle is opened from the helper on first use.
 */
package com.valvovex.largelauncher.db;

import static com.valvovex.largelauncher.db.DesktopTables.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DesktopAdapter {
    private SQLiteDatabase mDb;
    private LauncherDBHelper mHelper;
    private ArrayList<ContentValues> appInfo;
    private ArrayList<ContentValues> shortcutInfo;
    private ArrayList<ContentValues> pageInfo;
    private ArrayList<ContentValues> suiteInfo;
    /**
     * Set only by initPage; until it runs, the list getters return null and the count getters
     * return zero.
     */
    private boolean isLoaded;

    public DesktopAdapter() {
        isLoaded = false;
        appInfo = new ArrayList<ContentValues>();
        shortcutInfo = new ArrayList<ContentValues>();
        pageInfo = new ArrayList<ContentValues>();
        suiteInfo = new ArrayList<ContentValues>();
    }

    /**
     * Loads the lists at once through initPage, which writes a default page when the page table is
     * empty.
     */
    public DesktopAdapter(LauncherDBHelper help, SQLiteDatabase database) {
        isLoaded = false;
        appInfo = new ArrayList<ContentValues>();
        shortcutInfo = new ArrayList<ContentValues>();
        pageInfo = new ArrayList<ContentValues>();
        suiteInfo = new ArrayList<ContentValues>();
        mDb = database;
        mHelper = help;
        initPage();
    }

    public ArrayList<ContentValues> getAppInfoList() {
        if(!isLoaded) {
            return null;
        }
        return appInfo;
    }

    public ArrayList<ContentValues> getShortcutInfoList() {
        if(!isLoaded) {
            return null;
        }
        return shortcutInfo;
    }

    /**
     * Linear scan that returns the first cached shortcut whose value under key equals value as a
     * string; value must not be null.
     */
    public ContentValues getShortcutInfoByKey(String key, String value) {
        for (ContentValues cv : shortcutInfo) {
            String cvValue = cv.getAsString(key);
            if (value.equals(cvValue)) {
                return cv;
            }
        }
        return null;
    }

    public ContentValues getShortcutInfo(ContentValues values) {
        // 0_id
        // 1type
        // 2name
        // 3link
        // 4activity
        // 5icon
        // 6license
        // 7status
        // 8msg
        int type = values.getAsInteger(TYPE);
        // Types 1 and 2 match on type, name, link and activity; type 3 matches on type and name,
        // and also on link unless the given link is empty. Values are compared as strings, so an
        // Integer 1 matches a stored 1. Any other type, or no match, gives null.
        boolean bType;
        boolean bName;
        boolean bLink;
        boolean bActivity;
        switch (type) {
        case TYPE_SYS_APP:
        case TYPE_OWN_APP:
            for (ContentValues cv : shortcutInfo) {
                bType = values.getAsString(TYPE).equals(cv.getAsString(TYPE));
                bName = values.getAsString(NAME).equals(cv.getAsString(NAME));
                bLink = values.getAsString(LINK).equals(cv.getAsString(LINK));
                bActivity = values.getAsString(ACTIVITY).equals(cv.getAsString(ACTIVITY));
                if (bType && bName && bLink && bActivity) {
                    return cv;
                }
            }
            break;
        case TYPE_CONTACT:
            for (ContentValues cv : shortcutInfo) {
                // link can be blank at some case, ignore it;
                bLink = true;
                if (!values.getAsString(LINK).equals("")) {
                    bLink = values.getAsString(LINK).equals(cv.getAsString(LINK));
                }
                bType = values.getAsString(TYPE).equals(cv.getAsString(TYPE));
                bName = values.getAsString(NAME).equals(cv.getAsString(NAME));

                if (bType && bName && bLink) {
                    return cv;
                }
            }
            break;
        }
        return null;
    }

    public ArrayList<ContentValues> getPageInfo(int pid) {
        // Page rows without even the edit entry in suiteInfo mean initPage has not run on them, so
        // the lists are reloaded before filtering.
        if (pageInfo.size() > 0 && suiteInfo.size() == 0) {
            initPage();
        }
        ArrayList<ContentValues> list = new ArrayList<ContentValues>();
        for (ContentValues cv : pageInfo) {
            if (pid == cv.getAsInteger(PID)) {
                list.add(cv);
            }
        }
        return list;
    }

    public ArrayList<ContentValues> getPageInfoList() {
        if(!isLoaded) {
            return null;
        }
        return pageInfo;
    }

    public ArrayList<ContentValues> getSuiteInfoList() {
        if(!isLoaded) {
            return null;
        }
        return suiteInfo;
    }

    /**
     * The edit entry that initPage appends has ID 0, so sid 0 can return it.
     */
    public ContentValues getSuiteInfo(int sid) {
        if(!isLoaded) {
            return null;
        }
        for (ContentValues cv : suiteInfo) {
            int id = cv.getAsInteger(ID);
            if (sid == id) {
                return cv;
            }
        }
        return null;
    }

    /**
     * Copies one cursor row by the fixed column positions in DesktopTables, choosing the column
     * set by table name; any other table name gives only the ID.
     */
    protected ContentValues setInfoValues(Cursor c, String table) {
        ContentValues cv = new ContentValues();
        cv.clear();
        cv.put(ID, c.getInt(INDEX_ID));
        if (TABLE_SUITE.equals(table)) {
            cv.put(SHORTCUT, c.getInt(INDEX_SHORTCUT));
            cv.put(ICON_POS, c.getInt(INDEX_ICON_POS));
            cv.put(ICON_MARGIN, c.getInt(INDEX_ICON_MARGIN));
            cv.put(TEXT_POS, c.getFloat(INDEX_TEXT_POS));
            cv.put(TEXT_MARGIN, c.getFloat(INDEX_TEXT_MARGIN));
            cv.put(BG, c.getInt(INDEX_BG));
        } else if (TABLE_PAGE.equals(table)) {
            cv.put(PID, c.getInt(INDEX_PID));
            cv.put(POS, c.getInt(INDEX_POS));
            cv.put(ROW, c.getInt(INDEX_ROW));
            cv.put(COLUMN, c.getInt(INDEX_COLUMN));
            cv.put(HEIGHT, c.getFloat(INDEX_HEIGHT));
            cv.put(WIDTH, c.getFloat(INDEX_WIDTH));
            cv.put(ROOM, c.getInt(INDEX_ROOM));
            cv.put(SIZE, c.getInt(INDEX_SIZE));
        } else if (TABLE_APPS.equals(table) || TABLE_SHORTCUT.equals(table)) {
            cv.put(TYPE, c.getInt(INDEX_TYPE));
            cv.put(NAME, c.getString(INDEX_NAME));
            cv.put(LINK, c.getString(INDEX_LINK));
            cv.put(ACTIVITY, c.getString(INDEX_ACTIVITY));
            cv.put(ICON, c.getString(INDEX_ICON));
            cv.put(LICENSE, c.getInt(INDEX_LICENSE));
            cv.put(STATUS, c.getString(INDEX_STATUS));
            cv.put(MSG, c.getInt(INDEX_MSG));
        }
        return cv;
    }

    /**
     * Runs the raw where string with no selection arguments; an empty where selects every row.
     * Returns an empty list when nothing matches and closes the cursor.
     */
    public ArrayList<ContentValues> getValuesList(String table, String where) {
        ArrayList<ContentValues> results = new ArrayList<ContentValues>();
        if (mDb == null) mDb = mHelper.getReadableDatabase();
        Cursor c = mDb.query(table, null, where, null, null, null, null);
        results.clear();
        if (c != null) {
            while (c.moveToNext()) {
                results.add(setInfoValues(c, table));
            }
        }
        if (c != null) {
            c.close();
        }
        return results;
    }

    // Doubles single quotes so the value can sit inside a quoted SQL literal.
    private static String escape(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    public boolean insertAppsInfo(ContentValues values) {
        // Apps are keyed by type and name, so inserting the same pair again updates that row.
        String where = TYPE + " == '" + escape(values.getAsString(TYPE)) + "' and " + NAME + " == '"
                + escape(values.getAsString(NAME)) + "'";
        boolean b = insertValuesInfo(TABLE_APPS, where, values);
        return b;
    }

    public boolean insertShortcutInfo(ContentValues values) {
        String actStr, linkStr;
        // The activity clause opens a quote that the link clause closes. With link null a lone
        // quote closes the last literal.
        if (values.getAsString(ACTIVITY) == null) {
            actStr = "";
        } else {
            actStr = "' and " + ACTIVITY + " == '" + escape(values.getAsString(ACTIVITY));
        }
        if (values.getAsString(LINK) == null) {
            linkStr = "'";
        } else {
            linkStr = "' and " + LINK + " == '" + escape(values.getAsString(LINK)) + "'";
        }
        String where = TYPE + " == '" + escape(values.getAsString(TYPE)) + "' and " + NAME + " == '"
                + escape(values.getAsString(NAME)) + actStr + linkStr;
        // Upserts first, then reads the row back with the same where to learn its _id, whether it
        // is new or existing.
        boolean bInsertShortcut = insertValuesInfo(TABLE_SHORTCUT, where, values);
        // get shortcut id
        ArrayList<ContentValues> list = getValuesList(TABLE_SHORTCUT, where);
        // Takes the first row that matches where after the upsert.
        int shortcutId = list.get(0).getAsInteger(ID);
        int type = values.getAsInteger(TYPE);

        // The caller's ContentValues is cleared and refilled with the suite row, so callers must
        // not rely on its contents afterwards.
        values.clear();
        values.put(SHORTCUT, shortcutId);
        // Contacts place the icon top-left with 0.03 margins; other types place it top-right with
        // a text margin of 0.05, the same layout as the edit entry.
        if (type == TYPE_CONTACT) {
            values.put(ICON_POS, POS_TOP_LEFT);
            values.put(ICON_MARGIN, 0.03);
            values.put(TEXT_POS, POS_BOTTOM_LEFT);
            values.put(TEXT_MARGIN, 0.03);
        } else {
            values.put(ICON_POS, POS_TOP_RIGHT);
            values.put(ICON_MARGIN, 0.03);
            values.put(TEXT_POS, POS_BOTTOM_LEFT);
            values.put(TEXT_MARGIN, 0.05);
        }
        boolean bInsertSuite = insertSuiteInfo(values);
        // Reloads so that the new suite appears in the cache and is placed on a page cell.
        initPage();
        return bInsertShortcut && bInsertSuite;
    }

    public boolean insertSuiteInfo(ContentValues values) {
        // One suite per shortcut id: an existing suite for that id is updated, not duplicated.
        String where = SHORTCUT + " == '" + values.getAsString(SHORTCUT) + "'";
        boolean b = insertValuesInfo(TABLE_SUITE, where, values);
        return b;
    }

    public boolean insertPageInfo(ContentValues values) {
        // Page cells are keyed by page id and position, both written into the clause unquoted as
        // numbers.
        String where = PID + " == " + values.getAsString(PID) + " and " + POS + " == "
                + values.getAsString(POS);
        boolean b = insertValuesInfo(TABLE_PAGE, where, values);
        return b;
    }

    public void createNewPage(int rows, int[] columns, double[] height, double[][] width) {
        int pid;
        // A new page takes the pid of the last cached cell plus one, or 1 when no cells are
        // cached.
        int index = pageInfo.size();
        if (index <= 0) {
            pid = 1;
        } else {
            pid = pageInfo.get(index - 1).getAsInteger(PID) + 1;
        }
        int size = 0;
        // size is the page's total cell count and is stored on every cell; for columns {2,3,2,3}
        // it is 10.
        for (int n = 0; n < rows; n++) {
            size += columns[n];
        }
        // One ContentValues is reused, and each pass overwrites every key, so no field carries
        // over from the previous cell.
        ContentValues values = new ContentValues();
        int pos = 0;
        for (int i = 0; i < rows; i++) {
            // pos counts from 1 across the whole page. With {2,3,2,3} the first cell of row 2 gets
            // pos 3, room 3 and width 0.33, and the last cell gets pos 10; room is the column
            // count of the cell's row.
            for (int j = 0; j < columns[i]; j++) {
                values.put(PID, pid);
                values.put(POS, pos + 1);
                values.put(ROW, i + 1);
                values.put(COLUMN, j + 1);
                values.put(HEIGHT, height[i]);
                values.put(WIDTH, width[i][j]);
                values.put(ROOM, columns[i]);
                values.put(SIZE, size);
                insertPageInfo(values);
                pos++;
            }
        }
        pageInfo.clear();
        // Reloads only the page list; the shortcut and suite lists stay as they were.
        this.pageInfo = getValuesList(TABLE_PAGE, "");
    }

    protected boolean insertValuesInfo(String table, String where, ContentValues values) {
        // Upsert: inserts when no row matches where, otherwise updates the matching rows. insert
        // returns the new row id or -1 and update returns the number of rows changed, so in both
        // cases a positive value means success.
        if (mDb == null) mDb = mHelper.getWritableDatabase();
        long reId;
        if (getValuesList(table, where).size() == 0) {
            reId = mDb.insert(table, null, values);
        } else {
            reId = mDb.update(table, values, where, null);
        }
        return reId > 0;
    }

    public boolean deleteAppInfo(String type, String name) {
        String where = TYPE + " == '" + escape(type) + "' and " + NAME + " == '" + escape(name) + "'";
        return deleteInfo(TABLE_APPS, where);
    }

    public boolean deleteShortcutInfo(ContentValues values) {
        boolean bShortcut = false;
        boolean bSuite = false;
        String actStr;
        if (values.getAsString(ACTIVITY) == null) {
            actStr = "";
        } else {
            actStr = "' and " + ACTIVITY + " == '" + escape(values.getAsString(ACTIVITY));
        }
        String where = TYPE + " == '" + escape(values.getAsString(TYPE)) + "' and " + NAME + " == '"
                + escape(values.getAsString(NAME)) + actStr + "' and " + LINK + " == '"
                + escape(values.getAsString(LINK)) + "'";
        if (mDb == null) mDb = mHelper.getReadableDatabase();
        Cursor c = mDb.query(TABLE_SHORTCUT, null, where, null, null, null, null);
        // Only the first matching row's _id is used to find the suite, while the delete by where
        // removes every matching shortcut row.
        if (c.moveToNext()) {
            int sid = c.getInt(INDEX_ID);
            bShortcut = deleteInfo(TABLE_SHORTCUT, where);
            bSuite = deleteSuiteInfo(sid);
        }
        // True only when both a shortcut row and its suite row were removed.
        return bShortcut && bSuite;
    }

    /**
     * Takes a shortcut _id, which suite rows reference through their shortcut column.
     */
    private boolean deleteSuiteInfo(int nShortcut) {
        String where = SHORTCUT + " == " + String.valueOf(nShortcut);
        boolean b = deleteInfo(TABLE_SUITE, where);
        if (b) {
            where = ID + " == " + String.valueOf(nShortcut);
            deleteInfo(TABLE_SHORTCUT, where);
            initPage();
        }
        return b;
    }

    public boolean deletePageInfo(int pid) {
        String where = PID + " == " + String.valueOf(pid);
        // Removes every cell of the page and reloads, which recreates a default page if no cells
        // remain.
        boolean b = deleteInfo(TABLE_PAGE, where);
        if (b) {
            initPage();
        }
        return b;
    }

    protected boolean deleteInfo(String table, String where) {
        if (mDb == null) mDb = mHelper.getWritableDatabase();
        return mDb.delete(table, where, null) > 0;
    }

    public int getSuiteNum() {
        // Both counts include the edit entry appended by initPage, so a loaded cache reports at
        // least one suite.
        return isLoaded?suiteInfo.size():0;
    }

    public int getPageCellNum() {
        return isLoaded?pageInfo.size():0;
    }

    /**
     * Takes the pid of the last cached cell; with one cell or none it gives 0.
     */
    public int getTotalPageNum() {
        if(!isLoaded) {
            return 0;
        }
        int index = pageInfo.size() - 1;
        if (index > 0)
            return pageInfo.get(index).getAsInteger(PID);
        else
            return 0;
    }

    public void initPage() {
        // Clearing first also empties any lists handed out earlier; the new lists from
        // getValuesList then replace them.
        shortcutInfo.clear();
        suiteInfo.clear();
        pageInfo.clear();
        shortcutInfo = this.getValuesList(TABLE_SHORTCUT, "");
        pageInfo = this.getValuesList(TABLE_PAGE, "");
        suiteInfo = this.getValuesList(TABLE_SUITE, "");
        // The edit entry is added before the counts are taken, so it claims a cell like a stored
        // suite.
        addEditButtonToRear();
        isLoaded = true;

        int pageCellSize = getPageCellNum();
        int suiteSize = getSuiteNum();

        // suiteInfo always holds the edit entry at this point. A default page is added when suites
        // outnumber cells or no cells exist; each pass adds one page of 10 cells, four rows of 2,
        // 3, 2 and 3, each a quarter of the height.
        if ((suiteSize > pageCellSize && suiteInfo.size() > 0) || pageInfo.size() == 0) {
            int[] cols = {
                    2, 3, 2, 3
            };
            double[] height = {
                    0.25, 0.25, 0.25, 0.25
            };
            double[][] width = {
                    {
                            0.5, 0.5
                    }, {
                            0.33, 0.33, 0.33
                    }, {
                            0.5, 0.5
                    }, {
                            0.33, 0.33, 0.33
                    }
            };
            this.createNewPage(4, cols, height, width);// default 4 row, {2,3,2,3} cols
        }
        int suiteNum = 0;
        if (suiteSize > 0) {
            for (ContentValues cv : suiteInfo) {
                // Suites are laid onto cells in list order under the "suite" key, so the i-th
                // suite goes to the i-th cached cell; pageInfo needs at least as many cells as
                // there are suites.
                pageInfo.get(suiteNum).put("suite", cv.getAsString(ID));
                suiteNum++;
            }
            pageCellSize = getPageCellNum();
            int lastPageSize = pageInfo.get(pageCellSize - 1).getAsInteger(SIZE);
            int pid = pageInfo.get(pageCellSize - 1).getAsInteger(PID);
            // Drops the last page when all of its cells are free. Example: two 10-cell pages with
            // 3 suites leave 17 free cells; 10 <= 17, so page 2 is deleted and deletePageInfo runs
            // initPage again. With one page, 10 <= 7 fails and the page stays.
            if (lastPageSize <= (pageCellSize - suiteNum)) {
                deletePageInfo(pid);
            }
        }
    }

    /**
     * Appends a placeholder suite with ID 0 and shortcut 0 to the cache only; it is never written
     * to the database and uses the non-contact layout.
     */
    private void addEditButtonToRear() {
        ContentValues edit = new ContentValues();
        edit.put(SHORTCUT, 0);
        edit.put(ID, 0);
        edit.put(ICON_POS, DesktopTables.POS_TOP_RIGHT);
        edit.put(ICON_MARGIN, 0.03);
        edit.put(TEXT_POS, DesktopTables.POS_BOTTOM_LEFT);
        edit.put(TEXT_MARGIN, 0.05);
        suiteInfo.add(edit);
    }
}
