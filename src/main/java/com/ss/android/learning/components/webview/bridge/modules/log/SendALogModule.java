/*
 * Writes a line from the page into the app log, mapping the level string to one of AppLogger's
 * four methods. Missing fields fall back to tag web, an empty message and level info.
 */
package com.ss.android.learning.components.webview.bridge.modules.log;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRALog.sendALog: writes the page's "message" under "tag" to the app's log file at "level"
 * (debug, info, warn or error).
 */
public class SendALogModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String tag = CommonGsonWrapper.JsonFields.getString(params, "tag", "web");
        String message = CommonGsonWrapper.JsonFields.getString(params, "message", "");
        // The match is exact and case-sensitive: "debug", "warn" and "error" pick their own
        // method, and anything else, such as "Warn" or "verbose", is logged at info.
        switch (CommonGsonWrapper.JsonFields.getString(params, "level", "info")) {
            case "debug":
                AppLogger.debug(tag, message);
                break;
            case "warn":
                AppLogger.warn(tag, message);
                break;
            case "error":
                AppLogger.error(tag, message);
                break;
            default:
                AppLogger.info(tag, message);
                break;
        }
        return BridgeResult.observableSuccessEmpty();
    }
}
