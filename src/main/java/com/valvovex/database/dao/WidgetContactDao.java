/*
 * Maps WidgetContact objects to WIDGET_CONTACT rows for greenDAO, keyed by the app widget id,
 * which is also SQLite's row id. bindValues writes the id and lookup URI, readEntity rebuilds
 * objects from a cursor, and after an insert the row id is copied back into the entity.
 */
package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.WidgetContact;

import de.greenrobot.dao.Property;

/** 
 * DAO for table WIDGET_CONTACT.
*/
public class WidgetContactDao extends de.greenrobot.dao.AbstractDao<WidgetContact, Long> {

    public static final String TABLENAME = "WIDGET_CONTACT";

    /**
     * Properties of entity WidgetContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * As the primary key, the widget id allows one contact row per widget; INTEGER PRIMARY KEY
         * makes it an alias for rowid.
         */
        public final static Property appWidgetId = new Property(0, Long.class, "appWidgetId", true, "APP_WIDGET_ID");
        public final static Property lookupUri = new Property(1, String.class, "lookupUri", false, "LOOKUP_URI");
    };


    public WidgetContactDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are optional apart from the key; LOOKUP_URI may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'WIDGET_CONTACT' (" + //
                "'APP_WIDGET_ID' INTEGER PRIMARY KEY ," + // 0: appWidgetId
                "'LOOKUP_URI' TEXT);"); // 1: lookupUri
    }

    /** Binds the entity's column values to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, WidgetContact entity) {
        // The statement is reused, so clearing it makes a null field bind as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long appWidgetId = entity.getAppWidgetId();
        if (appWidgetId != null) {
            // With an id set, insertOrReplace replaces that widget's row; with a null id, SQLite
            // picks a new row id.
            stmt.bindLong(1, appWidgetId);
        }
 
        String lookupUri = entity.getLookupUri();
        if (lookupUri != null) {
            stmt.bindString(2, lookupUri);
        }
    }

    /**
     * Reads the widget id key from the first of this entity's columns, which begin at offset.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public WidgetContact readEntity(Cursor cursor, int offset) {
        WidgetContact entity = new WidgetContact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // appWidgetId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lookupUri
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, WidgetContact entity, int offset) {
        entity.setAppWidgetId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLookupUri(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }
     
    /** Stores the row id of a newly inserted entity as its key. */
    @Override
    protected Long updateKeyAfterInsert(WidgetContact entity, long rowId) {
        // Because the key aliases rowid, the insert's row id equals the widget id; for example,
        // inserting widget 42 keeps appWidgetId at 42.
        entity.setAppWidgetId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WidgetContact entity) {
        // Null for a null entity or for a contact with no widget id.
        return entity != null ? entity.getAppWidgetId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
