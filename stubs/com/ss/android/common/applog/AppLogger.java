/*
 * Stand-in for the vendor event entry point (com.ss.android.common.applog.AppLogger, not served):
 * onEvent hands an event with its params to AppLog.
 */
package com.ss.android.common.applog;

import org.json.JSONObject;

public final class AppLogger {
    private AppLogger() {
    }

    public static void onEvent(String event, JSONObject params) {
        AppLog.onEvent(event, params);
    }
}
