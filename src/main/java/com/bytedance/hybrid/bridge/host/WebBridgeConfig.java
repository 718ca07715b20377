package com.bytedance.hybrid.bridge.host;

import com.bytedance.hybrid.bridge.protocol.BridgeProtocol;

/**
 * The page protocol the web bridge uses; set once at start-up.
 */
public class WebBridgeConfig {
    private static BridgeProtocol protocol;

    public static void setProtocol(BridgeProtocol value) {
        protocol = value;
    }

    public static BridgeProtocol getProtocol() {
        return protocol;
    }
}
