/*
 * Stand-in for the network library's util.UrlUtils (not served by any registry): splits a URL into the
 * base a Retrofit client is made for (scheme://host[:port]) and the path, moving the query parameters
 * into the caller's map.
 */
package com.bytedance.frameworks.baselib.network.http.util;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static Pair<String, String> parseUrl(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        String base = uri.getScheme() + "://" + uri.getEncodedAuthority();
        if (params != null) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        String path = uri.getEncodedPath();
        return new Pair<>(base, path == null ? "" : path);
    }

    public static Pair<String, String> splitUrl(String url, Map<String, String> params) {
        return parseUrl(url, params);
    }
}
