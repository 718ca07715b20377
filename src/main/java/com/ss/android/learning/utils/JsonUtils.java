/*
 * Converts between JSON text, Gson trees, org.json objects and Java objects, and reads or edits
 * org.json objects by key or dotted path. The Gson-based methods all go through getGson, so they
 * share the instance supplied by CommonGsonWrapper; the org.json helpers catch JSONException,
 * print it, and return null, the input, or an empty string instead of throwing. getOrDefault
 * builds on getByPath, and the log_pb and context helpers read or build small objects with fixed
 * keys.
 */
package com.ss.android.learning.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonUtils
 * Gson Json序列化和反序列化工具类
 */
public class JsonUtils {
    /**
     * When PatchProxy accepts a call against this redirect, the dispatched code runs instead of
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 8568, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 8568, new Class[0], Gson.class);
        }
        // Each call fetches the wrapper's instance rather than holding its own, so the wrapper's
        // configuration applies to every Gson method in this class.
        return CommonGsonWrapper.getGson();
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8569, new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8569, new Class[]{String.class, Class.class}, Object.class);
        }
        return getGson().fromJson(json, clazz);
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8570, new Class[]{JsonElement.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8570, new Class[]{JsonElement.class, Class.class}, Object.class);
        }
        return getGson().fromJson(json, clazz);
    }

    public static JsonElement parseJsonElement(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 8571, new Class[]{String.class}, JsonElement.class)) {
            return (JsonElement) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 8571, new Class[]{String.class}, JsonElement.class);
        }
        JsonParser parser = new JsonParser();
        // Malformed text is not caught here, so Gson's parse exception reaches the caller, unlike
        // the org.json helpers below.
        return parser.parse(json);
    }

    // Interface for us to supply our TypeToken to
    public static <T> T fromJsonType(String json, Type type) {
        if (PatchProxy.isSupport(new Object[]{json, type}, null, changeQuickRedirect, true, 8572, new Class[]{String.class, Type.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, type}, null, changeQuickRedirect, true, 8572, new Class[]{String.class, Type.class}, Object.class);
        }
        // The Type can carry generic arguments that a Class cannot, such as a List of a model, so
        // Gson builds the full parameterized result.
        return getGson().fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8573, new Class[]{String.class, Class.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{json, clazz}, null, changeQuickRedirect, true, 8573, new Class[]{String.class, Class.class}, List.class);
        }
        try {
            // The text must be an array whose every element is an object; example: [{"a":1},2]
            // fails at index 1 with JSONException and the method returns null rather than a
            // partial list.
            JSONArray jsonArray = new JSONArray(json);
            List<T> result;
            result = new ArrayList<T>();
            for (int i = 0, count = jsonArray.length(); i < count; i++) {
                final JSONObject itemObj = jsonArray.getJSONObject(i);
                // Each element is turned back into text and parsed again by fromJson, so the model
                // class's Gson mapping applies to every item.
                final String itemStr = itemObj.toString();
                final T item = fromJson(itemStr, clazz);
                result.add(item);
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, String> fromJsonMap(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 8574, new Class[]{String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 8574, new Class[]{String.class}, Map.class);
        }
        // The anonymous TypeToken subclass keeps Map<String, String> at runtime, which a plain
        // Map.class could not express.
        return fromJsonType(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static String toJson(Object src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, 8575, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, 8575, new Class[]{Object.class}, String.class);
        }
        return getGson().toJson(src);
    }

    public static String toJsonType(Object src, Type typeOfSrc) {
        if (PatchProxy.isSupport(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true, 8576, new Class[]{Object.class, Type.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true, 8576, new Class[]{Object.class, Type.class}, String.class);
        }
        return getGson().toJson(src, typeOfSrc);
    }

    public static JSONObject toJsonObject(Object src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, 8577, new Class[]{Object.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, 8577, new Class[]{Object.class}, JSONObject.class);
        }
        // Null input returns before Gson serializes anything.
        if (src == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // Gson output that is not an object, such as a list or a quoted string, makes
            // JSONObject throw and the catch leaves the result null; example: a String src returns
            // null.
            jsonObject = new JSONObject(toJson(src));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject parseJsonObject(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, 8578, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, 8578, new Class[]{String.class}, JSONObject.class);
        }
        if (json == null) {
            return null;
        }
        JSONObject jsonObject = null;
        try {
            // Malformed or non-object text prints the exception and returns null.
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject toJsonObjectType(Object src, Type typeOfSrc) {
        if (PatchProxy.isSupport(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true, 8579, new Class[]{Object.class, Type.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true, 8579, new Class[]{Object.class, Type.class}, JSONObject.class);
        }
        JSONObject jsonObject = null;
        try {
            // Unlike toJsonObject there is no null check; any serialized text that cannot be read
            // as an object yields null through the catch.
            jsonObject = new JSONObject(toJsonType(src, typeOfSrc));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getByPath(JSONObject src, String path) {
        if (PatchProxy.isSupport(new Object[]{src, path}, null, changeQuickRedirect, true, 8584, new Class[]{JSONObject.class, String.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{src, path}, null, changeQuickRedirect, true, 8584, new Class[]{JSONObject.class, String.class}, Object.class);
        }
        if (path == null) {
            return null;
        }
        try {
            // Example: path data.items[1].name on {"data":{"items":[{},{"name":"x"}]}} walks data
            // as a key, then items[1] as element 1 of array items, then returns the value x of
            // name.
            String[] items = path.split("\\.");
            JSONObject temp = src;
            Matcher matcher;
            for (int i = 0, length = items.length; i < length; ++i) {
                final String key = items[i];
                // A literal key is tried first, so a key whose own text looks like name[0] is
                // taken as a plain key.
                if (temp.has(key)) {
                    final Object value = temp.get(key);
                    if (i == length - 1) {
                        return (T) value;
                    }
                    // An intermediate value that is not a JSONObject throws ClassCastException,
                    // which the catch turns into a null result.
                    temp = (JSONObject) value;
                } else {
                    // The regex uses find, so the array name is the shortest text before the first
                    // bracketed number; a missing array, a non-array value or an out-of-range
                    // index throws and ends in null.
                    Pattern pattern = Pattern.compile("(.+?)\\[(\\d+)\\]");
                    matcher = pattern.matcher(key);
                    if (matcher.find()) {
                        String k = matcher.group(1);
                        int index = Integer.parseInt(matcher.group(2));
                        final Object value = temp.getJSONArray(k).get(index);
                        if (i == length - 1) {
                            return (T) value;
                        }
                        temp = (JSONObject) value;
                    } else {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            // No need to do anything
        }
        // Also reached when a null src or any other exception is caught during the walk.
        return null;
    }

    public static <T> T getOrDefault(JSONObject src, String path, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{src, path, defaultValue}, null, changeQuickRedirect, true, 8585, new Class[]{JSONObject.class, String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{src, path, defaultValue}, null, changeQuickRedirect, true, 8585, new Class[]{JSONObject.class, String.class, Object.class}, Object.class);
        }
        // The value is whatever org.json stored, so T must match it at the caller; a JSON null is
        // stored as JSONObject.NULL, which is not Java null, so the default is not used for it.
        T value = getByPath(src, path);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    public static String putJsonValue(String src, String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{src, key, value}, null, changeQuickRedirect, true, 8588, new Class[]{String.class, String.class, Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{src, key, value}, null, changeQuickRedirect, true, 8588, new Class[]{String.class, String.class, Object.class}, String.class);
        }
        try {
            JSONObject jsonObject;
            // Null or empty src starts from an empty object; example: putJsonValue("", "k", 1)
            // gives {"k":1}.
            if (TextUtils.isEmpty(src)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(src);
            }
            // An existing key is overwritten; a null value removes the key instead of storing it.
            jsonObject.put(key, value);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On unparsable src or a rejected value, such as a non-finite number, the original string
        // is returned unchanged.
        return src;
    }

    /**
     * 将json字符串中的顶层字段合并到target中，同名字段直接覆盖，不按key合并内部的元素
     *
     * @param target 目标json
     * @param json   json字符串
     */
    public static void mergeJson(JSONObject target, String json) {
        if (PatchProxy.isSupport(new Object[]{target, json}, null, changeQuickRedirect, true, 8589, new Class[]{JSONObject.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, json}, null, changeQuickRedirect, true, 8589, new Class[]{JSONObject.class, String.class}, void.class);
            return;
        }
        if (target == null || TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // The text is parsed fully before any put, so malformed input leaves target untouched;
            // example: target {"a":{"x":1},"b":2} merged with {"a":{"y":2}} becomes
            // {"a":{"y":2},"b":2}.
            JSONObject exctra = new JSONObject(json);
            Iterator<String> iterator = exctra.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // opt returns JSONObject.NULL for an explicit null, so a null in json overwrites
                // the target's value with JSON null rather than removing the key.
                target.put(key, exctra.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject getLogPb(String jsonStr) {
        if (PatchProxy.isSupport(new Object[]{jsonStr}, null, changeQuickRedirect, true, 8591, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{jsonStr}, null, changeQuickRedirect, true, 8591, new Class[]{String.class}, JSONObject.class);
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject logPb = null;
        try {
            final JSONObject extraJsonObject = new JSONObject(jsonStr);
            // optJSONObject yields null when log_pb is absent or not an object, so callers get
            // null for that case as well as for empty or malformed text.
            logPb = extraJsonObject.optJSONObject("log_pb");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logPb;
    }

    public static String getContextId(String logPbJsonStr) {
        if (PatchProxy.isSupport(new Object[]{logPbJsonStr}, null, changeQuickRedirect, true, 8592, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{logPbJsonStr}, null, changeQuickRedirect, true, 8592, new Class[]{String.class}, String.class);
        }
        if (TextUtils.isEmpty(logPbJsonStr)) {
            return "";
        }
        String contextId = "";
        try {
            final JSONObject logPbJsonObject = new JSONObject(logPbJsonStr);
            // optString gives an empty string for a missing key, so the method returns a non-null
            // string on every path.
            contextId = logPbJsonObject.optString("context_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contextId;
    }

    public static String buildContextJson(String contextId, String contextName) {
        if (PatchProxy.isSupport(new Object[]{contextId, contextName}, null, changeQuickRedirect, true, 8593, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{contextId, contextName}, null, changeQuickRedirect, true, 8593, new Class[]{String.class, String.class}, String.class);
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            // A null contextId or contextName removes that key, so the output may lack either
            // field.
            jsonObject.put("context_id", contextId);
            jsonObject.put("context_name", contextName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
