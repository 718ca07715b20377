/*
 * Sends native messages to a WebView page. dispatchJsEvent and sendCallback wrap their payload in
 * the protocol's event or callback message, and send runs the protocol's message script in the
 * bound view. When WebBridgeConfig has no protocol, both do nothing.
 */
package com.bytedance.hybrid.bridge.host;

import android.app.Activity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.bytedance.hybrid.bridge.BridgeHost;
import com.bytedance.hybrid.bridge.protocol.BridgeProtocol;
import com.bytedance.hybrid.bridge.web.WebBridgeView;
import com.bytedance.hybrid.bridge.webview.JsExecutor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The bridge of a WebView page: events go to the page script in the protocol of WebBridgeConfig.
 */
public class WebBridgeHost extends BridgeHost implements WebBridgeView {

    public WebBridgeHost(Activity activity, WebView webView) {
        super(activity, webView);
    }

    @Override
    public void dispatchJsEvent(String event, JsonElement params, ValueCallback<String> result) {
        BridgeProtocol protocol = WebBridgeConfig.getProtocol();
        if (protocol != null) {
            send(protocol.eventMessage(event, params), result);
        }
    }

    /**
     * Answers the call with the id.
     */
    public void sendCallback(String callbackId, JsonElement result) {
        BridgeProtocol protocol = WebBridgeConfig.getProtocol();
        // A call the page queued without __callback_id gets no answer.
        if (protocol != null && callbackId != null) {
            send(protocol.callbackMessage(callbackId, result), null);
        }
    }

    private void send(JsonObject message, ValueCallback<String> result) {
        View view = getView();
        // Any other kind of view drops the message without notice. For a WebView, the message is
        // base64-encoded and handed to _handleMessageFromToutiao.
        if (view instanceof WebView) {
            JsExecutor.evaluate((WebView) view, WebBridgeConfig.getProtocol().messageScript(message), result);
        }
    }
}
