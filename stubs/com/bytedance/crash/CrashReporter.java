// Stand-in for the crash SDK's reporter (com.bytedance.crash.CrashReporter). There is no crash
// server here: the log is flushed, and each report is kept with the app's custom data and logged.
package com.bytedance.crash;

import android.util.Log;

import com.bytedance.crash.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashReporter {
    private static final List<Map<String, String>> REPORTS = new ArrayList<>();

    public static void reportError(String error) {
        c flush = g_2.flushCallback;
        if (flush != null) {
            flush.a();
        }
        Map<String, String> report = new HashMap<>();
        synchronized (CrashMonitor.class) {
            for (CustomDataCallback callback : CrashMonitor.CALLBACKS) {
                Map<? extends String, ? extends String> data = callback.getCustomData(CrashType.ALL);
                if (data != null) {
                    report.putAll(data);
                }
            }
        }
        report.put("error", error);
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
        Log.e("CrashReporter", error);
    }
}
