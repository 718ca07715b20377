/*
 * Answers whether a named third-party SDK can be used on this device, always as a success carrying
 * a boolean.
 */
package com.ss.android.learning.components.webview.bridge.modules.thirdsdk;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.sdk.WechatApi;

import io.reactivex.Observable;

/**
 * TTRThirdSDK.isAvailable: {"available": ...} for "sdkName"; only "wechat" is known, others are
 * never available.
 */
public class IsAvailableModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        boolean available = false;
        // The comparison is exact: "WeChat" or a missing sdkName leaves available false without
        // asking WechatApi.
        if ("wechat".equals(CommonGsonWrapper.JsonFields.getString(params, "sdkName", null))) {
            available = WechatApi.isAvailable(BridgeResult.getActivity(callback));
        }
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("available", available);
        return BridgeResult.observableSuccess(result);
    }
}
