/*
 * Builds JSON payloads for plugin status events and plugin lists and logs them under the
 * mira_plugin_monitor key through MonitorUtils.monitorCommonLog. Every status payload carries the
 * timestamp, plugin name, version and status. Other fields are added according to the range the
 * event code falls in.
 */
package com.bytedance.morpheus.monitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.morpheus.internal.util.ThrowableUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginMonitorReporter implements MonitorReporter {

    @Override
    public void reportPluginStatus(int event, @NonNull String pluginName, int version, long duration, int netType, @Nullable Throwable throwable, long now) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("timestamp", now);
            json.putOpt("plugin_name", pluginName);
            json.putOpt("version_code", version);
            json.putOpt("status", event);
            // Duration is added only for codes 11000, 21000 and 31000; 21000 also adds the time of
            // the last list upload, taken from PluginMonitor.
            if ((event == 11000) || (event == 21000) || (event == 31000)) {
                json.putOpt("duration", duration);
                if (event == 21000) {
                    json.put("last_report_list_time", PluginMonitor.getInstance().getLastReportTime());
                }
            }
            // Network type is added for codes 11000 through 12998, for example both 11000 and
            // 12001.
            if ((event >= 11000) && (event < 12999)) {
                json.putOpt("net_type", netType);
            }
            // failure statuses carry the throwable
            if (((event >= 12000) && (event < 12999)) || ((event >= 22000) && (event < 22999)) || ((event >= 32000) && (event < 32999))) {
                json.putOpt("throwable", ThrowableUtils.getStackTraceString(throwable));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException and logs whatever fields were set before it.
        com.bytedance.framwork.core.monitor.MonitorUtils.monitorCommonLog("mira_plugin_monitor", json);
    }

    @Override
    public void reportPluginList(@NonNull JSONArray pluginList, long now) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("timestamp", now);
            jsonObject.putOpt("plugins", pluginList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.bytedance.framwork.core.monitor.MonitorUtils.monitorCommonLog("mira_plugin_monitor", jsonObject);
    }
}
