// Stand-in for the plugin framework's directory helper (com.bytedance.frameworks.plugin.util.PluginDirHelper):
// plugin directories under the app's files directory.
package com.bytedance.frameworks.plugin.util;

import com.bytedance.frameworks.plugin.PluginApplication;

import java.io.File;

public class PluginDirHelper {
    public static String getBaseDir() {
        return getDirPath(new File(PluginApplication.getAppContext().getFilesDir(), "plugins"));
    }

    /** Creates the directory when missing and returns its path with a trailing separator. */
    public static String getDirPath(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
