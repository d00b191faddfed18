package com.valvovex.largelauncher;

import android.content.Context;

import com.valvovex.LauncherApplication;

/**
 * Statics of the old generation's Application; the one Application is LauncherApplication.
 */
public class LargeLauncher {

	/**
	 * This returns the application context, which outlives any activity.
	 */
	public static Context getAppContext() {
		return LauncherApplication.getInstance();
	}
}
