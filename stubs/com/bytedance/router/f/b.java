/*
 * Stand-in for the vendor router's URL helper under its obfuscated name (com.bytedance.router.f.b,
 * not served): d(url) gives the query parameters of a URL, in order, first value of each name.
 */
package com.bytedance.router.f;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b {
    private b() {
    }

    public static Map<String, String> d(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = Uri.parse(url == null ? "" : url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
