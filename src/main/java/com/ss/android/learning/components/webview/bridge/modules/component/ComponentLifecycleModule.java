/*
 * Takes a component lifecycle state string from a page and stores it through PageStateModule,
 * replying with an empty success, or a failure when the state is missing.
 */
package com.ss.android.learning.components.webview.bridge.modules.component;

import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.bridge.modules.page.PageStateModule;

import io.reactivex.Observable;

/**
 * TTRComponent.lifecycle: the page reports the lifecycle "state" of its component (e.g. mounted);
 * it is kept as the page state.
 */
public class ComponentLifecycleModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String state = CommonGsonWrapper.JsonFields.getString(params, "state", null);
        if (TextUtils.isEmpty(state)) {
            return BridgeResult.observableFailure("state is empty");
        }
        // A static call, so the stored state is not tied to this module instance; empty or missing
        // states never reach it.
        PageStateModule.updateState(state);
        return BridgeResult.observableSuccessEmpty();
    }
}
