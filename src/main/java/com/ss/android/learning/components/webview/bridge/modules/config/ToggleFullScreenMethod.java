/*
 * Lets a page in a WebViewActivity enter or leave full screen; the system UI update is posted to
 * the main thread while the bridge replies at once.
 */
package com.ss.android.learning.components.webview.bridge.modules.config;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRConfig.toggleFullScreen: "isFullScreen" hides or shows the system bars of the web page.
 */
public class ToggleFullScreenMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // A missing isFullScreen counts as false, so the system bars are shown.
        final boolean fullScreen = CommonGsonWrapper.JsonFields.getBoolean(params, "isFullScreen", false);
        final Activity activity = BridgeResult.getActivity(callback);
        // Rejects any other activity type as well as a null activity, since instanceof is false
        // for null.
        if (!(activity instanceof WebViewActivity)) {
            return BridgeResult.observableFailure("not a web page");
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because it changes the window's system UI.
                WebViewActivity.updateSystemUiFor((WebViewActivity) activity, fullScreen);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
