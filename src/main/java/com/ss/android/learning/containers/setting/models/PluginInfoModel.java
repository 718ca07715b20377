/*
 * Holds one plugin's attributes and its install and load status. toString gives a one-line form
 * and describe gives a multi-line readable form. Each method first checks a hot-patch hook; when a
 * patch is present, the method returns the patch's result instead of its own.
 */
package com.ss.android.learning.containers.setting.models;

import com.bytedance.frameworks.plugin.dependency.PluginAttribute;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PluginInfoModel{
    public PluginAttribute pluginAttribute;
    public boolean isInstalled;
    public boolean isLoaded;
    public int installedVersion;

    @Override
    public String toString() {
        // When a patch is registered on changeRedirect, accessDispatch supplies the string and the
        // built-in body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4426, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4426, new Class[0], String.class);
        } else {
            return "PluginInfoItemModel {" +
                    "attr=" + pluginAttribute +
                    ", isInstalled=" + isInstalled +
                    ", isLoaded=" + isLoaded +
                    ", installedVersion=" + installedVersion +
                    '}';
        }
    }

    public String describe() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4427, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4427, new Class[0], String.class);
        } else {
            // pluginAttribute and its mLifeCycle must be non-null here. Type reads as built-in
            // only when mPluginType is 1, and any other value reads as external. The version range
            // prints as min~max, for example 1~5.
            return pluginAttribute.mPackageName + "\n" +
                    "类型：" + (pluginAttribute.mPluginType == 1 ? "内置" : "外置") + "\n" +
                    "是否独立：" + (pluginAttribute.mStandalone ? "是" : "否") + "\n" +
                    "共享资源：" + (pluginAttribute.mShareRes ? "是" : "否") + "\n" +
                    "支持插件版本：" + (pluginAttribute.mMinVersionCode + "~" + pluginAttribute.mMaxVersionCode) + "\n" +
                    "已安装版本：" + installedVersion + "\n" +
                    "状态：" + pluginAttribute.mLifeCycle.toString();

        }
    }

    public static ChangeQuickRedirect changeRedirect;
}
