/*
 * Shows a toast with text from the page on the main thread, using the activity behind the bridge
 * callback.
 */
package com.ss.android.learning.components.webview.bridge.modules.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRUI.toast: shows "text" as a toast.
 */
public class ToastModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        final String text = CommonGsonWrapper.JsonFields.getString(params, "text", null);
        final Activity activity = BridgeResult.getActivity(callback);
        // A missing activity and blank text share the "no text" failure.
        if (activity == null || TextUtils.isEmpty(text)) {
            return BridgeResult.observableFailure("no text");
        }
        // Posted to the main thread so the toast is created there, whatever thread runs fetchData.
        // Success is answered before the toast appears.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showToast(activity, text);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
