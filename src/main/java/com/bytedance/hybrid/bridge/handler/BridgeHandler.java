/*
 * Adapts a bridge function written as handle to BridgeMethod: invoke passes the callback and
 * params straight to handle and returns its Single unchanged.
 */
package com.bytedance.hybrid.bridge.handler;

import com.bytedance.hybrid.bridge.api.BridgeMethod;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

/**
 * A bridge function written as handle.
 */
public abstract class BridgeHandler implements BridgeMethod {
    public abstract Single<BridgeResponse> handle(BridgeCallback callback, JsonObject params);

    @Override
    public Single<BridgeResponse> invoke(BridgeCallback callback, JsonObject params) {
        return handle(callback, params);
    }
}
