/*
 * Gates android.util.Log calls on one static threshold: a message is written only when its
 * priority constant is at least level, which starts at Log.ERROR, so by default only error output
 * passes. Each method returns Log's result, or 0 when the message is suppressed.
 */
package com.valvovex.common.log;

import android.util.Log;

public class Logger {
    private static int level = Log.ERROR;

    public static void setLevel(int lvl) {
        level = lvl;
    }

    public static int debug(String tag, Object msg) {
        if (Log.DEBUG >= level) {
            // A Throwable message goes to printStackTrace instead of Log, ignoring the tag, and 0
            // is returned.
            if (msg instanceof Throwable) {
                ((Throwable) msg).printStackTrace();
                return 0;
            } else {
                return Log.d(tag, msg.toString());
            }
        }
        return 0;
    }

    public static int debugWithPrefix(String tag, String prefix, Object msg) {
        if (Log.DEBUG >= level) {
            return Log.d(tag, prefix + msg.toString());
        }
        return 0;
    }

    public static int info(String tag, Object msg) {
        if (Log.INFO >= level) {
            return Log.i(tag, msg.toString());
        }
        return 0;
    }

    public static int warn(String tag, Object msg) {
        if (Log.WARN >= level) {
            return Log.w(tag, msg.toString());
        }
        return 0;
    }

    public static int error(String tag, Object msg) {
        if (Log.ERROR >= level) {
            return Log.e(tag, msg.toString());
        }
        return 0;
    }
}
