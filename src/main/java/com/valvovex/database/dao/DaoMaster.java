package com.valvovex.database.dao;

import android.database.sqlite.SQLiteDatabase;

import de.a.a.a.d_2;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends de.a.a.b_2 {
    /**
     * Raising this value triggers onUpgrade on existing databases. AppDatabaseHelper needs a
     * matching case for each older version.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        WidgetContactDao.createTable(db, ifNotExists);
        AppCustomizedInfoDao.createTable(db, ifNotExists);
        ShareRecordDao.createTable(db, ifNotExists);
        TimelineFeedDao.createTable(db, ifNotExists);
    }

    /**
     * Every DAO class must be registered here, or DaoSession cannot find its config in the map.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        a(WidgetContactDao.class);
        a(AppCustomizedInfoDao.class);
        a(ShareRecordDao.class);
        a(TimelineFeedDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(a, d_2.Session, c);
    }
}
