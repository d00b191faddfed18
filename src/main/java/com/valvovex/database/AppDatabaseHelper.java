/*
 * Open helper for the launcher database: onCreate builds every table through the parent, and
 * onUpgrade adds tables when an older on-disk schema is opened at the current version.
 */
package com.valvovex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valvovex.database.dao.AppCustomizedInfoDao;
import com.valvovex.database.dao.DaoOpenHelper;
import com.valvovex.database.dao.ShareRecordDao;
import com.valvovex.database.dao.TimelineFeedDao;

class AppDatabaseHelper extends DaoOpenHelper {

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading from version 1 adds the tables that version 1 did not have.
        switch(oldVersion){
            // ifNotExists is true, so a table that is already present is left alone.
            // WIDGET_CONTACT is not touched here, and any oldVersion other than 1 does nothing.
            case 1:
                AppCustomizedInfoDao.createTable(db, true);
                ShareRecordDao.createTable(db, true);
                TimelineFeedDao.createTable(db, true);
                break;
        }
    }
}
