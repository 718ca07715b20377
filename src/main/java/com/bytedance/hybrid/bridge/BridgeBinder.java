package com.bytedance.hybrid.bridge;

import android.view.View;

import com.bytedance.hybrid.bridge.api.BridgeView;
import com.bytedance.hybrid.bridge.web.WebBridgeView;

/**
 * Binds a bridge to its view and finds the web bridge of a view.
 */
public class BridgeBinder {
    public static void bind(BridgeView bridge) {
        if (bridge != null) {
            DelegateRegistry.getInstance().put(bridge.getView(), BridgeView.class, bridge, true);
        }
    }

    /**
     * The web bridge bound to the view, or null.
     */
    public static WebBridgeView findWebBridge(View view) {
        return DelegateRegistry.getInstance().get(view, BridgeView.class, WebBridgeView.class);
    }
}
