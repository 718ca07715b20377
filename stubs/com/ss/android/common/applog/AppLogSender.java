/*
 * Stand-in for the vendor event sender (com.ss.android.common.applog.AppLogSender, not served):
 * sendEvent hands an event with its params to AppLog.
 */
package com.ss.android.common.applog;

import org.json.JSONObject;

public final class AppLogSender {
    private AppLogSender() {
    }

    public static void sendEvent(String event, JSONObject params) {
        AppLog.onEvent(event, params);
    }
}
