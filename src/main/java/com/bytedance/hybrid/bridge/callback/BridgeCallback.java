package com.bytedance.hybrid.bridge.callback;

import android.view.View;

import com.bytedance.hybrid.bridge.models.BridgeResponse;

/**
 * Carries one call: the view it came from and where its response goes.
 */
public abstract class BridgeCallback {
    private final View source;

    public BridgeCallback(View source) {
        this.source = source;
    }

    public abstract void onResponse(BridgeResponse response);

    public View getSource() {
        return source;
    }

    public View getView() {
        return source;
    }

    public View getWebView() {
        return source;
    }
}
