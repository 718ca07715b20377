/*
 * Asks the account data manager to update the recharge amount list, then immediately reports an
 * empty success to the page.
 */
package com.ss.android.learning.components.webview.bridge.modules.payment;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.account.AccountDataManager;

import io.reactivex.Observable;

/**
 * 更新充值金额列表
 */
public class RefreshRechargeListMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        // The returned result carries no list and does not reflect the outcome of the update call.
        ServiceManager.getService(AccountDataManager.class).updateRechargeAmountList();
        return BridgeResult.observableSuccessEmpty();
    }
}
