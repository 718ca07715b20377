package com.bytedance.article.common.errors.reporting;

import android.util.Log;

/**
 * Reports errors that the app handles but wants to know about. There is no crash or monitor
 * service here, so the report is an error line in the log.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void logException(Throwable throwable, String message) {
        logError(throwable, message);
    }

    public static void reportException(Throwable throwable, String message) {
        logError(throwable, message);
    }

    public static void reportException(Throwable throwable) {
        logError(throwable, null);
    }

    public static void reportThrowable(Throwable throwable, String message) {
        logError(throwable, message);
    }

    public static void reportMessage(String message) {
        logError(message);
    }

    /**
     * Reports the message when the condition does not hold.
     */
    public static void reportIfFalse(boolean condition, String message) {
        if (!condition) {
            logError(message);
        }
    }
}
