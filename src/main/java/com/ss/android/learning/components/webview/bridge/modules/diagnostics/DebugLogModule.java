/*
 * Bridge call that opens the system notification settings for the activity behind the calling web
 * view, then answers the page with an empty success result; it reads none of the request
 * parameters.
 */
package com.ss.android.learning.components.webview.bridge.modules.diagnostics;

import com.google.gson.JsonObject;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.NotificationPermissionHelper;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

import io.reactivex.Observable;

public class DebugLogModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        NotificationPermissionHelper.openNotificationSettings(BridgeResult.getActivity(callback));
        return BridgeResult.observableSuccessEmpty();
    }
}
