/*
 * Stand-in for the network library's request-signing helper (obfuscated name core.encrypt.a, not served
 * by any registry): collects the query parameters of a URI, decoded, into a name -> values map.
 */
package com.bytedance.frameworks.core.encrypt;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    public static void a(Uri uri, Map<String, List<String>> params) {
        for (String name : uri.getQueryParameterNames()) {
            List<String> values = params.get(name);
            if (values == null) {
                values = new ArrayList<>();
                params.put(name, values);
            }
            values.addAll(uri.getQueryParameters(name));
        }
    }
}
