/*
 * Stand-in for the vendor file logger's writing side (com.ss.android.agilelogger.LogWriter, not
 * served): each call adds a line to the file log of a_2 once that is started (nothing before).
 */
package com.ss.android.agilelogger;

import android.util.Log;

public final class LogWriter {
    private LogWriter() {
    }

    public static void debug(String tag, String msg) {
        a_2.write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        a_2.write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        a_2.write(Log.WARN, tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        a_2.write(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void warn(String tag, Throwable tr) {
        a_2.write(Log.WARN, tag, Log.getStackTraceString(tr));
    }

    public static void error(String tag, String msg) {
        a_2.write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        a_2.write(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    public static void error(String tag, Throwable tr) {
        a_2.write(Log.ERROR, tag, Log.getStackTraceString(tr));
    }
}
