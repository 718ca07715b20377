/*
 * Stand-in for the vendor common-parameter helper (com.ss.android.common.applog.CommonParamsUtil, not
 * served): putCommonParams adds AppLog's common request parameters to a map.
 */
package com.ss.android.common.applog;

import java.util.Map;

public final class CommonParamsUtil {
    private CommonParamsUtil() {
    }

    public static void putCommonParams(Map<String, String> params, boolean isSsl) {
        AppLog.putCommonParams(params, isSsl);
    }
}
