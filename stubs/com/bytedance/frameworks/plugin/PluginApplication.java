// Stand-in for the plugin framework's application holder (com.bytedance.frameworks.plugin.PluginApplication).
package com.bytedance.frameworks.plugin;

import android.content.Context;

public class PluginApplication {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
