package com.ss.android.learning.utils;

import android.os.Bundle;

import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an analytics event with its params through AppLog. The several names are the forms the
 * callers use; they all send the same way.
 */
public class EventTracker {

    public static void onEvent(String event, JSONObject params) {
        AppLog.onEvent(event, params != null ? params : new JSONObject());
    }

    public static void onEvent(String event) {
        onEvent(event, (JSONObject) null);
    }

    /**
     * Each extra of the bundle becomes one param.
     */
    public static void onEvent(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    json.put(key, params.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        onEvent(event, json);
    }

    /**
     * An event with one param.
     */
    public static void onEvent(String event, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        onEvent(event, json);
    }

    public static void onEventWithParam(String event, String key, String value) {
        onEvent(event, key, value);
    }

    public static void onEventJson(String event, JSONObject params) {
        onEvent(event, params);
    }

    public static void track(String event, JSONObject params) {
        onEvent(event, params);
    }

    public static void logEvent(String event, JSONObject params) {
        onEvent(event, params);
    }

    public static void logEvent(String event, String key, String value) {
        onEvent(event, key, value);
    }

    public static void sendEvent(String event, JSONObject params) {
        onEvent(event, params);
    }

    public static void trackEvent(String event, String key, String value) {
        onEvent(event, key, value);
    }

    public static void trackEventWithParams(String event, JSONObject params) {
        onEvent(event, params);
    }
}
