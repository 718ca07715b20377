/*
 * Lets a page switch touch interception on its LearningWebView on or off, replying with an empty
 * success, or a failure when the calling view is not one.
 */
package com.ss.android.learning.components.webview.bridge.modules.config;

import android.view.View;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.LearningWebView;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRConfig.interceptTouchEvent: "intercept" true keeps horizontal drags in the page (a swiper),
 * so the parent views do not take them.
 */
public class InterceptTouchEventMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // A missing intercept value counts as false and turns interception off.
        boolean intercept = CommonGsonWrapper.JsonFields.getBoolean(params, "intercept", false);
        View view = callback.getSource();
        // The instanceof check also rejects a null source view.
        if (!(view instanceof LearningWebView)) {
            return BridgeResult.observableFailure("not a web view");
        }
        ((LearningWebView) view).setInterceptTouchEvent(intercept);
        return BridgeResult.observableSuccessEmpty();
    }
}
