/*
 * Contract for serving one bridge request and reporting its outcome through the given callback.
 */
package com.bytedance.hybrid.bridge;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeRequest;

public interface BridgeHandler {
    void handle(BridgeRequest request, BridgeCallback callback);
}
