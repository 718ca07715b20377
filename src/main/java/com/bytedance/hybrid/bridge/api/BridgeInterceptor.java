package com.bytedance.hybrid.bridge.api;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public interface BridgeInterceptor {
    /**
     * False rejects the call of the method.
     */
    boolean intercept(BridgeCallback callback, BridgeMethod method);
}
