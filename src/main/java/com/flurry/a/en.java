/*
 * Builds cache file paths under a ".fcaches" directory, inside one of two base directories
 * returned by nh. It also turns a string into a fixed-width hex key through ni.i.
 */
package com.flurry.a;

import android.text.TextUtils;

import java.io.File;

public class en {
    private static final String a = en.class.getName();

    public static File a(String cacheFileName) {
        return new File(new StringBuilder(nh.b(true).getPath()).append(File.separator).append(".fcaches").append(File.separator).append(cacheFileName).toString());
    }

    public static File b(String cacheFileName) {
        return new File(new StringBuilder(nh.a(true).getPath()).append(File.separator).append(".fcaches").append(File.separator).append(cacheFileName).toString());
    }

    /**
     * Per-unit files sit in a subdirectory named by the ad unit id, and the index is the file
     * name, e.g. ".fcaches/u1/0".
     */
    public static File a(String adUnitId, int index) {
        return new File(new StringBuilder(nh.a(true).getPath()).append(File.separator).append(".fcaches").append(File.separator).append(adUnitId).append(File.separator).append(index).toString());
    }

    public static String c(String keyToHash) {
        if (TextUtils.isEmpty(keyToHash)) {
            return null;
        }
        // Null or empty input gives null. Otherwise %016x zero-pads the long to 16 lowercase hex
        // digits, e.g. 255 becomes "00000000000000ff"; a negative long prints as its
        // two's-complement bits.
        return String.format("%016x", new Object[]{Long.valueOf(ni.i(keyToHash))}).trim();
    }
}
