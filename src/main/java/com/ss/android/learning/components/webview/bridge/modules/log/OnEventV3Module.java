/*
 * Forwards one analytics event from the page to EventTracker, converting its Gson params into the
 * org.json form the tracker takes. The batched module reuses the same track helper.
 */
package com.ss.android.learning.components.webview.bridge.modules.log;

import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * TTRLog.onEventV3: logs the page's "event" with its "params".
 */
public class OnEventV3Module extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String event = CommonGsonWrapper.JsonFields.getString(params, "event", null);
        // TextUtils.isEmpty rejects both a missing name and "", so nothing is ever logged under a
        // blank event.
        if (TextUtils.isEmpty(event)) {
            return BridgeResult.observableFailure("event is empty");
        }
        track(event, CommonGsonWrapper.JsonFields.getJsonObject(params, "params"));
        return BridgeResult.observableSuccessEmpty();
    }

    /**
     * Package-private so the batched module can share it. A null params becomes an empty
     * JSONObject, so the tracker is never handed null data.
     */
    static void track(String event, JsonObject params) {
        EventTracker.onEvent(event, params != null ? CommonGsonWrapper.toLegacyJsonObject(params) : new JSONObject());
    }
}
