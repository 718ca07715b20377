/*
 * Shows the VIP free-claim confirmation dialog over the page's activity, passing it the
 * "content_id" and "gd_ext_json" parameters. The dialog is built and shown on the UI thread. The
 * bridge reports an empty success right away, without waiting for the dialog.
 */
package com.ss.android.learning.components.webview.bridge.modules.payment;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.containers.purchasedvip.view.PurchasedVipConfirmDialog;

import io.reactivex.Observable;

/**
 * 在页面上展示 VIP 免费领取的提示弹窗
 */
public class ShowVipFreeTipMethod extends AbstractBridgeModule {
    @Override public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        Activity activity = BridgeResult.getActivity(bridgeCallback);
        // With no activity there is nothing to host the dialog, so the method logs the problem and
        // returns a failure result.
        if (activity == null) {
            AppLogger.error("ShowVipFreeTipBridgeMethod", "callWithObservable(): activity is null");
            return BridgeResult.observableFailure("activity is null");
        }
        // Missing keys default to empty strings, so the dialog receives an empty value rather than
        // the absent key.
        String gdExtJson = CommonGsonWrapper.JsonFields.getString(params, "gd_ext_json", "");
        String contentId = CommonGsonWrapper.JsonFields.getString(params, "content_id", "");
        // Android dialogs must be created and shown on the main thread, so construction is posted
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                new PurchasedVipConfirmDialog(activity, contentId, gdExtJson).show();
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
