package com.bytedance.flutterbridge;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeResponse;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

/**
 * Carries a bridge call that came from a Flutter view: the handler's response goes back to the
 * Dart side as the method call's result.
 */
public class FlutterResultCallback extends BridgeCallback {
    private final MethodChannel.Result result;

    public FlutterResultCallback(FlutterView view, MethodChannel.Result result) {
        super(view);
        this.result = result;
    }

    @Override
    public void onResponse(BridgeResponse response) {
        result.success(response.serialize());
    }
}
