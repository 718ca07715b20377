/*
 * Returns the locally stored recharge amount list to the page. The stored value is converted
 * through CommonGsonWrapper into an object and wrapped in a result Observable.
 */
package com.ss.android.learning.components.webview.bridge.modules.payment;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.setting.LocalSettingDataManager;

import io.reactivex.Observable;

/**
 * 返回预设好的充值金额列表
 */
public class RechargeListMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);

        try {
            Object jsonArray = CommonGsonWrapper.fromJsonElement(localSettingDataManager.getRechargeList());
            return BridgeResult.observableFromObject(jsonArray);
        } catch (Exception e) {
            // On a conversion error, the exception message is returned as success text rather than
            // as a failure result, so the page must tell the two apart by content.
            return BridgeResult.observableSuccessText(e.getMessage());
        }
    }
}
