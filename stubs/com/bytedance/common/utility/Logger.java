/*
 * Stand-in for the vendor logging utility (com.bytedance.common.utility.Logger, not served): writes to
 * android.util.Log when the message's level is at or above the level set (android.util.Log levels,
 * Log.INFO unless setLogLevel changes it).
 */
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static int sLevel = Log.INFO;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static boolean debug() {
        return sLevel <= Log.DEBUG;
    }

    public static void d(String tag, String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.WARN) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String msg) {
        e("Logger", msg);
    }

    public static void e(String tag, String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.ERROR) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
