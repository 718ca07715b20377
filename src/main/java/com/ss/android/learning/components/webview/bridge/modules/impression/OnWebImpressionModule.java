/*
 * Logs a page impression as an analytics event. The event name falls back to client_show, and the
 * nested params object is sent when it is present, otherwise the whole call payload is sent. The
 * page always gets an empty success.
 */
package com.ss.android.learning.components.webview.bridge.modules.impression;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.EventTracker;

import io.reactivex.Observable;

/**
 * TTRImpression.onWebImpression: something on the page was seen; logged as the "event" (default
 * "client_show") with "params".
 */
public class OnWebImpressionModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String event = CommonGsonWrapper.JsonFields.getString(params, "event", "client_show");
        JsonObject eventParams = CommonGsonWrapper.JsonFields.getJsonObject(params, "params");
        // When "params" is not an object, the whole payload is logged instead, so {"event":"x"} is
        // sent as event x with data {"event":"x"}.
        EventTracker.onEvent(event, CommonGsonWrapper.toLegacyJsonObject(eventParams != null ? eventParams : params));
        return BridgeResult.observableSuccessEmpty();
    }
}
