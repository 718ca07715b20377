/*
 * Bridge call that reports whether notifications are enabled, checked against the activity behind
 * the calling web view, and answers synchronously with a JSON object holding one boolean field.
 */
package com.ss.android.learning.components.webview.bridge.modules.diagnostics;

import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.NotificationPermissionHelper;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

import io.reactivex.Observable;

public class EnabledStatusModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        boolean status = NotificationPermissionHelper.areNotificationsEnabled2(BridgeResult.getActivity(callback));
        JsonObject result = CommonGsonWrapper.newJsonObject();
        // The page reads the key "enabled"; its value is the helper's true or false as is, and no
        // other fields are added.
        result.addProperty("enabled", status);
        return BridgeResult.observableSuccess(result);
    }
}
