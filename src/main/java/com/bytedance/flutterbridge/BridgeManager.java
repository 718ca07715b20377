package com.bytedance.flutterbridge;

import io.flutter.view.FlutterView;

/**
 * Joins a Flutter view to the app's bridge handlers: calls sent from the view's Dart side reach
 * the handlers registered on the hybrid bridge.
 */
public interface BridgeManager {
    void attach(FlutterView view);

    void detach(FlutterView view);
}
