package com.bytedance.hybrid.bridge.models;

import com.google.gson.JsonObject;

/**
 * A call of a bridge function by name; callbackId names the answer for the caller.
 */
public class BridgeRequest {
    public final String function;
    public final JsonObject params;
    public final String callbackId;

    public BridgeRequest(String function, JsonObject params, String callbackId) {
        this.function = function;
        this.params = params;
        this.callbackId = callbackId;
    }
}
