/*
 * Stand-in for the vendor tag/label event logger (com.ss.android.common.event.EventLogger, not
 * served): an event named tag with its label, values and extra params, handed to AppLog.
 */
package com.ss.android.common.event;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class EventLogger {
    private EventLogger() {
    }

    public static void onEvent(Context context, String tag, String label) {
        onEvent(context, tag, label, 0L, 0L, null);
    }

    public static void onEvent(Context context, String tag, String label, long value, long extValue, JSONObject extra) {
        JSONObject params = new JSONObject();
        try {
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", extValue);
            if (extra != null) {
                for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                    String key = it.next();
                    params.put(key, extra.opt(key));
                }
            }
        } catch (JSONException ignored) {
        }
        AppLog.onEvent(tag, params);
    }
}
