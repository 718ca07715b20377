/*
 * Stand-in for the vendor manifest utility (com.bytedance.common.utility.manifest.ManifestUtils, not
 * served): getString reads a <meta-data> value of the application from the package manager.
 */
package com.bytedance.common.utility.manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtils {
    public static String getString(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
