package com.bytedance.learning.retroapplog.handler;

import android.text.TextUtils;

import com.bytedance.learning.retroapplog.ParamHandler;
import com.bytedance.learning.retroapplog.annotations.JsonString;
import com.bytedance.learning.retroapplog.log.RetroAppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Puts every key of a JSON object given as a string. An empty argument adds nothing; one that is no
 * JSON object is dropped with a warning.
 */
public class JsonStringHandler extends ParamHandler<JsonString> {
    public JsonStringHandler(JsonString annotation) {
        super(annotation);
    }

    @Override
    public void handle(Map params, Object paramValue) {
        if (paramValue == null || TextUtils.isEmpty(paramValue.toString())) {
            return;
        }
        try {
            JSONObject json = new JSONObject(paramValue.toString());
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                params.put(key, json.get(key));
            }
        } catch (JSONException e) {
            RetroAppLogger.warn("JsonStringHandler", "not a JSON object: " + paramValue);
        }
    }
}
