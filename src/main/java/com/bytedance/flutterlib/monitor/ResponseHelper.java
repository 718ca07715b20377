/*
 * Builds bridge response bodies shaped as code, message and data, and wraps them as
 * Single<BridgeResponse> for handlers.
 */
package com.bytedance.flutterlib.monitor;

import com.bytedance.hybrid.bridge.models.BridgeResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

public class ResponseHelper {

  public static final Gson GSON = new Gson();

  public static JsonObject createResponse(int code, String message, JsonElement data) {
    JsonObject response = new JsonObject();
    response.addProperty("code", code);
    response.addProperty("message", message);
    response.add("data", data);

    return response;
  }

  public static JsonObject successResponse(JsonElement data) {
    // Success is code 1 with message success.
    return createResponse(1, "success", data);
  }

  public static JsonObject emptyResponse() {
    // Gson stores a null data as JsonNull, giving {"code":1,"message":"success","data":null}.
    return successResponse(null);
  }

  public static Single<BridgeResponse> emptySuccessSingle() {
    return BridgeResponse.fromJson(emptyResponse());
  }

  /**
   * Errors skip the code and message body and go through BridgeResponse.fromError with only the
   * message.
   */
  public static Single<BridgeResponse> errorSingle(String msg) {
    return BridgeResponse.fromError(msg);
  }
}
