package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.AppCustomizedInfo;

import de.a.a.g;

/** 
 * DAO for table APP_CUSTOMIZED_INFO.
*/
public class AppCustomizedInfoDao extends de.a.a.a_2<AppCustomizedInfo, String> {

    public static final String TABLENAME = "APP_CUSTOMIZED_INFO";

    /**
     * Properties of entity AppCustomizedInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals start at 0 and match the column order in createTable and readEntity.
         */
        public final static g componentName = new g(0, String.class, "componentName", true, "COMPONENT_NAME");
        public final static g title = new g(1, String.class, "title", false, "TITLE");
        public final static g icon = new g(2, byte[].class, "icon", false, "ICON");
        public final static g iconUrl = new g(3, String.class, "iconUrl", false, "ICON_URL");
        public final static g enableTitle = new g(4, Boolean.class, "enableTitle", false, "ENABLE_TITLE");
        public final static g enableIcon = new g(5, Boolean.class, "enableIcon", false, "ENABLE_ICON");
    };


    public AppCustomizedInfoDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true lets this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'APP_CUSTOMIZED_INFO' (" + //
                "'COMPONENT_NAME' TEXT PRIMARY KEY NOT NULL ," + // 0: componentName
                "'TITLE' TEXT," + // 1: title
                "'ICON' BLOB," + // 2: icon
                "'ICON_URL' TEXT," + // 3: iconUrl
                "'ENABLE_TITLE' INTEGER," + // 4: enableTitle
                "'ENABLE_ICON' INTEGER);"); // 5: enableIcon
    }

    /** Binds the entity's column values to the statement. */
    @Override
    protected void a(SQLiteStatement stmt, AppCustomizedInfo entity) {
        // Clearing first leaves every skipped null field bound as NULL. Without it, values from
        // the previous entity would remain in the reused statement. Bind indexes are 1-based, so
        // each index is the property ordinal plus 1.
        stmt.clearBindings();
 
        String componentName = entity.getComponentName();
        if (componentName != null) {
            // A null component name stays unbound. The insert then violates the NOT NULL primary
            // key.
            stmt.bindString(1, componentName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        byte[] icon = entity.getIcon();
        if (icon != null) {
            stmt.bindBlob(3, icon);
        }
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        Boolean enableTitle = entity.getEnableTitle();
        if (enableTitle != null) {
            // Booleans are stored as 1 for true and 0 for false. When read back, any nonzero value
            // means true.
            stmt.bindLong(5, enableTitle ? 1l: 0l);
        }
 
        Boolean enableIcon = entity.getEnableIcon();
        if (enableIcon != null) {
            stmt.bindLong(6, enableIcon ? 1l: 0l);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    @Override
    public String c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /** Reads the entity at the given cursor offset. */
    @Override
    public AppCustomizedInfo d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * offset is the index of the first column of this entity in the cursor. Each column index is
     * offset plus the property ordinal.
     */
    public AppCustomizedInfo readEntity(Cursor cursor, int offset) {
        AppCustomizedInfo entity = new AppCustomizedInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // componentName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // enableTitle
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // enableIcon
        );
        return entity;
    }
     
    /** The key is the component name, so the row id is not used. */
    @Override
    protected String a(AppCustomizedInfo entity, long rowId) {
        // Because the key is text, the generated row id is ignored here and the entity is left
        // unchanged.
        return entity.getComponentName();
    } 
    
    @Override
    public String a(AppCustomizedInfo entity) {
        return entity != null ? entity.getComponentName() : null;
    }

}
