package com.bytedance.flutterbridge;

import com.bytedance.flutterbridge.codec.JsonMethodCodec;
import com.bytedance.flutterbridge.handler.DefaultMethodCallHandler;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

/**
 * Opens the bridge channel on each Flutter view: its calls carry JSON and go to
 * DefaultMethodCallHandler, which hands them to the hybrid bridge's handlers.
 */
public final class FlutterBridgeManager implements BridgeManager {
    public static final String CHANNEL_NAME = "flutter_bridge";

    private static final FlutterBridgeManager INSTANCE = new FlutterBridgeManager();

    private FlutterBridgeManager() {
    }

    public static FlutterBridgeManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void attach(FlutterView view) {
        new MethodChannel(view, CHANNEL_NAME, JsonMethodCodec.INSTANCE)
                .setMethodCallHandler(DefaultMethodCallHandler.create(view));
    }

    @Override
    public void detach(FlutterView view) {
        new MethodChannel(view, CHANNEL_NAME, JsonMethodCodec.INSTANCE).setMethodCallHandler(null);
    }
}
