/*
 * Process-wide access point for the launcher database. Callers take the single instance, call init
 * with a Context, open the database with openReadDB or openWriteDB, and close it when done. The
 * shortcut, page and suite queries all go to one DesktopAdapter built during init; before init
 * they return false, 0 or null instead of failing.
 */
package com.valvovex.largelauncher.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class LauncherDBAdapter {
	private SQLiteDatabase mDb;
	private Context mContext;
	private LauncherDBHelper mHelper;
	private DesktopAdapter mDesktopAdapter;
	private static final LauncherDBAdapter mAdapter = new LauncherDBAdapter();

	public static LauncherDBAdapter getInstance() {
		return mAdapter;
	}

	/**
	 * Only the first call builds the helper and the DesktopAdapter; later calls just replace the
	 * stored Context.
	 */
	public void init(Context context) {
		mContext = context;
		if (mHelper == null) {
			mHelper = new LauncherDBHelper(context);
			if(mDesktopAdapter == null) {
				mDesktopAdapter = new DesktopAdapter(mHelper, mDb);
			}
		}
	}

	/**
	 * Requires init to have run, because mHelper is dereferenced here.
	 */
	public void openReadDB() {
		if (mDb == null) {
			mDb = mHelper.getReadableDatabase();
		}
	}

	/**
	 * Does nothing while any handle is held, so after openReadDB this keeps that earlier handle
	 * rather than asking for a writable one.
	 */
	public void openWriteDB() {
		if (mDb == null) {
			mDb = mHelper.getWritableDatabase();
		}
	}

	public void close() {
		if (mDb != null) {
			try {
				mDb.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Cleared in finally so that a failed close still lets the next open call fetch a
				// new handle.
				mDb = null;
			}
		}
	}

	public boolean insertShortcutInfo(ContentValues values) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.insertShortcutInfo(values) : false;
	}

	public boolean deleteShortcutInfo(ContentValues values) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.deleteShortcutInfo(values) : false;
	}
	
	public int getTotalPageNum() {
		return (mDesktopAdapter != null) ? mDesktopAdapter.getTotalPageNum() : 0;
	}

	public ContentValues getShortcutInfoByKey(String key, String value) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.getShortcutInfoByKey(key, value) : null;
	}

	public ContentValues getShortcutInfo(ContentValues values) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.getShortcutInfo(values) : null;
	}
	
	public ArrayList<ContentValues> getPageInfo(int pid) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.getPageInfo(pid) : null;
	}

	public ContentValues getSuiteInfo(int sid) {
		return (mDesktopAdapter != null) ? mDesktopAdapter.getSuiteInfo(sid) : null;
	}

}
