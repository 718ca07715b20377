/*
 * Stand-in for the vendor plain logger (com.ss.android.common.log.Logger, not served): log writes a
 * line to android.util.Log.
 */
package com.ss.android.common.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String msg) {
        Log.i("Logger", String.valueOf(msg));
    }
}
