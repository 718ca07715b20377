/*
 * Holds one lazily built Gson instance for the app, thin static helpers around it, and two nested
 * utilities. getGson registers a Map<String, Object> deserializer that turns JSON into plain
 * lists, maps, booleans, strings and numbers, with whole numbers as Long. It also registers
 * adapters for audio play lists, audio entities and the DisplayItem hierarchy, and toJson3,
 * toJsonTree3, fromJsonElement and toLegacyJsonObject all go through that shared instance.
 * JsonFields reads single typed values from a Gson JsonObject and falls back to a caller-supplied
 * default or null when the key is missing or holds another kind of value. Every method starts with
 * a PatchProxy check that can hand the call to its redirect hook and skip the body.
 */
package com.ss.android.learning.common.gson;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.adapters.AudioPlayListAdapter;
import com.ss.android.learning.common.gson.adapters.IAudioEntityAdapter;
import com.ss.android.learning.common.gson.adapters.ObjectWithOriginalJsonAdapter;
import com.ss.android.learning.containers.audio.models.playlist.AudioPlayList;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.utils.DisplayItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application 统一GSON包装器,可通过如下方法取出Gson实例,避免使用Builder反复创建
 * <pre>
 * GSON toolkit :
 *
 * 常用方法列表:
 *     {@link #toJson3(Object)}   - 相当于instance().toJson()
 *     {@link #toJsonTree3(Object)}     - 相当于 instance().toJsonTree
 *     {@link #fromJsonElement(String)} - 相当于instance().fromJson(json,JsonElement.class)
 *     {@link #newJsonObject()}         - 相当于new JsonObject()
 *     {@link #toLegacyJsonObject(JsonObject)} - 转化为Org.json.JsonObject
 *     {@link #getGson()} - 获得一个GSON
 * </pre>
 */
public class CommonGsonWrapper {
    /**
     * Static redirect hook for the outer class's static PatchProxy checks; each nested class has
     * its own separate hook.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built on the first getGson call and then reused by every helper here, so registrations are
     * shared app-wide.
     */
    private static Gson gson;
    public static Gson getGson(){
        if(PatchProxy.isSupport(new Object[0],null,patchRedirect,true,264,new Class[0],Gson.class)){
            return (Gson)PatchProxy.accessDispatch(new Object[0],null,patchRedirect,true,264,new Class[0],Gson.class);
        }
        // The outer test avoids taking the class lock once the instance exists, and the inner test
        // stops a thread that waited on the lock from building a second instance.
        if (gson == null) {
            synchronized (CommonGsonWrapper.class) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    // The anonymous TypeToken subclass captures the exact generic type Map<String,
                    // Object>, so that deserializer applies only to targets declared with that
                    // type; registerTypeHierarchyAdapter, unlike registerTypeAdapter, also matches
                    // every subclass of DisplayItem.
                    builder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                            }.getType(),
                            new MapDeserializerDoubleAsIntFix())
                            .registerTypeAdapter(AudioPlayList.class,
                                    AudioPlayListAdapter.getInstance())
                            .registerTypeAdapter(IAudioEntity.class,
                                    IAudioEntityAdapter.getInstance())
                            .registerTypeHierarchyAdapter(DisplayItem.class,
                                    new ObjectWithOriginalJsonAdapter());
                    gson = builder.create();
                }
            }
        }
        return gson;
    }

    public static String toJson3(Object object){
        if(PatchProxy.isSupport(new Object[]{object},null,patchRedirect,true,265,new Class[]{Object.class},String.class)){
            return (String)PatchProxy.accessDispatch(new Object[]{object},null,patchRedirect,true,265,new Class[]{Object.class},String.class);
        }
        // Gson writes a null argument as the text "null" rather than returning null.
        return getGson().toJson(object);
    }

    public static JsonElement toJsonTree3(Object object){
        if(PatchProxy.isSupport(new Object[]{object},null,patchRedirect,true,266,new Class[]{Object.class},JsonElement.class)){
            return (JsonElement)PatchProxy.accessDispatch(new Object[]{object},null,patchRedirect,true,266,new Class[]{Object.class},JsonElement.class);
        }
        return getGson().toJsonTree(object);
    }

    public static JsonElement fromJsonElement(String json){
        if(PatchProxy.isSupport(new Object[]{json},null,patchRedirect,true,267,new Class[]{String.class},JsonElement.class)){
            return (JsonElement)PatchProxy.accessDispatch(new Object[]{json},null,patchRedirect,true,267,new Class[]{String.class},JsonElement.class);
        }
        // Parses any JSON text into a tree without binding it to a model class; malformed text
        // raises Gson's JsonSyntaxException instead of returning null.
        return getGson().fromJson(json, JsonElement.class);
    }

    /**
     * 把Gson的JsonObject 转化为org.json.JsonObject
     */
    public static JSONObject toLegacyJsonObject(JsonObject jsonObject) {
        if(PatchProxy.isSupport(new Object[]{jsonObject},null,patchRedirect,true,268,new Class[]{JsonObject.class},JSONObject.class)){
            return (JSONObject)PatchProxy.accessDispatch(new Object[]{jsonObject},null,patchRedirect,true,268,new Class[]{JsonObject.class},JSONObject.class);
        }
        try {
            // Converts by serializing to text and reparsing with org.json, so the result is a
            // separate object and later changes to jsonObject do not reach it.
            return new JSONObject(toJson3(jsonObject));
        } catch (JSONException e) {
            // Text that org.json cannot parse as an object makes this return null instead of
            // throwing, so callers must handle a null result.
            return null;
        }
    }

    public static JsonObject newJsonObject(){
        if(PatchProxy.isSupport(new Object[0],null,patchRedirect,true,269,new Class[0],JsonObject.class)){
            return (JsonObject)PatchProxy.accessDispatch(new Object[0],null,patchRedirect,true,269,new Class[0],JsonObject.class);
        }
        return new JsonObject();
    }

    /**
     * Deserializer for Map<String, Object> that walks the JSON tree itself instead of using Gson's
     * default mapping, which gives every JSON number as Double; here an id such as 12 comes back
     * as the Long 12 rather than 12.0.
     */
    public static class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Object>{
        public static ChangeQuickRedirect patchRedirect;
        public MapDeserializerDoubleAsIntFix() {
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Gson calls this for each value declared as Map<String, Object>; typeOfT and context
            // play no part in the conversion.
            return deserializeMap(json, typeOfT, context);
        }

        public Map<String, Object> deserializeMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(PatchProxy.isSupport(new Object[]{json,typeOfT,context},this,patchRedirect,false,279,new Class[]{JsonElement.class,Type.class,JsonDeserializationContext.class},Map.class)){
                Map<String,Object> map=(Map<String,Object>)PatchProxy.accessDispatch(new Object[]{json,typeOfT,context},this,patchRedirect,false,279,new Class[]{JsonElement.class,Type.class,JsonDeserializationContext.class},Map.class);
                return map;
            }
            // A JSON array at the root makes this cast throw ClassCastException, and a JSON null
            // root gives a null map.
            return (Map<String, Object>) deserializeValue(json);
        }

        public Object deserializeValue(JsonElement json) {
            if(PatchProxy.isSupport(new Object[]{json},this,patchRedirect,false,280,new Class[]{JsonElement.class},Object.class)){
                return PatchProxy.accessDispatch(new Object[]{json},this,patchRedirect,false,280,new Class[]{JsonElement.class},Object.class);
            }
            // Recurses once per nesting level, so deeply nested input is limited by the thread
            // stack.
            if (json.isJsonArray()) {
                List<Object> list = new ArrayList<>();
                JsonArray arr = json.getAsJsonArray();
                for (JsonElement anArr : arr) {
                    list.add(deserializeValue(anArr));
                }
                return list;
            } else if (json.isJsonObject()) {
                // LinkedTreeMap keeps keys in the order they appear in the JSON object.
                Map<String, Object> map = new LinkedTreeMap<>();
                JsonObject object = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entitySet = object.entrySet();
                for (Map.Entry<String, JsonElement> entry : entitySet) {
                    map.put(entry.getKey(), deserializeValue(entry.getValue()));
                }
                return map;
            } else if (json.isJsonPrimitive()) {
                JsonPrimitive primitive = json.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    return primitive.getAsBoolean();
                } else if (primitive.isString()) {
                    return primitive.getAsString();
                } else if (primitive.isNumber()) {
                    Number num = primitive.getAsNumber();
                    // whole numbers such as 3.0 are returned as long values
                    if (num.doubleValue() == num.longValue()) {
                        return num.longValue();
                    }else {
                        // Non-whole values stay Double: for 2.5 the longValue is 2, 2.0 differs
                        // from 2.5, so 2.5 is returned.
                        return num.doubleValue();
                    }
                }
            }
            // Reached for JsonNull, so JSON null values become null list elements or null map
            // entries.
            return null;
        }

    }

    /**
     * 读取JSON数据域工具,主要是安全插失败时返回默认值,为创建Model提供极大便利
     */
    public static class JsonFields {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * Returns a value only for a JSON string; a number such as 5 or a boolean under the key
         * gives defaultValue, not its text form.
         */
        public static String getString(JsonObject jsonObject, String key, String defaultValue) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,271,new Class[]{JsonObject.class,String.class,String.class},String.class)){
                return (String)PatchProxy.accessDispatch(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,271,new Class[]{JsonObject.class,String.class,String.class},String.class);
            }
            // Every typed getter goes through getJsonPrimitive, so a missing key, JSON null, an
            // object or an array all yield the default.
            JsonPrimitive primitive = getJsonPrimitive(jsonObject, key);
            if (primitive == null) return defaultValue;
            if ( primitive.isString())
                return primitive.getAsString();
            return defaultValue;
        }

        public static Boolean getBoolean(JsonObject jsonObject, String key, Boolean defaultValue) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,272,new Class[]{JsonObject.class,String.class,Boolean.class},Boolean.class)){
                return (Boolean)PatchProxy.accessDispatch(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,272,new Class[]{JsonObject.class,String.class,Boolean.class},Boolean.class);
            }
            JsonPrimitive primitive = getJsonPrimitive(jsonObject, key);
            if (primitive == null) return defaultValue;
            // Only a real JSON boolean counts; the string "true" gives defaultValue.
            if ( primitive.isBoolean())
                return primitive.getAsBoolean();
            return defaultValue;
        }

        public static Long getLong(JsonObject jsonObject, String key, Long defaultValue) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,273,new Class[]{JsonObject.class,String.class,Long.class},Long.class)){
                return (Long)PatchProxy.accessDispatch(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,273,new Class[]{JsonObject.class,String.class,Long.class},Long.class);
            }
            JsonPrimitive primitive = getJsonPrimitive(jsonObject, key);
            if (primitive == null) return defaultValue;
            // Any numeric primitive is accepted, so a fractional value goes through Gson's long
            // conversion instead of falling back to the default.
            if ( primitive.isNumber())
                return primitive.getAsLong();
            return defaultValue;
        }

        /**
         * Unlike getLong and getBoolean, this takes and returns a primitive int, so the default
         * can never be null.
         */
        public static int getInt(JsonObject jsonObject, String key, int defaultValue) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,274,new Class[]{JsonObject.class,String.class,int.class},Integer.TYPE)){
                return (Integer)PatchProxy.accessDispatch(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,274,new Class[]{JsonObject.class,String.class,int.class},Integer.TYPE);
            }
            JsonPrimitive primitive = getJsonPrimitive(jsonObject, key);
            if (primitive == null) return defaultValue;
            if ( primitive.isNumber())
                return primitive.getAsInt();
            return defaultValue;
        }

        public static double getDouble(JsonObject jsonObject, String key, double defaultValue) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,275,new Class[]{JsonObject.class,String.class,double.class},Double.TYPE)){
                return (Double)PatchProxy.accessDispatch(new Object[]{jsonObject,key,defaultValue},null,patchRedirect,true,275,new Class[]{JsonObject.class,String.class,double.class},Double.TYPE);
            }
            JsonPrimitive primitive = getJsonPrimitive(jsonObject, key);
            if (primitive == null) return defaultValue;
            if ( primitive.isNumber())
                return primitive.getAsDouble();
            return defaultValue;
        }

        @Nullable
        public static JsonObject getJsonObject(JsonObject jsonObject, String key) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key},null,patchRedirect,true,276,new Class[]{JsonObject.class,String.class},JsonObject.class)){
                return (JsonObject)PatchProxy.accessDispatch(new Object[]{jsonObject,key},null,patchRedirect,true,276,new Class[]{JsonObject.class,String.class},JsonObject.class);
            }
            // jsonObject must be non-null, because this getter and every other one here
            // dereference it without a check.
            JsonElement element = jsonObject.get(key);
            if (element == null) return null;
            if ( element.isJsonObject())
                return element.getAsJsonObject();
            // A key that holds a primitive or an array gives null, the same as a missing key.
            return null;
        }

        public static JsonArray getJsonArray(JsonObject jsonObject, String key) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key},null,patchRedirect,true,277,new Class[]{JsonObject.class,String.class},JsonArray.class)){
                return (JsonArray)PatchProxy.accessDispatch(new Object[]{jsonObject,key},null,patchRedirect,true,277,new Class[]{JsonObject.class,String.class},JsonArray.class);
            }
            JsonElement element = jsonObject.get(key);
            if (element == null) return null;
            if ( element.isJsonArray())
                return element.getAsJsonArray();
            return null;
        }

        public static JsonPrimitive getJsonPrimitive(JsonObject jsonObject, String key) {
            if(PatchProxy.isSupport(new Object[]{jsonObject,key},null,patchRedirect,true,278,new Class[]{JsonObject.class,String.class},JsonPrimitive.class)){
                return (JsonPrimitive)PatchProxy.accessDispatch(new Object[]{jsonObject,key},null,patchRedirect,true,278,new Class[]{JsonObject.class,String.class},JsonPrimitive.class);
            }
            JsonElement element = jsonObject.get(key);
            if (element == null) return null;
            // JsonNull is not a primitive, so an explicit null value is treated like a missing
            // key.
            if ( element.isJsonPrimitive())
                return element.getAsJsonPrimitive();
            return null;
        }
    }
}
