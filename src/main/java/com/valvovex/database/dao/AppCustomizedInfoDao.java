/*
 * Maps AppCustomizedInfo objects to rows of APP_CUSTOMIZED_INFO for greenDAO, keyed by the
 * component name string. createTable issues the schema, bindValues writes an entity's fields into
 * an insert or update statement, and readKey and the two readEntity methods turn cursor columns
 * back into a key or an object. The column order in Properties, the CREATE statement, the bind
 * indexes and the cursor offsets must all match.
 */
package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.AppCustomizedInfo;

import de.greenrobot.dao.Property;

/** 
 * DAO for table APP_CUSTOMIZED_INFO.
*/
public class AppCustomizedInfoDao extends de.greenrobot.dao.AbstractDao<AppCustomizedInfo, String> {

    public static final String TABLENAME = "APP_CUSTOMIZED_INFO";

    /**
     * Properties of entity AppCustomizedInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes this text column the entity's key.
         */
        public final static Property componentName = new Property(0, String.class, "componentName", true, "COMPONENT_NAME");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property icon = new Property(2, byte[].class, "icon", false, "ICON");
        public final static Property iconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        /**
         * Boolean properties are stored as INTEGER 1 or 0.
         */
        public final static Property enableTitle = new Property(4, Boolean.class, "enableTitle", false, "ENABLE_TITLE");
        public final static Property enableIcon = new Property(5, Boolean.class, "enableIcon", false, "ENABLE_ICON");
    };


    public AppCustomizedInfoDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a table that already exists, which
        // the upgrade path relies on.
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
    protected void bindValues(SQLiteStatement stmt, AppCustomizedInfo entity) {
        // The statement is reused, and a null field is skipped rather than bound, so without this
        // clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String componentName = entity.getComponentName();
        if (componentName != null) {
            // Bind indexes are 1-based, one above each property's ordinal: componentName at
            // ordinal 0 binds at 1.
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
            // true binds 1 and false binds 0; the readEntity methods read any nonzero value back
            // as true.
            stmt.bindLong(5, enableTitle ? 1l: 0l);
        }
 
        Boolean enableIcon = entity.getEnableIcon();
        if (enableIcon != null) {
            stmt.bindLong(6, enableIcon ? 1l: 0l);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row, so a row can carry columns
     * from more than one entity.
     */
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    public AppCustomizedInfo readEntity(Cursor cursor, int offset) {
        // A NULL column yields null rather than a default, so enableTitle and enableIcon can come
        // back null despite the model's false defaults.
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

    @Override
    protected void readEntity(Cursor cursor, AppCustomizedInfo entity, int offset) {
        // Refills an existing object in place, using the same column layout as the constructor
        // form above.
        entity.setComponentName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnableTitle(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setEnableIcon(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }
     
    /** The key is the component name, so the row id is not used. */
    @Override
    protected String updateKeyAfterInsert(AppCustomizedInfo entity, long rowId) {
        return entity.getComponentName();
    } 
    
    @Override
    public String getKey(AppCustomizedInfo entity) {
        // Gives null for a null entity, and the stored component name otherwise.
        return entity != null ? entity.getComponentName() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
