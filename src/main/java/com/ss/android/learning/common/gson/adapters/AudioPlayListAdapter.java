/*
 * Reads JSON into one of four playlist subclasses, chosen by the string in the object's
 * "className" property, and writes playlists back through the Gson context. The constructor fills
 * a name-to-type map once. deserialize checks that the input is an object, reads the name, looks
 * it up and hands the same JSON to the context with the concrete subclass type. Input that is not
 * an object gives null. A missing or unknown name also gives null, after a message on standard
 * error.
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
import com.ss.android.learning.containers.audio.models.playlist.AudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.CourseAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.DailyFreeAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.FixedAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.PlayHistoryAudioPlayList;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AudioPlayListAdapter implements JsonSerializer<AudioPlayList>, JsonDeserializer<AudioPlayList> {
    /**
     * Keys are getSimpleName() values, so "className" must match the bare class name exactly, e.g.
     * "FixedAudioPlayList" without its package. A subclass not put here cannot be read.
     */
    private Map<String, TypeToken> typeTokens = new HashMap<>();

    public AudioPlayListAdapter() {
        typeTokens.put(CourseAudioPlayList.class.getSimpleName(), TypeToken.get(CourseAudioPlayList.class));
        typeTokens.put(FixedAudioPlayList.class.getSimpleName(), TypeToken.get(FixedAudioPlayList.class));
        typeTokens.put(PlayHistoryAudioPlayList.class.getSimpleName(), TypeToken.get(PlayHistoryAudioPlayList.class));
        typeTokens.put(DailyFreeAudioPlayList.class.getSimpleName(), TypeToken.get(DailyFreeAudioPlayList.class));
    }

    @Override
    public AudioPlayList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject jsonObject = json.getAsJsonObject();
        if (!jsonObject.has("className")) {
            System.err.println("AudioPlayList's subType should has a property \"className\" to mark its Type.");
            return null;
        }
        // typeOfT is never consulted; only this string decides the result type.
        String className = jsonObject.get("className").getAsString();
        if (!typeTokens.containsKey(className)) {
            System.err.println("Unregister AudioPlayList Type as " + className);
            return null;
        }
        // The concrete subclass type, not the declared AudioPlayList, tells the context which
        // fields to read.
        return (AudioPlayList) context.deserialize(json, typeTokens.get(className).getType());
    }

    @Override
    public JsonElement serialize(AudioPlayList src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src);
    }

    /**
     * Each call builds a fresh adapter with its own map; no instance is shared.
     */
    public static AudioPlayListAdapter getInstance() {
        return new AudioPlayListAdapter();
    }
}
