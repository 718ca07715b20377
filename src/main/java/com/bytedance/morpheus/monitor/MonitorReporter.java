/*
 * Reports plugin status events and lists of plugins, each stamped with a timestamp the caller
 * supplies.
 */
package com.bytedance.morpheus.monitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

public interface MonitorReporter {

    void reportPluginStatus(int event, @NonNull String pluginName, int version, long duration, int netType, @Nullable Throwable throwable, long now);

    void reportPluginList(@NonNull JSONArray pluginList, long now);
}
