/*
 * Returns the current calendar year minus the timestamp's year, ignoring month and day. A null
 * argument throws on unboxing.
 */
package com.flurry.a;

import android.annotation.SuppressLint;

import java.util.Calendar;

@SuppressLint({"DefaultLocale"})
public class er {
    private static String a = null;
    private static float b = 0.0f;

    public static int a(Long timestampMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestampMillis.longValue());
        return Calendar.getInstance().get(1) - instance.get(1);
    }
}
