/*
 * Reports the device's current network type to the page as a success result under "networkType".
 * The type is looked up through the activity attached to the bridge callback.
 */
package com.ss.android.learning.components.webview.bridge.modules.network;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.ad.splash.utils.NetworkUtils;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * 提供获取网络类型的接口
 */
public class NetworkTypeMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        Activity activity = BridgeResult.getActivity(bridgeCallback);
        NetworkUtils.NetworkType networkTypeEnum = NetworkUtils.getNetworkType(activity);
        JsonObject result = CommonGsonWrapper.newJsonObject();
        // getValue turns the enum into the value placed in the JSON, so the page receives that
        // value rather than the enum constant's name.
        result.addProperty("networkType", networkTypeEnum.getValue());
        return BridgeResult.observableSuccess(result);
    }
}
