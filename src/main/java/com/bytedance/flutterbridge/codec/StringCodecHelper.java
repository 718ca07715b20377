/*
 * Converts between objects and UTF-8 JSON bytes by chaining Gson serialization or parsing with
 * Flutter's StringCodec; null passes through as null in both directions.
 */
package com.bytedance.flutterbridge.codec;

import com.bytedance.flutterbridge.util.JsonUtils;

import io.flutter.plugin.common.StringCodec;

import java.nio.ByteBuffer;

public class StringCodecHelper {

  private StringCodecHelper() {

  }

  public static final StringCodecHelper INSTANCE = new StringCodecHelper();

  public ByteBuffer encode(Object message) {
    if (message == null) {
      return null;
    }
    String json = JsonUtils.toJson(message);
    return StringCodec.INSTANCE.encodeMessage(json);
  }

  public Object decode(ByteBuffer buffer) {
    if (buffer == null) {
      return null;
    }
    String result = StringCodec.INSTANCE.decodeMessage(buffer);
    // Returns a Gson JsonElement tree, not mapped objects.
    return JsonUtils.parse2(result);
  }
}
