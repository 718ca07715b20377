package com.bytedance.hybrid.bridge.web;

import android.webkit.WebView;

import com.bytedance.hybrid.bridge.BridgeBinder;
import com.bytedance.hybrid.bridge.BridgeManager;
import com.bytedance.hybrid.bridge.BridgeRegistry;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.host.WebBridgeConfig;
import com.bytedance.hybrid.bridge.host.WebBridgeHost;
import com.bytedance.hybrid.bridge.models.BridgeRequest;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.bytedance.hybrid.bridge.protocol.BridgeProtocol;

/**
 * Takes the bridge URLs a page loads: fetches its queued calls and runs each one, registered
 * functions through BridgeManager, others through BridgeRegistry's handler. Each answer goes
 * back through the page's web bridge (WebBridgeHost).
 */
public class BridgeUrlHandler {

    /**
     * True when the URL was a bridge URL and must not be loaded.
     */
    public static boolean handleUrl(final WebView view, String url) {
        BridgeProtocol protocol = WebBridgeConfig.getProtocol();
        if (protocol == null || !protocol.isBridgeUrl(url)) {
            return false;
        }
        if (protocol.isDispatchUrl(url)) {
            com.bytedance.hybrid.bridge.webview.JsExecutor.evaluate(view, protocol.fetchQueueScript());
            return true;
        }
        for (final BridgeRequest request : protocol.parseCalls(url)) {
            BridgeCallback callback = new BridgeCallback(view) {
                @Override
                public void onResponse(BridgeResponse response) {
                    WebBridgeView bridge = BridgeBinder.findWebBridge(view);
                    if (bridge instanceof WebBridgeHost) {
                        ((WebBridgeHost) bridge).sendCallback(request.callbackId, response.serialize());
                    }
                }
            };
            if (BridgeManager.getInstance().hasHandler(request.function)) {
                BridgeManager.getInstance().callHandler(request.function, request.params, callback);
            } else {
                BridgeRegistry.getInstance().getHandler().handle(request, callback);
            }
        }
        return true;
    }
}
