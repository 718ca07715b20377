/*
 * Keeps the JSON each object was read from, so that writing the object again keeps properties its
 * class does not model. deserialize parses with a private plain Gson and records the object
 * against its source element in a weak map. serialize builds a tree from the object's fields and
 * lays it over the recorded source. An object not read through this same adapter instance has no
 * record, so it is written from its fields alone and a warning is logged.
 */
package com.ss.android.learning.common.gson.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ss.android.baselibrary.files.logging.AppLogger;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.WeakHashMap;

public class ObjectWithOriginalJsonAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {

    /**
     * Entries disappear once their object is no longer reachable elsewhere. Lookup uses the
     * object's equals/hashCode, so two equal objects share one entry. WeakHashMap is not
     * thread-safe, which is why every access is synchronized.
     */
    private final WeakHashMap<Object, JsonElement> originalJsonCache = new WeakHashMap<>();
    /**
     * This Gson has no adapters registered, so parsing and tree building use default reflection
     * and cannot call back into this adapter.
     */
    private final static Gson gson = new Gson();

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Object object = gson.fromJson(json, typeOfT);
        synchronized (originalJsonCache) {
            originalJsonCache.put(object, json);
        }
        return object;
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonElement jsonElementFrom;
        synchronized (originalJsonCache) {
            jsonElementFrom = originalJsonCache.get(src);
        }
        JsonElement jsonElementFromObject = gson.toJsonTree(src, typeOfSrc);
        if (jsonElementFrom == null) {
            AppLogger.warn("ObjectWithOriginalJsonAdapter", "get jsonElementFrom hashMap is null");
            return jsonElementFromObject;
        }
        // The merge writes into the cached element itself and returns it, so the stored original
        // also takes on the current values.
        return mergeJson(jsonElementFromObject, jsonElementFrom);
    }

    /**
     * On keys both share, json1 (the current) wins. Keys only in json1 are added. Original
     * {"a":1,"x":9} and current {"a":2,"b":3} give {"a":2,"x":9,"b":3}. If either side is not an
     * object, json1 is returned.
     */
    private JsonElement mergeJson(JsonElement json1, JsonElement json2) {
        if (json1 == null) {
            return json2;
        }
        if (json2 == null) {
            return json1;
        }
        if (!json1.isJsonObject() || !json2.isJsonObject()) {
            return json1;
        }
        JsonObject jsonObject1 = json1.getAsJsonObject();
        JsonObject jsonObject2 = json2.getAsJsonObject();
        Set<String> set1 = jsonObject1.keySet();
        Set<String> set2 = jsonObject2.keySet();
        for (String propertyName1 : set1) {
            // add replaces an existing key. With Gson's default of omitting nulls, a field the
            // object now holds as null is absent from json1, so the original's value for it
            // survives.
            jsonObject2.add(propertyName1, jsonObject1.get(propertyName1));
        }
        return jsonObject2;
    }
}
