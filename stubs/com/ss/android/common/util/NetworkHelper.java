/*
 * Stand-in for the vendor network helper (com.ss.android.common.util.NetworkHelper, not served):
 * connectivity from com.bytedance.common.utility.NetworkUtils; requests go through the app's default
 * HTTP client (com.bytedance.common.utility.h.getDefault()).
 */
package com.ss.android.common.util;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.h;

import java.util.HashMap;
import java.util.Map;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return NetworkUtils.isWifi(context);
    }

    public static String getNetworkAccessType(Context context) {
        return NetworkUtils.getNetworkAccessType(context);
    }

    private static h client() {
        h client = h.getDefault();
        if (client == null) {
            throw new IllegalStateException("no HTTP client set");
        }
        return client;
    }

    /**
     * GET; the body, cut to maxLength characters when maxLength is positive.
     */
    public static String executeGet(int maxLength, String url) throws Exception {
        String body = client().get(url);
        return body != null && maxLength > 0 && body.length() > maxLength ? body.substring(0, maxLength) : body;
    }

    /**
     * POST of data already compressed as compressType, sent as contentType.
     */
    public static String postCompressed(int urlHashCode, String url, byte[] data, NetworkUtils.CompressType compressType, String contentType) throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        if (compressType == NetworkUtils.CompressType.GZIP) {
            headers.put("Content-Encoding", "gzip");
        }
        return client().post(url, data, headers, null);
    }
}
