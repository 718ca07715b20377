/*
 * Reads a string the page stored earlier through TTRLocalStorage.set from LocalSettingDataManager,
 * which is found through ServiceLocator. The value is returned in a one-field result.
 */
package com.ss.android.learning.components.webview.bridge.modules.storage;

import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;

import io.reactivex.Observable;

/**
 * TTRLocalStorage.get: answers {"value": ...} kept under "key", null when none.
 */
public class GetLocalStorageModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String key = CommonGsonWrapper.JsonFields.getString(params, "key", null);
        // Both a missing key and "" fail before storage is touched.
        if (TextUtils.isEmpty(key)) {
            return BridgeResult.observableFailure("key is empty");
        }
        JsonObject result = CommonGsonWrapper.newJsonObject();
        // When storage returns null, Gson's addProperty writes JsonNull, so the page still gets a
        // "value" field, set to null.
        result.addProperty("value", ServiceLocator.getInstance().getService(LocalSettingDataManager.class)
                .getLocalStorage(key, null, String.class));
        return BridgeResult.observableSuccess(result);
    }
}
