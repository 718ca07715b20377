/*
 * Provides one lazily built, shared Gson configured for bridge payloads, plus thin wrappers around
 * it. The registered adapters make Map<String, Object> results hold whole numbers as Long and
 * nested values as lists and maps, and let org.json JSONObject and JSONArray pass through Gson by
 * round-tripping their JSON text.
 */
package com.bytedance.hybrid.bridge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeJson {
    /**
     * Built on the first getGson call and reused by every wrapper below.
     */
    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            // Checks again under the class lock so that concurrent first calls build a single
            // instance.
            synchronized (BridgeJson.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    // The adapter is bound to this exact generic type, so only requests for
                    // Map<String, Object> go through MapDeserializerDoubleAsIntFix; other map
                    // types get Gson's default handling.
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    builder.registerTypeAdapter(type, new BridgeJson.MapDeserializerDoubleAsIntFix());
                    builder.registerTypeAdapter(JSONObject.class, new BridgeJson.JSONObjectAdapter());
                    builder.registerTypeAdapter(JSONArray.class, new BridgeJson.JSONArrayAdapter());
                    gson = builder.create();
                }
            }
        }
        return gson;
    }

    public static String toJson2(Object src) {
        return getGson().toJson(src);
    }

    public static <T> T fromJson2(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public static JsonElement toJsonTree2(Object src) {
        return getGson().toJsonTree(src);
    }

    /**
     * Turns a JSON tree into plain Java values recursively: arrays become ArrayList, objects
     * become LinkedTreeMap keeping key order, and booleans, strings and numbers become their Java
     * forms.
     */
    public static class MapDeserializerDoubleAsIntFix implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return this.deserializeMap(json, typeOfT, context);
        }

        public Map<String, Object> deserializeMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The result is a Map only when the top-level element is a JSON object.
            return (Map) this.convertElement(json);
        }

        /**
         * JSON null, and any element that is not an array, object or recognised primitive, becomes
         * null.
         */
        public Object convertElement(JsonElement jsonElement) {
            if (jsonElement.isJsonArray()) {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : jsonElement.getAsJsonArray()) {
                    list.add(this.convertElement(e));
                }
                return list;
            } else {
                if (jsonElement.isJsonObject()) {
                    Map<String, Object> map = new LinkedTreeMap<>();
                    for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                        map.put(entry.getKey(), this.convertElement(entry.getValue()));
                    }
                    return map;
                } else {
                    if (jsonElement.isJsonPrimitive()) {
                        JsonPrimitive prim = jsonElement.getAsJsonPrimitive();
                        if (prim.isBoolean()) {
                            return prim.getAsBoolean();
                        }

                        if (prim.isString()) {
                            return prim.getAsString();
                        }

                        if (prim.isNumber()) {
                            // For 3.0, doubleValue 3.0 equals longValue 3, so 3L is returned; for
                            // 2.5, longValue 2 differs, so the Double 2.5 is kept.
                            Number num = prim.getAsNumber();
                            // Whole numbers become Long instead of Gson's default Double.
                            if (num.doubleValue() == num.longValue()) {
                                return num.longValue();
                            }
                            return num.doubleValue();
                        }
                    }

                    return null;
                }
            }
        }
    }

    /**
     * Connects org.json JSONArray and Gson through text: serializing prints the array and reparses
     * it as a JsonElement, and deserializing prints the element and parses it with org.json.
     */
    public static class JSONArrayAdapter implements JsonDeserializer, JsonSerializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return this.fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return this.toJsonElement((JSONArray) src, typeOfSrc, context);
        }

        public JsonElement toJsonElement(JSONArray src, Type typeOfSrc, JsonSerializationContext context) {
            // A null array serializes to null.
            return src != null ? (new JsonParser()).parse(src.toString()) : null;
        }

        public JSONArray fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (null != json) {
                try {
                    return new JSONArray(json.toString());
                } catch (JSONException e) {
                    // A parse failure is only printed, and the method then returns null instead of
                    // throwing.
                    e.printStackTrace();
                }
            }

            return null;
        }
    }

    /**
     * Same text round-trip as JSONArrayAdapter, applied to JSONObject: a null source serializes to
     * null, and a JSONException while reading is printed and yields null.
     */
    public static class JSONObjectAdapter implements JsonDeserializer, JsonSerializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return this.fromJsonElement(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return this.toJsonElement((JSONObject) src, typeOfSrc, context);
        }

        public JsonElement toJsonElement(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
            return null != src ? (new JsonParser()).parse(src.toString()) : null;
        }

        public JSONObject fromJsonElement(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (null != json) {
                try {
                    return new JSONObject(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }
    }
}
