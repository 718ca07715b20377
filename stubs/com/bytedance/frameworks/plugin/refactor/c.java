// Stand-in for the plugin framework's install state (com.bytedance.frameworks.plugin.refactor.c):
// a plugin counts as installed when its attribute in the registry has reached INSTALLED; with no
// plugins declared none has.
package com.bytedance.frameworks.plugin.refactor;

import com.bytedance.frameworks.plugin.dependency.PluginAttribute;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public boolean d(String packageName) {
        for (PluginAttribute attribute : PluginRegistry.getInstance().getPluginAttributes()) {
            if (attribute.mPackageName.equals(packageName)) {
                return attribute.mLifeCycle.getIndex() >= PluginAttribute.LifeCycle.INSTALLED.getIndex();
            }
        }
        return false;
    }
}
