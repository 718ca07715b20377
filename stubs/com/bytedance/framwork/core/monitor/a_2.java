// Stand-in for the monitoring SDK's report calls (com.bytedance.framwork.core.monitor.a_2); each is
// kept and logged through MonitorUtils.
package com.bytedance.framwork.core.monitor;

import org.json.JSONObject;

public class a_2 {
    public static void a(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        MonitorUtils.keep("event", serviceName, category + " " + metric + " " + extra);
    }

    public static void a(String serviceName, int status, JSONObject data, JSONObject extra) {
        MonitorUtils.keep("status", serviceName, status + " " + data + " " + extra);
    }

    public static void a(String serviceName, int status, JSONObject data) {
        MonitorUtils.keep("status", serviceName, status + " " + data);
    }

    public static void a(String serviceName, JSONObject duration, JSONObject data) {
        MonitorUtils.keep("duration", serviceName, duration + " " + data);
    }

    public static void a(String logType, JSONObject data) {
        MonitorUtils.keep("log", logType, data);
    }

    public static void a(String type, String key, float value) {
        MonitorUtils.keep("value", type, key + "=" + value);
    }

    public static void a(long appId, long aid, String url, String ip, String traceCode, int taskIndex, JSONObject extra) {
        MonitorUtils.keep("trace", url, traceCode + " " + extra);
    }

    /** Sends the trace at once instead of batching it; kept the same way here. */
    public static void b(long appId, long aid, String url, String ip, String traceCode, int taskIndex, JSONObject extra) {
        MonitorUtils.keep("trace", url, traceCode + " " + extra);
    }
}
