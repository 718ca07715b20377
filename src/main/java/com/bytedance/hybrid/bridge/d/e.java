package com.bytedance.hybrid.bridge.d;

import com.bytedance.hybrid.bridge.protocol.BridgeProtocol;

/**
 * The page protocol the web bridge uses; set once at start-up.
 */
public class e {
    private static BridgeProtocol protocol;

    public static void a(BridgeProtocol value) {
        protocol = value;
    }

    public static BridgeProtocol a() {
        return protocol;
    }
}
