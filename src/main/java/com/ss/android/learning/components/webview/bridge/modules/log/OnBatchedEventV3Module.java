/*
 * Logs a batch of page analytics events in array order, each through the same track helper a
 * single TTRLog.onEventV3 call uses. Only a missing events array fails the call.
 */
package com.ss.android.learning.components.webview.bridge.modules.log;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRLog.onBatchedEventV3: logs each of "events" ({event, params}) in order; entries without an
 * event name are skipped.
 */
public class OnBatchedEventV3Module extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        JsonArray events = CommonGsonWrapper.JsonFields.getJsonArray(params, "events");
        // An empty array is not a failure: the loop runs zero times and the page gets success.
        if (events == null) {
            return BridgeResult.observableFailure("events is empty");
        }
        for (JsonElement element : events) {
            // Non-object items such as strings or numbers are skipped silently rather than failing
            // the batch.
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject entry = element.getAsJsonObject();
            String event = CommonGsonWrapper.JsonFields.getString(entry, "event", null);
            if (event != null && !event.isEmpty()) {
                // Entries without params are logged by track with an empty data object.
                OnEventV3Module.track(event, CommonGsonWrapper.JsonFields.getJsonObject(entry, "params"));
            }
        }
        return BridgeResult.observableSuccessEmpty();
    }
}
