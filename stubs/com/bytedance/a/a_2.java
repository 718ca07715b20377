// Stand-in for the plugin host (com.bytedance.a.a_2). No plugin package is on the device and none
// can be fetched here, so it answers as an empty host: nothing found, nothing loaded, and an
// install request finds nothing to install.
package com.bytedance.a;

import android.content.Context;
import android.util.Log;

import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.e_2;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final List<e_2> LISTENERS = new ArrayList<>();
    private static com.bytedance.a.b.a_2 config;

    public static synchronized void a(Context context, com.bytedance.a.b.a_2 hostConfig) {
        config = hostConfig;
        PluginApplication.setAppContext(context);
    }

    public static synchronized void a(e_2 listener) {
        LISTENERS.add(listener);
    }

    /** Whether a package of the plugin is on the device. */
    public static boolean a(String packageName) {
        return false;
    }

    /** Installs the plugin from its package, which is not on the device. */
    public static void c(String packageName) {
        Log.i("PluginHost", "no package to install: " + packageName);
    }

    /** Whether the plugin is loaded in this process. */
    public static boolean d(String packageName) {
        return false;
    }
}
