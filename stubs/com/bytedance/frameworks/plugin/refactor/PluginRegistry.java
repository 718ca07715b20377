// Stand-in for the plugin framework's registry (com.bytedance.frameworks.plugin.refactor.PluginRegistry):
// the host declares no plugins, so the list is empty.
package com.bytedance.frameworks.plugin.refactor;

import com.bytedance.frameworks.plugin.dependency.PluginAttribute;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();
    private final List<PluginAttribute> attributes = new ArrayList<>();

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized List<PluginAttribute> getPluginAttributes() {
        return new ArrayList<>(attributes);
    }
}
