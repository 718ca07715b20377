// Stand-in for the plugin framework's state listener (com.bytedance.frameworks.plugin.PluginStateListener).
package com.bytedance.frameworks.plugin;

public interface PluginStateListener {
    void onPluginInstallFinished(String packageName, boolean isSuccess);

    void onPluginLoaded(String packageName);
}
