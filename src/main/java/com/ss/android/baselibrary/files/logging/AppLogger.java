/*
 * Sends each log call to the platform Logger first, then to the agile LogWriter unless release
 * mode is set and logging is not forced. Warning and error calls go through private report helpers
 * that also pass the message or throwable to ErrorLogger, so those reports are made in every mode.
 * The two static flags are shared by all callers. Both start false, so LogWriter gets everything
 * until setReleaseMode(true) is called.
 */
package com.ss.android.baselibrary.files.logging;

import android.util.Log;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.LogWriter;

public class AppLogger {
    /**
     * When true, LogWriter output continues even in release mode.
     */
    private static boolean forceLog;

    /**
     * When true and forceLog is false, each public method stops after the platform log and any
     * error report.
     */
    private static boolean releaseMode;

    public static void setForceLog(boolean setForceLog) {
        forceLog = setForceLog;
    }
    public static void setReleaseMode(boolean release) {
        releaseMode = release;
    }


    /**
     * Debug and info are never reported to ErrorLogger, only logged to Logger and, past the
     * release check, LogWriter.
     */
    public static void debug(String tag, String msg) {
        Logger.d(tag, msg);
        // In release mode the agile logger is skipped unless logging is forced
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger.i(tag, msg);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        reportWarning(tag, msg);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.warn(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable tr) {
        reportWarningWithThrowable(tag, msg, tr);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.warn(tag, msg, tr);
    }

    public static void warnException(String tag, Throwable tr) {
        reportWarningException(tag, tr);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.warn(tag, tr);
    }

    public static void error(String tag, String msg) {
        reportError(tag, msg);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.error(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable tr) {
        reportErrorWithThrowable(tag, msg, tr);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.error(tag, msg, tr);
    }

    public static void errorException(String tag, Throwable tr) {
        reportErrorException(tag, tr);
        if (!forceLog&&releaseMode) {
            return;
        }
        LogWriter.error(tag,tr);
    }

    /**
     * Messages reach ErrorLogger as "tag: message", so tag "Net" with "timeout" is reported as
     * "Net: timeout".
     */
    private static void reportWarning(String tag, String message) {
        Logger.w(tag, message);
        ErrorLogger.reportMessage(String.format("%s: %s", tag, message));
    }

    private static void reportWarningException(String tag, Throwable tr) {
        // Uses android.util.Log directly rather than Logger, since only a tag and a throwable are
        // available.
        Log.w(tag, tr);
        ErrorLogger.reportThrowable(tr, tag);
    }

    private static void reportWarningWithThrowable(String tag, String msg, Throwable tr) {
        Logger.w(tag, msg, tr);
        ErrorLogger.reportThrowable(tr, String.format("%s: %s", tag, msg));
    }

    private static void reportError(String tag, String msg) {
        Logger.e(tag, msg);
        ErrorLogger.reportMessage(String.format("%s: %s", tag, msg));
    }

    private static void reportErrorWithThrowable(String tag, String msg, Throwable tr) {
        Logger.e(tag, msg, tr);
        ErrorLogger.reportThrowable(tr, String.format("%s: %s", tag, msg));
    }

    private static void reportErrorException(String tag, Throwable tr) {
        // A null throwable skips the Logger line but is still handed to ErrorLogger.
        if (tr != null) {
            Logger.e(tag, tr.getMessage());
        }
        ErrorLogger.reportThrowable(tr, tag);
    }
}
