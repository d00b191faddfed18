/*
 * Defines and seeds the launcher's SQLite schema. shortcut_info and apps_info share one column
 * layout, page_info holds grid placement and size, and suite_info holds per-shortcut icon and text
 * layout. On first creation two shortcut rows are inserted, each followed by a suite_info row that
 * points at it by id. Any version change drops every table and rebuilds it through onCreate, so
 * stored rows do not survive an upgrade.
 */
package com.valvovex.largelauncher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valvovex.largelauncher.LargeLauncher;
import com.valvovex.largelauncher.R;

public class LauncherDBHelper extends SQLiteOpenHelper {
	private static LauncherDBHelper dbHelper;
	public static final String DBTABASE_NAME = "largelauncher.db";
	/**
	 * Raising this number makes the platform call onUpgrade on existing installs, which wipes and
	 * reseeds the data.
	 */
	public static final int VERSION = 3;

	public LauncherDBHelper(Context context) {
		super(context, LauncherDBHelper.DBTABASE_NAME, null,
				LauncherDBHelper.VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String ENSURE_STORE_TABLE_EXIST_SQL = "CREATE TABLE IF NOT EXISTS shortcut_info (_id INTEGER PRIMARY KEY, type INTEGER DEFAULT 1, name TEXT, link TEXT, activity TEXT, icon TEXT, license  INTEGER DEFAULT 1, status TEXT, msg INTEGER DEFAULT 0 )";
		db.execSQL(ENSURE_STORE_TABLE_EXIST_SQL);
		ENSURE_STORE_TABLE_EXIST_SQL = "CREATE TABLE IF NOT EXISTS apps_info (_id INTEGER PRIMARY KEY, type INTEGER DEFAULT 1, name TEXT, link TEXT, activity TEXT, icon TEXT, license  INTEGER DEFAULT 1, status TEXT, msg INTEGER DEFAULT 0 )";
		db.execSQL(ENSURE_STORE_TABLE_EXIST_SQL);
		ENSURE_STORE_TABLE_EXIST_SQL = "CREATE TABLE IF NOT EXISTS page_info (_id INTEGER PRIMARY KEY, pid INTEGER DEFAULT 0, pos INTEGER DEFAULT 0, row INTEGER DEFAULT 0, column INTEGER DEFAULT 0, height REAL, width REAL, room INTEGER DEFAULT 1, size INTEGER DEFAULT 0 )";
		db.execSQL(ENSURE_STORE_TABLE_EXIST_SQL);
		ENSURE_STORE_TABLE_EXIST_SQL = "CREATE TABLE IF NOT EXISTS suite_info (_id INTEGER PRIMARY KEY, shortcut INTEGER DEFAULT 0, icon_pos INTEGER DEFAULT 3, icon_margin REAL, text_pos INTEGER DEFAULT 7, text_margin REAL, bg TEXT )";
		db.execSQL(ENSURE_STORE_TABLE_EXIST_SQL);
		
		// Display names come from the context returned by LargeLauncher.getAppContext, not from
		// the helper's own context, so that context must be available whenever the database is
		// created.
		ContentValues values = new ContentValues();
		// 初始化时应作为第一个加入的快捷方式
		values.put("type", 2);
		values.put("name", LargeLauncher.getAppContext()
				.getString(R.string.home_flashlight));
		values.put("link", "com.valvovex.apps.FlashlightActivity");
		values.put("icon", "flashlight");

		db.insert("shortcut_info", null, values);
		
		ContentValues suiteValues = new ContentValues();
		// Refers to the shortcut row inserted just above. On a freshly created table, INTEGER
		// PRIMARY KEY assigns _id 1 to the first insert and 2 to the second, which matches the 1
		// and 2 used in the two suite rows.
		suiteValues.put("shortcut", 1);
		suiteValues.put("icon_pos", 2);
		suiteValues.put("icon_margin", new Double(0.03));
		suiteValues.put("text_pos", 6);
		suiteValues.put("text_margin", new Double(0.05));
		
		db.insert("suite_info", null, suiteValues);
		
		ContentValues dialNumberValues = new ContentValues();
		// 第二个快捷方式：拨号
		dialNumberValues.put("type", 2);
		dialNumberValues.put("name", LargeLauncher.getAppContext()
				.getString(R.string.phoneDialNumber));
		dialNumberValues.put("link", "com.valvovex.contact.DialActivity");
		dialNumberValues.put("icon", "big_dialer");

		db.insert("shortcut_info", null, dialNumberValues);
		
		ContentValues secondSuiteValues = new ContentValues();
		secondSuiteValues.put("shortcut", 2);
		secondSuiteValues.put("icon_pos", 2);
		secondSuiteValues.put("icon_margin", new Double(0.03));
		secondSuiteValues.put("text_pos", 6);
		secondSuiteValues.put("text_margin", new Double(0.05));
		
		db.insert("suite_info", null, secondSuiteValues);
		

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops app_info as well as apps_info. Each drop is guarded by IF EXISTS, so a missing
		// table raises no error before onCreate recreates all four.
		String COMMAND_DROP_APP_INFO_TABLE = "DROP TABLE IF EXISTS app_info";
		db.execSQL(COMMAND_DROP_APP_INFO_TABLE);
		db.execSQL("DROP TABLE IF EXISTS shortcut_info");
		db.execSQL("DROP TABLE IF EXISTS apps_info");
		db.execSQL("DROP TABLE IF EXISTS page_info");
		db.execSQL("DROP TABLE IF EXISTS suite_info");
		onCreate(db);
	}

	/**
	 * Lazily builds one shared helper from the first Context passed; later calls ignore their
	 * argument.
	 */
	public static LauncherDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new LauncherDBHelper(context);
		}
		return dbHelper;
	}
}
