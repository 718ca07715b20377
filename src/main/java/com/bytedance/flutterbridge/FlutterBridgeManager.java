package com.bytedance.flutterbridge;

import android.app.Activity;
import android.webkit.ValueCallback;

import com.bytedance.flutterbridge.codec.JsonMethodCodec;
import com.bytedance.flutterbridge.handler.DefaultMethodCallHandler;
import com.bytedance.hybrid.bridge.BridgeHost;
import com.google.gson.JsonElement;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

/**
 * Opens the bridge channel on each Flutter view and binds the view's bridge host (its activity):
 * its calls carry JSON and go to DefaultMethodCallHandler, which hands them to the hybrid bridge's
 * handlers.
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
        // The handlers find the screen through the view's bridge host, as the web container binds
        // one for its page.
        com.bytedance.hybrid.bridge.BridgeBinder.bind(new BridgeHost((Activity) view.getContext(), view) {
            @Override
            public void dispatchJsEvent(String event, JsonElement params,
                    ValueCallback<String> result) {
                // no page script behind a Flutter view to take the event
            }
        });
    }

    @Override
    public void detach(FlutterView view) {
        new MethodChannel(view, CHANNEL_NAME, JsonMethodCodec.INSTANCE).setMethodCallHandler(null);
        BridgeHost.unbind(BridgeHost.getDelegate(view));
    }
}
