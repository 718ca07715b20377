/*
 * Gathers every plugin in the registry whose lifecycle stage has reached INSTALLED and sends the
 * plugins as a JSON list through a shared MonitorReporter. It records when that upload happened.
 * The single instance keeps the last upload time, and PluginMonitorReporter reads it back when it
 * reports status event 21000.
 */
package com.bytedance.morpheus.monitor;

import com.bytedance.frameworks.plugin.dependency.PluginAttribute;
import com.bytedance.frameworks.plugin.refactor.PluginRegistry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginMonitor {
    /**
     * Stays 0 until uploadPluginList has run once.
     */
    private long lastReportTime = 0L;
    private static volatile PluginMonitor instance;
    private static MonitorReporter reporter = new PluginMonitorReporter();

    private PluginMonitor() {
    }

    public static PluginMonitor getInstance() {
        if (instance == null) {
            synchronized (PluginMonitor.class) {
                if (instance == null) {
                    instance = new PluginMonitor();
                }
            }
        }
        return instance;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public MonitorReporter getReporter() {
        return reporter;
    }

    public void uploadPluginList() {
        JSONArray pluginList = new JSONArray();
        for (PluginAttribute attribute : PluginRegistry.getInstance().getPluginAttributes()) {
            // Compares lifecycle indices, so any stage at or past INSTALLED is included.
            if (attribute.mLifeCycle.getIndex() >= PluginAttribute.LifeCycle.INSTALLED.getIndex()) {
                JSONObject item = new JSONObject();
                try {
                    item.putOpt("plugin_name", attribute.mPackageName);
                    item.putOpt("version_code", attribute.mVersionCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Appended even if a put threw, so the list can hold a partial item.
                pluginList.put(item);
            }
        }
        long now = System.currentTimeMillis();
        reporter.reportPluginList(pluginList, now);
        // Set after the report call, with the same timestamp that was sent in the payload.
        lastReportTime = now;
    }
}
