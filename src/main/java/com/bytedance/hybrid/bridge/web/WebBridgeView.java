package com.bytedance.hybrid.bridge.web;

import com.bytedance.hybrid.bridge.api.BridgeView;

/**
 * The bridge of a WebView page.
 */
public interface WebBridgeView extends BridgeView {
}
