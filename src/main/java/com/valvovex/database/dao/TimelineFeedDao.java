/*
 * Maps TimelineFeed objects to TIMELINE_FEED rows for greenDAO, keyed by an auto-incremented Long
 * in the _id column. bindValues writes content, publish time and read flag into a statement, and
 * readEntity rebuilds objects from a cursor. After an insert, the generated id is written back so
 * that later saves of the same object hit the same row.
 */
package com.valvovex.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valvovex.database.model.TimelineFeed;

import de.greenrobot.dao.Property;

/** 
 * DAO for table TIMELINE_FEED.
*/
public class TimelineFeedDao extends de.greenrobot.dao.AbstractDao<TimelineFeed, Long> {

    public static final String TABLENAME = "TIMELINE_FEED";

    /**
     * Properties of entity TimelineFeed.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property is named id, but the column is _id and the entity accessors are getRowId
         * and setRowId.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * DatabaseManager orders and filters on this Property to page feeds newest first.
         */
        public final static Property publishTime = new Property(2, Long.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property read = new Property(3, Boolean.class, "read", false, "READ");
    };


    public TimelineFeedDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes each new id larger than any id the table has ever used, so ids of
        // deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'TIMELINE_FEED' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "'CONTENT' TEXT," + // 1: content
                "'PUBLISH_TIME' INTEGER," + // 2: publishTime
                "'READ' INTEGER);"); // 3: read
    }

    /** Binds the entity's column values to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, TimelineFeed entity) {
        // The statement is reused, so clearing it makes a null field bind as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            // A null rowId leaves _id NULL so SQLite generates it; a set rowId makes
            // insertOrReplace overwrite that row.
            stmt.bindLong(1, rowId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        Long publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindLong(3, publishTime);
        }
 
        Boolean read = entity.getRead();
        if (read != null) {
            // true is stored as 1 and false as 0; a null read flag is left as NULL.
            stmt.bindLong(4, read ? 1l: 0l);
        }
    }

    /**
     * Reads the _id key from the first of this entity's columns, which begin at offset.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public TimelineFeed readEntity(Cursor cursor, int offset) {
        TimelineFeed entity = new TimelineFeed( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // publishTime
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // read
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, TimelineFeed entity, int offset) {
        // Refills an existing object in place, with the same column order as the constructor form.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublishTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }
     
    /** Stores the row id of a newly inserted entity as its key. */
    @Override
    protected Long updateKeyAfterInsert(TimelineFeed entity, long rowId) {
        // The insert's row id is the _id value. For example, a feed inserted as row 12 gets rowId
        // 12, so saving it again replaces row 12.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TimelineFeed entity) {
        // Null for a null entity or for a feed not yet inserted.
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
