/*
 * Stand-in for the network library's TTNetInit (not served by any registry): takes the app's dependency
 * object and hooks at start-up; the HTTP calls of com.bytedance.retrofit2 read the hooks from here.
 */
package com.bytedance.ttnet;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.ttnet.model.HttpRequestInfo;

public final class TTNetInit {
    private static volatile ITTNetDepend sDepend;
    private static volatile NetworkParams.ApiProcessHook<HttpRequestInfo> sApiProcessHook;
    private static volatile NetworkParams.MonitorProcessHook<HttpRequestInfo> sMonitorProcessHook;

    private TTNetInit() {
    }

    public static void setTTNetDepend(ITTNetDepend depend) {
        sDepend = depend;
    }

    /**
     * Installs the hooks and lets the app finish its own start-up in onTryInit. The remaining arguments
     * (a request listener and whether this is the main process) configure parts this stand-in does not have.
     */
    public static void tryInitTTNet(Context context, Context application,
                                    NetworkParams.ApiProcessHook<HttpRequestInfo> apiProcessHook,
                                    NetworkParams.MonitorProcessHook<HttpRequestInfo> monitorProcessHook,
                                    Object listener, boolean mainProcess) {
        sApiProcessHook = apiProcessHook;
        sMonitorProcessHook = monitorProcessHook;
        if (apiProcessHook != null) {
            apiProcessHook.onTryInit();
        }
    }

    public static NetworkParams.ApiProcessHook<HttpRequestInfo> getApiProcessHook() {
        return sApiProcessHook;
    }

    public static NetworkParams.MonitorProcessHook<HttpRequestInfo> getMonitorProcessHook() {
        return sMonitorProcessHook;
    }
}
