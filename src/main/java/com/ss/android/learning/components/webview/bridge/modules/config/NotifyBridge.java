package com.ss.android.learning.components.webview.bridge.modules.config;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.events.NotifyEvent;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * TTRConfig.notify: a page tells the app and the other pages that something happened ("name",
 * with "data"), e.g. PurchaseGoodsSuccess. Screens listen for the BridgeCall, older ones for the
 * NotifyEvent.
 */
public class NotifyBridge extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String name = CommonGsonWrapper.JsonFields.getString(params, "name", "");
        JsonObject data = CommonGsonWrapper.JsonFields.getJsonObject(params, "data");
        JSONObject dataObject = data != null ? CommonGsonWrapper.toLegacyJsonObject(data) : new JSONObject();
        BusProvider.post(new BridgeCall(name, dataObject));
        BusProvider.post(new NotifyEvent(name, dataObject));
        return BridgeResult.observableSuccessEmpty();
    }
}
