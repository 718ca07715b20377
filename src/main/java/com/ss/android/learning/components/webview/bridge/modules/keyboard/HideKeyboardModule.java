/*
 * Bridge call that hides the soft keyboard of the activity behind the bridge callback and answers
 * with an empty success.
 */
package com.ss.android.learning.components.webview.bridge.modules.keyboard;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.KeyboardUtils;

import io.reactivex.Observable;

/**
 * TTRKeyboard.hide: hides the soft keyboard of the page.
 */
public class HideKeyboardModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // No result is checked here, so the page hears success whatever the keyboard call does.
        KeyboardUtils.hideSoftInput(BridgeResult.getActivity(callback));
        return BridgeResult.observableSuccessEmpty();
    }
}
