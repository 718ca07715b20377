/*
 * Static Gson helpers sharing one default-configured Gson; toJsonTree maps null to JsonNull, and
 * parse2 builds a tree from JSON text.
 */
package com.bytedance.flutterbridge.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class JsonUtils {
  public static Gson gson = new GsonBuilder().create();

  public static <T> String toJson(T obj) {
    return gson.toJson(obj);
  }

  public static <T> JsonElement toJsonTree(T obj) {
    return gson.toJsonTree(obj);
  }

  public static JsonElement parse2(String json) {
    return new JsonParser().parse(json);
  }
}
