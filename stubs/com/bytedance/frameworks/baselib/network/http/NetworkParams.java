/*
 * Stand-in for the network library's NetworkParams (not served by any registry): the hook interfaces
 * through which the app adds its common query parameters and hears how each request went.
 */
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public class NetworkParams {
    public interface ApiProcessHook<T> {
        String addCommonParams(String url, boolean isSsl);

        void putCommonParams(Map<String, String> params, boolean isSsl);

        String addRequestVertifyParams(String url, boolean isSsl, Object... helper);

        void handleApiOk(String url, long time, T info);

        void handleApiError(String url, Throwable throwable, long time, T info);

        void onTryInit();
    }

    public interface MonitorProcessHook<T> {
        /** duration and send time in milliseconds; traceCode may be null. */
        void monitorApiError(long duration, long sendTime, String url, String traceCode, T info, Throwable throwable);

        void monitorApiOk(long duration, long sendTime, String url, String traceCode, T info);
    }
}
