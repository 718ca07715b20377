/*
 * Carries Flutter method calls and reply envelopes as UTF-8 JSON text, with Gson building and
 * reading the trees and StringCodecHelper turning them into bytes. A call travels as an object
 * with method and args keys. A success reply is a one-element array and an error is a
 * three-element array, and decodeEnvelope tells them apart by size alone.
 */
package com.bytedance.flutterbridge.codec;

import com.bytedance.flutterbridge.util.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * 实现调用消息的编解码，实现领域对象的编解码
 */
public final class JsonMethodCodec implements MethodCodec {


  private JsonMethodCodec() {

  }

  /**
   * Stateless shared instance; the private constructor leaves this as the only one.
   */
  public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();


  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    Map<String, Object> methodCallMap = new HashMap<>();
    methodCallMap.put("method", methodCall.method);
    methodCallMap.put("args", methodCall.arguments);
    return StringCodecHelper.INSTANCE.encode(methodCallMap);
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer byteBuffer) {
    Object decoded = StringCodecHelper.INSTANCE.decode(byteBuffer);
    if (decoded instanceof JsonElement) {
      JsonElement root = (JsonElement) decoded;
      // The root must be a JSON object holding a string method; other shapes make Gson throw here
      // or just below, before the IllegalArgumentException is reached.
      JsonObject rootObj = root.getAsJsonObject();
      JsonElement methodElement = rootObj.get("method");
      String method = methodElement.getAsString();
      JsonElement args = rootObj.get("args");
      // An empty method name falls through to the IllegalArgumentException.
      if (method != null && method.length() > 0) {
        // Arguments stay a JsonElement; the handlers forward a JsonObject as it is, anything else as an
        // empty one.
        return new MethodCall(method, args);
      }
    }
    throw new IllegalArgumentException("Invalid method call: " + decoded);
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    JsonArray jsonArray = new JsonArray();
    // A null result becomes JsonNull, so the envelope is still one element, [null], and decodes as
    // a success.
    JsonElement jsonElement = JsonUtils.toJsonTree(result);
    jsonArray.add(jsonElement);
    return StringCodecHelper.INSTANCE.encode(jsonArray);
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage,
      Object errorDetails) {
    JsonArray jsonArray = new JsonArray();
    jsonArray.add(errorCode);
    jsonArray.add(errorMessage);
    jsonArray.add(JsonUtils.toJsonTree(errorDetails));
    return StringCodecHelper.INSTANCE.encode(jsonArray);
  }

  @Override
  public Object decodeEnvelope(ByteBuffer byteBuffer) throws FlutterException {
    Object decoded = StringCodecHelper.INSTANCE.decode(byteBuffer);
    // Example: [5] returns the element 5; ["E", null, {}] throws FlutterException with code E and
    // a null message; any other size, a non-array or a null buffer ends in
    // IllegalArgumentException.
    if (decoded instanceof JsonArray) {
      JsonArray jsonArray = (JsonArray) decoded;
      if (jsonArray.size() == 1) {
        return jsonArray.get(0);
      } else if (jsonArray.size() == 3) {
        JsonElement errorCode = jsonArray.get(0);
        JsonElement errorMessage = jsonArray.get(1);
        JsonElement errorDetails = jsonArray.get(2);
        throw new FlutterException(errorCode.getAsString(),
            errorMessage.isJsonNull() ? null : errorMessage.getAsString(), errorDetails);
      }
    }
    throw new IllegalArgumentException("Invalid envelope: " + decoded);
  }
}
