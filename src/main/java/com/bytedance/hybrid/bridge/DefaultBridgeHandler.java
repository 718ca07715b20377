/*
 * Fallback BridgeHandler that answers each request with a not-found response naming the requested
 * function, so the callback still gets a reply.
 */
package com.bytedance.hybrid.bridge;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeRequest;
import com.bytedance.hybrid.bridge.models.BridgeResponse;

public class DefaultBridgeHandler implements BridgeHandler {
    @Override
    public void handle(BridgeRequest request, BridgeCallback callback) {
        callback.onResponse(BridgeResponse.notFound(request.function));
    }
}
