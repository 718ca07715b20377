package com.bytedance.learning.retroapplog.log;

import com.bytedance.common.utility.Logger;

/**
 * Log lines of the event proxy, under the tag "RetroAppLog".
 */
public class RetroAppLogger {
    private static final String TAG = "RetroAppLog";

    public static void debug(String msg) {
        Logger.d(TAG, msg);
    }

    public static void warn(String where, String msg) {
        Logger.w(TAG, where + ": " + msg);
    }

    public static void error(String where, String msg) {
        Logger.e(TAG, where + ": " + msg);
    }
}
