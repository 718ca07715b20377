/*
 * Forwards analytics events reported by a page to EventTracker, one at a time or as a batch whose
 * elements each go through the single-event path.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 埋点相关JSB
 */
@BridgeModule("TTRLog")
public class TTRLog extends BaseBridgeModule {

    /**
     * 上报单个事件
     */
    @BridgeMethod("onEventV3")
    public void onEventV3(JSONObject params) {
        String event = params.optString("event");
        // optString gives an empty string for a missing event, so such calls are dropped silently;
        // missing params are sent as an empty object.
        if (!event.isEmpty()) {
            JSONObject eventParams = params.optJSONObject("params");
            EventTracker.onEvent(event, eventParams != null ? eventParams : new JSONObject());
        }
    }

    /**
     * 批量上报事件
     */
    @BridgeMethod("onBatchedEventV3")
    public void onBatchedEventV3(JSONObject params) {
        JSONArray events = params.optJSONArray("events");
        if (events == null) {
            return;
        }
        for (int i = 0, len = events.length(); i < len; i++) {
            JSONObject event = events.optJSONObject(i);
            // Elements that are not objects are skipped; each object needs its own event and
            // params keys.
            if (event != null) {
                onEventV3(event);
            }
        }
    }
}
