package com.bytedance.hybrid.bridge.api;

import android.app.Activity;
import android.view.View;
import android.webkit.ValueCallback;

import com.google.gson.JsonElement;

/**
 * The bridge of one view: where calls come from and where events go.
 */
public interface BridgeView {
    Activity getActivity();

    View getView();

    /**
     * Sends the event with its params (may be null) to the view's script; result gets what the
     * script returns and may be null.
     */
    void dispatchJsEvent(String event, JsonElement params, ValueCallback<String> result);
}
