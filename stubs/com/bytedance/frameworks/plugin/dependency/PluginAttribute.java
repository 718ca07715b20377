// Stand-in for the plugin framework's plugin description (com.bytedance.frameworks.plugin.dependency.PluginAttribute).
package com.bytedance.frameworks.plugin.dependency;

public class PluginAttribute {
    public String mPackageName;
    public int mPluginType;
    public boolean mStandalone;
    public boolean mShareRes;
    public int mMinVersionCode;
    public int mMaxVersionCode;
    public int mVersionCode;
    public LifeCycle mLifeCycle = LifeCycle.OFFLINE;

    public enum LifeCycle {
        OFFLINE, DOWNLOADED, INSTALLED, LOADED;

        public int getIndex() {
            return ordinal();
        }
    }

    @Override
    public String toString() {
        return "PluginAttribute{" + mPackageName + ", version=" + mVersionCode + ", " + mLifeCycle + "}";
    }
}
