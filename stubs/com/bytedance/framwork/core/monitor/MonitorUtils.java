// Stand-in for the monitoring SDK (com.bytedance.framwork.core.monitor.MonitorUtils). There is no
// monitoring server here, so no log type is switched on by it; every report is kept (the latest
// 500) and logged.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;

public class MonitorUtils {
    private static final Deque<String> REPORTS = new ArrayDeque<>();

    static void keep(String kind, String name, Object data) {
        String report = kind + " " + name + " " + data;
        synchronized (REPORTS) {
            if (REPORTS.size() == 500) {
                REPORTS.removeFirst();
            }
            REPORTS.addLast(report);
        }
        Log.d("Monitor", report);
    }

    /** Log types are switched on by the server's settings, which are not here. */
    public static boolean isLogTypeEnabled(String logType) {
        return false;
    }

    public static void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        keep("api_error", url, status + " " + duration + "ms " + extra);
    }

    public static void monitorApiSample(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        keep("api_sample", url, status + " " + duration + "ms " + extra);
    }

    public static void monitorEvent(String serviceName, JSONObject data) {
        keep("event", serviceName, data);
    }

    public static void monitorCommonLog(String logType, JSONObject data) {
        keep("log", logType, data);
    }
}
