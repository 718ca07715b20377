package com.bytedance.hybrid.bridge.api;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

/**
 * A bridge function that a page or a Flutter view calls by name (BridgeManager).
 */
public interface BridgeMethod {
    Single<BridgeResponse> invoke(BridgeCallback callback, JsonObject params);
}
