// Stand-in for the plugin list API (com.bytedance.plugins.PluginRegistry): hands on to the plugin
// framework's registry, which holds no plugins here.
package com.bytedance.plugins;

import com.bytedance.frameworks.plugin.PluginStateListener;
import com.bytedance.frameworks.plugin.dependency.PluginAttribute;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private static final List<PluginStateListener> LISTENERS = new ArrayList<>();

    public static synchronized void registerListener(PluginStateListener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void unregisterListener(PluginStateListener listener) {
        LISTENERS.remove(listener);
    }

    public static List<PluginAttribute> getPluginAttributes() {
        return com.bytedance.frameworks.plugin.refactor.PluginRegistry.getInstance().getPluginAttributes();
    }

    /** The installed version of the plugin, or -1 when it is not installed. */
    public static int getInstalledVersion(String packageName) {
        for (PluginAttribute attribute : getPluginAttributes()) {
            if (attribute.mPackageName.equals(packageName) && attribute.mLifeCycle.getIndex() >= PluginAttribute.LifeCycle.INSTALLED.getIndex()) {
                return attribute.mVersionCode;
            }
        }
        return -1;
    }
}
