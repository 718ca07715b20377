/*
 * Stores a string from the page under a key in LocalSettingDataManager, the same store
 * TTRLocalStorage.get reads.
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
 * TTRLocalStorage.set: keeps the page's "value" (a string) under "key" on the device.
 */
public class SetLocalStorageModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String key = CommonGsonWrapper.JsonFields.getString(params, "key", null);
        // A blank key fails here, as on the get side, so no entry is ever written under "".
        if (TextUtils.isEmpty(key)) {
            return BridgeResult.observableFailure("key is empty");
        }
        // A missing value is saved as "", so a later get answers "" rather than null for that key.
        ServiceLocator.getInstance().getService(LocalSettingDataManager.class)
                .setLocalStorage(key, CommonGsonWrapper.JsonFields.getString(params, "value", ""));
        return BridgeResult.observableSuccessEmpty();
    }
}
