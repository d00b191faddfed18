/*
 * Registers the four entity DAOs at schema version 2 and hands out sessions built from their
 * configs; createAllTables builds all four tables in one call.
 */
package com.valvovex.database.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class DaoMaster extends de.greenrobot.dao.AbstractDaoMaster {
    /**
     * DaoOpenHelper passes this to SQLiteOpenHelper, so raising it sends an older database through
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        WidgetContactDao.createTable(db, ifNotExists);
        AppCustomizedInfoDao.createTable(db, ifNotExists);
        ShareRecordDao.createTable(db, ifNotExists);
        TimelineFeedDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(WidgetContactDao.class);
        registerDaoClass(AppCustomizedInfoDao.class);
        registerDaoClass(ShareRecordDao.class);
        registerDaoClass(TimelineFeedDao.class);
    }
    
    public DaoSession newSession() {
        // The default session uses a per-session identity scope, so loading the same key twice
        // within one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
