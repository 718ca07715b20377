/*
 * Stand-in for the vendor common-parameter helper (com.ss.android.common.applog.CommonParamsHelper,
 * not served): fillCommonParams adds AppLog's common request parameters to a map.
 */
package com.ss.android.common.applog;

import java.util.Map;

public final class CommonParamsHelper {
    private CommonParamsHelper() {
    }

    public static void fillCommonParams(Map<String, String> params, boolean isSsl) {
        AppLog.putCommonParams(params, isSsl);
    }
}
