/*
 * Writes log messages: d goes to logcat only in debug mode, e goes to logcat always, and log
 * appends to a hidden file at the external storage root, reporting failures through e.
 */
package com.valvovex.largelauncher.util;

import android.os.Environment;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * 日志打印和记录
 *
 */
public class LogUtil {
	
	public static void d(String msg){
		if(Constants.debugMode){
			if(msg != null){
				Log.d(Constants.TAG, msg);
			}
		}
	}
	
	public static void e(String msg){
		if(msg != null){
			Log.e(Constants.TAG, msg);
		}
	}
	
	public static void log(String msg){
		try {
			String path = Environment.getExternalStorageDirectory().getPath()
					+"/.valvovex.log";
			// true opens the file in append mode.
			FileOutputStream fos = new FileOutputStream(path, true);
			PrintWriter pw = new PrintWriter(fos);
			pw.println(msg);
			pw.flush();
			fos.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			e(e.getMessage());
		}
	}
}
