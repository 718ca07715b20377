package com.ss.android.module.verify_applog;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Test events for the verifier, from the asset applog_verify_events.json: a JSON array of events,
 * each with its "event" name and parameters, and "__ok__" false for an event that is meant to fail
 * verification, and optionally "__demandId__", the requirement it belongs to. Without the asset there
 * are no test events.
 */
public class VerifyEventLoader {
    private static final Random RANDOM = new Random();
    private static List<JSONObject> events;

    public static void init(Context context) {
        List<JSONObject> loaded = new ArrayList<>();
        try (InputStream in = context.getAssets().open("applog_verify_events.json")) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            JSONArray array = new JSONArray(new String(bytes, 0, Math.max(read, 0), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                loaded.add(array.getJSONObject(i));
            }
        } catch (Exception ignore) {
        }
        events = loaded;
    }

    public static JSONObject loadEventByName(String name, boolean ok) {
        for (JSONObject event : matching(ok)) {
            if (event.optString("event").equals(name)) {
                return event;
            }
        }
        return null;
    }

    public static JSONObject loadRandomEvent(boolean ok) {
        List<JSONObject> candidates = matching(ok);
        return candidates.isEmpty() ? null : candidates.get(RANDOM.nextInt(candidates.size()));
    }

    static List<JSONObject> all() {
        return events == null ? new ArrayList<JSONObject>() : events;
    }

    private static List<JSONObject> matching(boolean ok) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject event : all()) {
            if (event.optBoolean("__ok__", true) == ok) {
                result.add(event);
            }
        }
        return result;
    }
}
