/*
 * Stand-in for the vendor URL utility (com.bytedance.common.utility.UrlUtils, not served):
 * normalize(url) lower-cases scheme and host and drops the fragment.
 */
package com.bytedance.common.utility;

import android.net.Uri;

import java.util.Locale;

public class UrlUtils {
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        Uri.Builder builder = uri.buildUpon().fragment(null);
        if (uri.getScheme() != null) {
            builder.scheme(uri.getScheme().toLowerCase(Locale.US));
        }
        if (uri.getEncodedAuthority() != null) {
            builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
        }
        return builder.build().toString();
    }
}
