/*
 * Stand-in for the vendor JSON helper under its obfuscated name (com.bytedance.common.utility.e, not
 * served): a(json, key, value) puts without the checked exception.
 */
package com.bytedance.common.utility;

import org.json.JSONException;
import org.json.JSONObject;

public final class e {
    private e() {
    }

    public static void a(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
