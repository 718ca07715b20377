/*
 * Stand-in for the vendor request helper (com.ss.android.common.applog.NetUtil, not served):
 * putCommonParams adds AppLog's common request parameters; checkHttpRequestException sorts a failed
 * request's exception into an error code (see NetworkErrorUtils).
 */
package com.ss.android.common.applog;

import com.ss.android.common.util.NetworkErrorUtils;

import java.util.Map;

public final class NetUtil {
    private NetUtil() {
    }

    public static void putCommonParams(Map<String, String> params, boolean isSsl) {
        AppLog.putCommonParams(params, isSsl);
    }

    public static int checkHttpRequestException(Throwable throwable, String[] outIp) {
        return NetworkErrorUtils.getHttpErrorStatus(throwable, null);
    }
}
