package com.bytedance.hybrid.bridge.d;

/**
 * The page protocol the web bridge uses; set once at start-up.
 */
public class e {
    private static com.bytedance.hybrid.bridge.a.a_2 protocol;

    public static void a(com.bytedance.hybrid.bridge.a.a_2 value) {
        protocol = value;
    }

    public static com.bytedance.hybrid.bridge.a.a_2 a() {
        return protocol;
    }
}
