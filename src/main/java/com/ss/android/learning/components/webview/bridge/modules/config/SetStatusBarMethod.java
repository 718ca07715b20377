/*
 * Sets the status bar text colour of the calling page's activity from the page's color value,
 * switching on the main thread.
 */
package com.ss.android.learning.components.webview.bridge.modules.config;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRConfig.setStatusBar: "color" light gives dark status bar text, dark gives light text.
 */
public class SetStatusBarMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // Only "dark" gives light text; "light", a missing value or any other string gives black
        // text.
        final boolean blackText = !"dark".equals(CommonGsonWrapper.JsonFields.getString(params, "color", "light"));
        final Activity activity = BridgeResult.getActivity(callback);
        if (activity == null) {
            return BridgeResult.observableFailure("no page");
        }
        // The change is posted to the main thread, and the success reply goes back at once, before
        // the status bar has changed.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                StatusBarUtil.setStatusBarLightMode(activity, blackText);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
