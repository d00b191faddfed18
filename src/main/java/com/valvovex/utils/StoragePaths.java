/*
 * Fixed paths of the app's folders under the external storage root, built once when the class
 * loads; every folder sits below ROOT_DIR.
 */
package com.valvovex.utils;

import android.os.Environment;

public class StoragePaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/.valvovex";
    public static final String DATA_DIR = ROOT_DIR + "/data";
    public static final String IMAGE_DIR = ROOT_DIR + "/image";
    public static final String THEME_DIR = ROOT_DIR + "/theme";
    public static final String CHAMELEON_DIR = ROOT_DIR + "/chameleon";
    public static int count = 0;
}
