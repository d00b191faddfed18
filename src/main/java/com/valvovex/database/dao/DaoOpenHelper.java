package com.valvovex.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the database at the current schema version and creates all tables on first use.
*/
public abstract class DaoOpenHelper extends SQLiteOpenHelper {

    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Opens the database at DaoMaster.SCHEMA_VERSION, so SQLiteOpenHelper calls onCreate or
        // onUpgrade as needed.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Passing false is fine here because onCreate runs only on a database that has no tables
        // yet.
        DaoMaster.createAllTables(db, false);
    }
}
