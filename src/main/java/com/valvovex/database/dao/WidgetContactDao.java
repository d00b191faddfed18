package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.WidgetContact;

import de.a.a.g;

/** 
 * DAO for table WIDGET_CONTACT.
*/
public class WidgetContactDao extends de.a.a.a_2<WidgetContact, Long> {

    public static final String TABLENAME = "WIDGET_CONTACT";

    /**
     * Properties of entity WidgetContact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to INTEGER PRIMARY KEY, so SQLite uses it as the row id.
         */
        public final static g appWidgetId = new g(0, Long.class, "appWidgetId", true, "APP_WIDGET_ID");
        public final static g lookupUri = new g(1, String.class, "lookupUri", false, "LOOKUP_URI");
    };


    public WidgetContactDao(de.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true lets this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'WIDGET_CONTACT' (" + //
                "'APP_WIDGET_ID' INTEGER PRIMARY KEY ," + // 0: appWidgetId
                "'LOOKUP_URI' TEXT);"); // 1: lookupUri
    }

    /** Binds the entity's column values to the statement. */
    @Override
    protected void a(SQLiteStatement stmt, WidgetContact entity) {
        // Clearing first leaves null fields unbound. A null appWidgetId lets SQLite pick a new row
        // id.
        stmt.clearBindings();
 
        Long appWidgetId = entity.getAppWidgetId();
        if (appWidgetId != null) {
            stmt.bindLong(1, appWidgetId);
        }
 
        String lookupUri = entity.getLookupUri();
        if (lookupUri != null) {
            stmt.bindString(2, lookupUri);
        }
    }

    /** Reads the primary key at the given cursor offset. */
    @Override
    public Long c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    /** Reads the entity at the given cursor offset. */
    @Override
    public WidgetContact d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Column indexes are offset plus the property ordinal: the key is at offset and lookupUri is
     * at offset plus 1.
     */
    public WidgetContact readEntity(Cursor cursor, int offset) {
        WidgetContact entity = new WidgetContact( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // appWidgetId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // lookupUri
        );
        return entity;
    }
     
    /** Stores the row id of a newly inserted entity as its key. */
    @Override
    protected Long a(WidgetContact entity, long rowId) {
        // Writes the row id back as appWidgetId, so after an insert the entity's key matches its
        // row.
        entity.setAppWidgetId(rowId);
        return rowId;
    }

    @Override
    public Long a(WidgetContact entity) {
        return entity != null ? entity.getAppWidgetId() : null;
    }

}
