/*
 * Stand-in for the vendor event sender (com.ss.android.common.event.AppLogSender, not served):
 * sendEvent hands an event with its params to AppLog.
 */
package com.ss.android.common.event;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class AppLogSender {
    private AppLogSender() {
    }

    public static void sendEvent(String event, JSONObject params) {
        AppLog.onEvent(event, params);
    }
}
