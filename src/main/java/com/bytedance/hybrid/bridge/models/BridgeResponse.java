/*
 * Builds the answer to a bridge call from a code, a message and optional data. Its factories cover
 * success (0), error (-1), unknown function (-2) and rejected call (-3). serialize turns the
 * answer into the JSON the caller gets, through the process-wide serializer when one is set.
 */
package com.bytedance.hybrid.bridge.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

/**
 * The answer to a bridge call. What the caller receives is the serialized form: by default
 * {code, message, data}, or what the serializer set with setSerializer makes of it.
 */
public class BridgeResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR = -1;
    public static final int CODE_NOT_FOUND = -2;
    public static final int CODE_REJECTED = -3;

    /**
     * Shared by every response: once set, it replaces the default shape in all later serialize
     * calls, and setting null restores the default.
     */
    private static Serializer serializer;

    public final int code;
    public final String message;
    public final JsonElement data;

    public BridgeResponse(int code, String message, JsonElement data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public interface Serializer {
        JsonElement serialize(BridgeResponse response);
    }

    public static void setSerializer(Serializer value) {
        serializer = value;
    }

    public JsonElement serialize() {
        if (serializer != null) {
            return serializer.serialize(this);
        }
        // Default shape: for example, success(data) gives {code:0, message:"success", data}. The
        // other factories pass null data, which Gson's add stores as JsonNull.
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", data);
        return json;
    }

    public static BridgeResponse success(JsonElement data) {
        return new BridgeResponse(CODE_SUCCESS, "success", data);
    }

    public static BridgeResponse error(String message) {
        return new BridgeResponse(CODE_ERROR, message, null);
    }

    public static BridgeResponse notFound(String function) {
        return new BridgeResponse(CODE_NOT_FOUND, "function not found: " + function, null);
    }

    public static BridgeResponse rejected(String function) {
        return new BridgeResponse(CODE_REJECTED, "function rejected: " + function, null);
    }

    /**
     * These wrap a ready answer in a Single that emits it at once, the type BridgeMethod.invoke
     * returns. fromError still emits a response instead of signalling an error.
     */
    public static Single<BridgeResponse> fromJson(JsonElement data) {
        return Single.just(success(data));
    }

    public static Single<BridgeResponse> fromError(String message) {
        return Single.just(error(message));
    }
}
