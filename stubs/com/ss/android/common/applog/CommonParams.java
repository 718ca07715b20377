/*
 * Stand-in for the vendor common-parameter helper (com.ss.android.common.applog.CommonParams, not
 * served): append adds AppLog's common request parameters to a map.
 */
package com.ss.android.common.applog;

import java.util.Map;

public final class CommonParams {
    private CommonParams() {
    }

    public static void append(Map<String, String> params, boolean isSsl) {
        AppLog.putCommonParams(params, isSsl);
    }
}
