/*
 * Reads JSON into one of three audio entity classes, picked by the object's "entityType" string,
 * and writes entities back through the Gson context. The constructor maps each class's simple name
 * to its type token. deserialize passes the unchanged JSON to the context with the looked-up
 * concrete type. A non-object input gives null. A missing or unregistered "entityType" also gives
 * null, with a message on standard error.
 */
package com.ss.android.learning.common.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class IAudioEntityAdapter implements JsonSerializer<IAudioEntity>, JsonDeserializer<IAudioEntity> {
    /**
     * Keys are simple class names, so "entityType" must equal e.g. "FeedFreeItemEntity" exactly.
     * An unlisted implementation of IAudioEntity is rejected with null.
     */
    private Map<String, TypeToken> typeTokens = new HashMap<>();

    public IAudioEntityAdapter() {
        typeTokens.put(CourseItemInfoEntity.class.getSimpleName(),
                       TypeToken.get(CourseItemInfoEntity.class));
        typeTokens.put(PurchaseItemInfoEntity.class.getSimpleName(),
                       TypeToken.get(PurchaseItemInfoEntity.class));
        typeTokens.put(FeedFreeItemEntity.class.getSimpleName(),
                       TypeToken.get(FeedFreeItemEntity.class));
    }

    @Override
    public IAudioEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject jsonObject = json.getAsJsonObject();
        if (!jsonObject.has("entityType")) {
            System.err.println("IAudioEntity's subType should has a property \"entityType\" to mark its Type.");
            return null;
        }
        // Only this string, not the requested typeOfT, chooses the class to build.
        String entityType = jsonObject.get("entityType").getAsString();
        if (!typeTokens.containsKey(entityType)) {
            System.err.println("Unregister IAudioEntity Type as " + entityType);
            return null;
        }
        // Deserializing as the concrete class lets the context fill that class's own fields from
        // the same JSON object.
        return (IAudioEntity) context.deserialize(json, typeTokens.get(entityType).getType());
    }

    @Override
    public JsonElement serialize(IAudioEntity src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src);
    }

    /**
     * Returns a new adapter each time, each with its own map.
     */
    public static IAudioEntityAdapter getInstance() {
        return new IAudioEntityAdapter();
    }

}
