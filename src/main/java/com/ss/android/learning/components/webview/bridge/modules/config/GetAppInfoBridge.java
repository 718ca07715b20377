/*
 * Answers a page with a flat object of the app's common request parameters, plus a
 * tt_learning_config object taken from the server settings.
 */
package com.ss.android.learning.components.webview.bridge.modules.config;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.common.applog.CommonParams;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.SettingData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * TTRConfig.getAppInfo: the app's common request params and the server's tt_learning_config.
 */
public class GetAppInfoBridge extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        Map<String, String> common = new HashMap<>();
        CommonParams.append(common, true);
        JsonObject result = CommonGsonWrapper.newJsonObject();
        for (Map.Entry<String, String> entry : common.entrySet()) {
            // Entries with a null or empty key or value are left out of the reply.
            if (entry.getKey() != null && entry.getValue() != null && !entry.getKey().isEmpty() && !entry.getValue().isEmpty()) {
                result.addProperty(entry.getKey(), entry.getValue());
            }
        }
        SettingData settingData = ServiceManager.getService(SettingDataManager.class).getSettingData();
        // Null setting data gives an empty object, so the reply still carries the key, e.g. {...,
        // "tt_learning_config": {}}.
        JSONObject config = settingData != null ? settingData.getValue("tt_learning_config", new JSONObject()) : new JSONObject();
        // The org.json object is turned into a Gson element by round-tripping through its string
        // form.
        result.add("tt_learning_config", CommonGsonWrapper.fromJsonElement(config.toString()));
        return BridgeResult.observableSuccess(result);
    }
}
