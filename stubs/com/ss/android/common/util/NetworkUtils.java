/*
 * Stand-in for the vendor network utility (com.ss.android.common.util.NetworkUtils, not served): the
 * same checks as com.bytedance.common.utility.NetworkUtils, whose members it inherits, and AppLog's
 * common request parameters as name-value pairs.
 */
package com.ss.android.common.util;

import com.ss.android.common.applog.AppLog;
import com.ss.android.http.legacy.message.BasicNameValuePair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtils extends com.bytedance.common.utility.NetworkUtils {
    protected NetworkUtils() {
    }

    /** AppLog's common request parameters, as name-value pairs. */
    public static void putCommonParams(List<BasicNameValuePair> params, boolean isSsl) {
        Map<String, String> map = new LinkedHashMap<>();
        AppLog.putCommonParams(map, isSsl);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
    }
}
