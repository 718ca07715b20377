/*
 * Resolves the plugin base directory and a .pre_download directory. For .pre_download it prefers
 * app-specific external storage when that is mounted and falls back to internal files storage.
 */
package com.bytedance.morpheus.util;

import android.content.Context;
import android.os.Environment;

import com.bytedance.frameworks.plugin.PluginApplication;
import com.bytedance.frameworks.plugin.util.PluginDirHelper;

import java.io.File;

public class PluginPathUtils {
    public static String getPluginDir() {
        return PluginDirHelper.getBaseDir();
    }
    public static String getPreDownloadDir(){
        Context context = PluginApplication.getAppContext();
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File externalDir = context.getExternalFilesDir(".pre_download");
                // getExternalFilesDir can return null when external storage is unavailable; in
                // that case the internal path below is used.
                if (externalDir != null) {
                    return PluginDirHelper.getDirPath(externalDir);
                }
            }
        } catch (Exception e) {
            // Any exception on the external path also falls through to the internal directory.
            e.printStackTrace();
        }
        File file = new File(context.getFilesDir(), ".pre_download");
        return PluginDirHelper.getDirPath(file);
    }
}
