/*
 * Collects unrelated Android helpers: date formatting in the default locale, recursive file
 * deletion and copying, email validation, version lookup, keyboard hiding, bitmap decoding and
 * text trimming. Many methods return a fallback (null, 0 or false) or do nothing on missing or
 * failing input instead of throwing.
 */
package com.valvovex.common.log;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtils {

    public static String formatDateTime(long millis) {
        // Built on each call, so no formatter instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(new Date(millis));
    }

    public static String formatDateOrTime(long time) {
        Date date = new Date(time);
        Locale locale = Locale.getDefault();
        // Same day means same calendar year and day of year in the default time zone, so a time
        // from earlier today shows as a short time and one from yesterday as a short date.
        boolean sameDay = MiscUtils.isSameDay(time, System.currentTimeMillis());
        if (sameDay) {
            return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date);
        } else {
            return DateFormat.getDateInstance(DateFormat.SHORT, locale).format(date);
        }
    }

    /**
     * Deletes only files: subdirectories are recursed into, but neither they nor file itself are
     * removed, and a plain file or unreadable path makes listFiles return null, skipping the loop.
     * An exception is printed and ends only the current directory's pass.
     */
    public static void deleteRecursively(final File file) {
        try {
            final File[] children = file.listFiles();
            if (children != null) {
                for (final File child : children) {
                    if (!child.isDirectory()) {
                        child.delete();
                    } else {
                        deleteRecursively(child);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isValidEmail(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static int getVersionCode(Context context) {
        int vc = 0;
        try {
            // Returns 0 when the package lookup throws NameNotFoundException.
            vc = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vc;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when an input method is active and a view has focus; HIDE_NOT_ALWAYS
            // leaves a keyboard that was shown with SHOW_FORCED.
            if (inputManager != null && inputManager.isActive()) {
                View focusView = activity.getCurrentFocus();
                if (focusView != null) {
                    inputManager.hideSoftInputFromWindow(focusView.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static Bitmap decodeBitmap(byte[] data) {
        Bitmap contactPhoto = null;
        // Null or empty data returns null without decoding; BitmapFactory also returns null for
        // bytes it cannot decode.
        if (data != null && data.length != 0) {
            contactPhoto = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return contactPhoto;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        c2.setTimeInMillis(time2);
        // E.g. 23:59 and 00:01 on the next day differ in day of year, so they are not the same
        // day.
        return ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
                && (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)));
    }

    public static void copyFile(File src, File dst) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            // Copies in 1024-byte chunks until read returns -1; an IOException ends the copy
            // without being reported, and both streams are still closed in finally.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String getTrimmedText(TextView textView) {
        // A null view gives null; otherwise the text with leading and trailing whitespace removed.
        if (textView == null) {
            return null;
        } else {
            return textView.getText().toString().trim();
        }
    }
}
