/*
 * Maps ShareRecord objects to SHARE_RECORD rows for greenDAO, keyed by a Long share id that is
 * also SQLite's row id. Entities are written through bindValues and rebuilt from cursors by
 * readEntity, and after an insert the generated row id is written back into the entity.
 */
package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.ShareRecord;

import de.greenrobot.dao.Property;

/** 
 * DAO for table SHARE_RECORD.
*/
public class ShareRecordDao extends de.greenrobot.dao.AbstractDao<ShareRecord, Long> {

    public static final String TABLENAME = "SHARE_RECORD";

    /**
     * Properties of entity ShareRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Column 0 is the key; since it is declared INTEGER PRIMARY KEY, it is an alias for
         * SQLite's rowid.
         */
        public final static Property shareId = new Property(0, Long.class, "shareId", true, "SHARE_ID");
        public final static Property shareTime = new Property(1, Long.class, "shareTime", false, "SHARE_TIME");
    };


    public ShareRecordDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SHARE_RECORD' (" + //
                "'SHARE_ID' INTEGER PRIMARY KEY ," + // 0: shareId
                "'SHARE_TIME' INTEGER);"); // 1: shareTime
    }

    /** Binds the entity's column values to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, ShareRecord entity) {
        // The statement is reused, so clearing it makes a null field bind as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long shareId = entity.getShareId();
        if (shareId != null) {
            // A null shareId leaves parameter 1 NULL, so on insert SQLite assigns a row id itself,
            // usually one above the current largest.
            stmt.bindLong(1, shareId);
        }
 
        Long shareTime = entity.getShareTime();
        if (shareTime != null) {
            stmt.bindLong(2, shareTime);
        }
    }

    /**
     * Reads the key from the first of this entity's columns, which begin at offset.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public ShareRecord readEntity(Cursor cursor, int offset) {
        ShareRecord entity = new ShareRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // shareId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // shareTime
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ShareRecord entity, int offset) {
        entity.setShareId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShareTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }
     
    /** Stores the row id of a newly inserted entity as its key. */
    @Override
    protected Long updateKeyAfterInsert(ShareRecord entity, long rowId) {
        // Because the key column aliases rowid, the row id from the insert is the key. For
        // example, an insert that lands on row 7 sets shareId to 7.
        entity.setShareId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShareRecord entity) {
        // Null for a null entity or for one whose id has not been set.
        return entity != null ? entity.getShareId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
